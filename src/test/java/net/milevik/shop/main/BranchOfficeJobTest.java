/*
 * Drives the branch-office map, opened from the guest Home's menu, and checks what the map and a
 * branch's sheet show and which intents they hand to the OS. Both tests open the map the same way
 * and wait for its four markers before acting on it. The helpers markers, tapMarker and map read
 * private fields of the map fragment and its GoogleMap by reflection, so the counts and taps go
 * through the same map object the screen filled.
 */
package net.milevik.shop.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import java.lang.reflect.Field;
import java.util.List;

import net.milevik.shop.R;
import net.milevik.shop.main.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The branch offices on the map, the filter chips, a branch's sheet and its intents. */
public class BranchOfficeJobTest extends JobTest {

    @Test
    public void menuOpensTheMapAndABranchSheetCallsAndNavigates() {
        MainActivity main = guestHome();
        openMenuEntry(main, "Sucursales");
        // nextWhenStarted waits, because the map screen is started only once the backend has
        // answered, not at the moment of the tap.
        BranchOfficeMapActivity map = nextWhenStarted(main);
        settle("the four branches on the map", () -> markers(map).size() == 4);

        // tapMarker compares the coordinates with ==, so they must equal the backend's values
        // exactly; orElseThrow fails the test when no marker sits there.
        tapMarker(map, -17.7685, -63.1957);
        List<String> shown = shownTexts(map);
        assertTrue(shown.toString(), shown.contains("Milevik Equipetrol"));
        assertTrue(shown.contains("Av. San Martín 450, Equipetrol"));
        assertTrue(shown.contains("Teléfono: 3-3401010"));
        assertTrue(shown.contains("Celular: 70010001"));
        assertTrue(shown.contains("Horario: Lunes a domingo 08:00 - 23:00"));

        // Each button hands one intent to the OS, and nextIntent takes the oldest one still
        // queued, so each check reads the intent its own click made.
        click(map, R.id.btn_telefono);
        Intent dial = nextIntent(map);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:3-3401010", dial.getDataString());
        click(map, R.id.btn_celular);
        assertEquals("tel:70010001", nextIntent(map).getDataString());
        click(map, R.id.btn_navigate);
        Intent navigate = nextIntent(map);
        // The navigation URI carries the tapped marker's coordinates, and the intent is bound to
        // the Maps package.
        assertEquals("google.navigation:q=-17.7685,-63.1957&mode=d", navigate.getDataString());
        assertEquals("com.google.android.apps.maps", navigate.getPackage());
    }

    @Test
    public void chipsFilterByBrandAndServiceAndTheRouteNeedsALocation() {
        MainActivity main = guestHome();
        openMenuEntry(main, "Sucursales");
        BranchOfficeMapActivity map = nextWhenStarted(main);
        settle("the four branches on the map", () -> markers(map).size() == 4);

        // Filters combine. The brand chip alone leaves 2 of the 4 branches, and adding "24 horas"
        // leaves 0. A second brand click leaves the service filter alone, with 1 branch, and
        // "Todas" brings back all 4.
        clickText(map, "Milevik");
        assertEquals(2, markers(map).size());
        clickText(map, "24 horas");
        assertEquals("no Milevik branch opens 24 hours", 0, markers(map).size());
        clickText(map, "Milevik");
        assertEquals(1, markers(map).size());
        clickText(map, "Todas");
        assertEquals(4, markers(map).size());

        // The map asked for the location when it opened; the user said no. "Cómo llegar" then
        // asks again instead of drawing a route, as there is no position to start from.
        assertTrue(dialogTexts().contains("Permiso de ubicación"));
        // The user says no through the cancel button of the latest dialog, found by the library's
        // id. Idling afterwards lets the dismissal run before the test checks that no dialog
        // shows.
        ShadowDialog.getLatestDialog().findViewById(net.milevik.lib.presentation.R.id.btn_cancelar).performClick();
        idle(100);
        assertTrue(dialogTexts().isEmpty());
        tapMarker(map, -16.5096, -68.1273);
        assertTrue(shownTexts(map).contains("Milevik Sopocachi"));
        clickText(map, "Cómo llegar");
        assertTrue(dialogTexts().contains("Permiso de ubicación"));
    }

    /** The markers the map shows (the renderer stand-in keeps them on its map). */
    @SuppressWarnings("unchecked")
    static List<Marker> markers(FragmentActivity activity) {
        // Time passes first, so filter changes posted with a delay reach the map before it is
        // read. A missing map fragment gives an empty list instead of a failure.
        pass(600);
        GoogleMap map = map(activity);
        return map == null ? List.of() : (List<Marker>) field(map, "markers");
    }

    /** The user taps the marker at the given position; the map hands the tap to its marker listener. */
    static void tapMarker(FragmentActivity activity, double lat, double lng) {
        GoogleMap map = map(activity);
        Marker marker = markers(activity).stream()
                .filter(m -> m.getPosition().latitude == lat && m.getPosition().longitude == lng).findFirst().orElseThrow();
        ((GoogleMap.OnMarkerClickListener) field(map, "onMarkerClickListener")).onMarkerClick(marker);
        pass(200);
    }

    private static GoogleMap map(FragmentActivity activity) {
        SupportMapFragment fragment = (SupportMapFragment) activity.getSupportFragmentManager().findFragmentByTag("supportMapFragment");
        // null while the fragment is absent, which lets markers return an empty list while the
        // screen is still building.
        return fragment == null ? null : (GoogleMap) field(fragment, "map");
    }

    /**
     * getDeclaredField looks only at the object's own class, not its superclasses. Any reflection
     * failure becomes an AssertionError, so the test fails with the cause.
     */
    private static Object field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
