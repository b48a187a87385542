package net.milevik.shop.search_place;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import net.milevik.shop.ShopTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Picking an address point: the picker opens on the given point, and what it returns is the
 * centre of the map's camera. Runs on the app's own Application (ShopTest), which the activity
 * needs for its components and remote strings.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectLatLngActivityTest extends ShopTest {
    /** The fixed default CustomerAddressActivity always sends. */
    private static final LatLng DEFAULT = new LatLng(-17.783253705617533, -63.181641149346696);

    @Test
    public void returnsTheCameraCentre() {
        // As CustomerAddressActivity.onMapClicked opens it for an address that has a point.
        LatLng saved = new LatLng(-17.7420, -63.1700);
        // The extras are the ones CustomerAddressActivity sends: a saved point, back shown, the
        // default point and a title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectLatLngActivity.class);
        intent.putExtra(SelectLatLngActivity.LAT_LNG, saved);
        intent.putExtra(SelectLatLngActivity.SHOW_BACK, true);
        intent.putExtra(SelectLatLngActivity.LAT_LNG_DEFAULT, DEFAULT);
        intent.putExtra(SelectLatLngActivity.TITLE, "Ubicación de la dirección");
        SelectLatLngActivity activity = Robolectric.buildActivity(SelectLatLngActivity.class, intent).setup().get();
        // Runs the map callbacks so onMapReady has set the camera before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // onMapReady ran: the map is set and the camera was put on the given point.
        assertEquals(saved, activity.getMiddlePointer());

        SupportMapFragment mapFragment = (SupportMapFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("supportMapFragment");
        assertNotNull(mapFragment);
        GoogleMap[] map = new GoogleMap[1];
        mapFragment.getMapAsync(googleMap -> map[0] = googleMap);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(map[0]);
        // The picker opens at zoom 15, exactly.
        assertEquals(15f, map[0].getCameraPosition().zoom, 0f);

        // The user moves the map: the centre is the new point, and selecting returns it.
        LatLng chosen = new LatLng(-17.7905, -63.1620);
        map[0].moveCamera(CameraUpdateFactory.newLatLng(chosen));
        // The centre is read after the camera settles, so the moves must be processed first.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(chosen, activity.getMiddlePointer());
        // newLatLng moves only the centre; the zoom stays at 15.
        assertEquals(15f, map[0].getCameraPosition().zoom, 0f);

        // The view argument is not used here, so null stands in for a click.
        activity.onSelectClick(null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(chosen, shadowOf(activity).getResultIntent().getParcelableExtra(SelectLatLngActivity.LAT_LNG));
    }
}
