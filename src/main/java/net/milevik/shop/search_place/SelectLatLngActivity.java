/*
 * Lets the user choose a map coordinate: the point under the map center when the select button is
 * pressed is returned as the result. Options come from intent extras read in onCreate. A
 * navigation helper handles the map frame, zoom buttons and location button, a search bar fragment
 * moves the camera to chosen places, and the first location fix may recenter the map once. The
 * select button and search bar are shown whenever the camera stops moving, and the back extra
 * decides whether the user may leave without choosing.
 */
package net.milevik.shop.search_place;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;

import net.milevik.lib.presentation.controllers.MapaNavegacionObject;
import net.milevik.lib.presentation.search_place.GooglePlacesSearcher;
import net.milevik.lib.presentation.util.DialogoRequestPermission;
import net.milevik.lib.presentation.util.UtilsMap;
import net.milevik.shop.R;
import net.milevik.shop.databinding.ActivitySelectLatLngBinding;
import net.milevik.shop.plataform.ui.MilevikActivity;
import net.milevik.shop.search_place.fragments.SearchPlacesBarFragment;

public class SelectLatLngActivity extends MilevikActivity<ActivitySelectLatLngBinding> implements
        OnMapReadyCallback, LocationListener, DialogoRequestPermission.OnRequestPermission,
        GoogleMap.OnCameraIdleListener {

    private MapaNavegacionObject mapaNavegacionObject;
    /**
     * Guards the automatic opening of the search bar so it runs only on the first fragment resume
     * of this instance.
     */
    private boolean showFirst = false;
    private SearchPlacesBarFragment searchPlacesBarFragment;

    private GoogleMap googleMap;
    private LatLng latLng;
    private LatLng latLngDef;
    /**
     * First location fix; while it is null, onLocationChanged and onMapReady may still position
     * the camera.
     */
    private Location locationFirs;
    private boolean showBack;
    private boolean onLocationChangeFirst;
    private boolean openSearchAuto;

    public SelectLatLngActivity() {
        super(ActivitySelectLatLngBinding.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The literal matches SHOW_BACK. It defaults to false, so back is blocked unless the
        // caller opts in.
        showBack = getIntent().getBooleanExtra("SHOW_BACK", false);
        // LAT_LNG is the starting point, and LAT_LNG_DEFAULT is compared with it in
        // onLocationChanged to tell a caller default apart from a chosen starting point.
        latLng = getIntent().getParcelableExtra(LAT_LNG);
        latLngDef = getIntent().getParcelableExtra(LAT_LNG_DEFAULT);
        onLocationChangeFirst = getIntent().getBooleanExtra(ON_LOCATION_CHANGE_FIRST, false);
        openSearchAuto = getIntent().getBooleanExtra(OPEN_SEARCH_AUTO, false);
        mapaNavegacionObject = new MapaNavegacionObject(R.id.map_frame, this,
                getSupportFragmentManager(), this ,  this );
        mapaNavegacionObject.inicializarVariables(savedInstanceState);
        mapaNavegacionObject.setBtnLocation(binding.btnMiLocalizacion);
        binding.btnZoomMenos.setOnClickListener(mapaNavegacionObject::accionZoomMenos);
        binding.btnZoomMas.setOnClickListener(mapaNavegacionObject::accionZoomMas);
        binding.btnBack.setOnClickListener(this::onBackClick);
        binding.btnSelect.setOnClickListener(this::onSelectClick);
        searchPlacesBarFragment = new  SearchPlacesBarFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_search_places, searchPlacesBarFragment).commit();
        GooglePlacesSearcher searcher = new GooglePlacesSearcher(this,getRemoteString(R.string.core_routes_key));
        // Choosing a search result animates the camera to that place at zoom 15. The googleMap
        // field is read when the result is clicked, not when the listener is registered.
        searcher.setOnItemClickListener((view, searchable, position) -> UtilsMap.animateCameraTo(googleMap,searchable.getLatLng(),15F));
        searchPlacesBarFragment.getSearchFragment().subscribe(searcher);
        if (getIntent().hasExtra(TITLE))
            binding.lblTitle.setText(getIntent().getStringExtra(TITLE));
        else
            binding.lblTitle.setText(getTitle());
        if (showBack)
            showView(binding.btnBack);
        else invisbleView(binding.btnBack);
    }

    @Override
    public void onBackPressed() {
        if (showBack)
            super.onBackPressed();
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // Runs here rather than in onCreate because the search bar fragment added by the commit
        // there has been resumed by this point. showFirst stops the search from reopening on later
        // resumes.
        if (!showFirst) {
            if (openSearchAuto)
                searchPlacesBarFragment.onSearchClick(null);
            showFirst = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mapaNavegacionObject.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapaNavegacionObject.onPause();
    }

    @Override
    public void onRequestPermissionAccept() {
        // setMyLocationEnabled needs fine or coarse location permission, so the call is skipped
        // when neither is granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        googleMap.setMyLocationEnabled(true);
    }
    @Override
    public void onRequestPermissionDeny() {

    }

    /**
     * Returns the camera target, which is the point at the center of the map, or null before
     * onMapReady.
     */
    public LatLng getMiddlePointer() {
        if (googleMap != null)
            return googleMap.getCameraPosition().target;
        return null;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Acts only on the first fix. Example: with the flag set and LAT_LNG equal to
        // LAT_LNG_DEFAULT, the map jumps to the device location at zoom 12. With LAT_LNG different
        // from a non-null default, it goes to LAT_LNG instead. With a null default, neither branch
        // runs and the camera stays where it is.
        if (locationFirs == null && onLocationChangeFirst && latLng != null && latLng.equals(latLngDef)) {
            UtilsMap.situarMapa(googleMap, new LatLng(location.getLatitude(),location.getLongitude()), 12f);
        }
        else if(latLng != null && latLngDef != null && !latLng.equals(latLngDef) && locationFirs == null)
            UtilsMap.situarMapa(googleMap, latLng, 12f);
        // Stored after the checks, so later fixes never move the camera again.
        locationFirs = location;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Registers the idle listener that reveals the search bar and the select button.
        this.googleMap.setOnCameraIdleListener(this);
        // Passes the starting point to the navigation helper only when no location fix has arrived
        // yet.
        if (latLng != null) {
            if (locationFirs == null)
                mapaNavegacionObject.setMyLocation(latLng);
        }
    }

    public void onBackClick(View view) {
        onBackPressed();
    }
    public void onSelectClick(View v) {
        Intent intent = new Intent();
        // Overwrites latLng with the current center; before the map is ready, this puts null under
        // LAT_LNG.
        latLng = getMiddlePointer();
        intent.putExtra(LAT_LNG,latLng);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void onCameraIdle() {
        showView(binding.frameSearchPlaces);
        showView(binding.btnSelect);
    }

    /**
     * LAT_LNG is used both as the input extra for the starting point and as the key of the result
     * extra.
     */
    public static final String LAT_LNG = "net.milevik.shop.search_place.SelectLatLngActivity.LAT_LNG";
    public static final String LAT_LNG_DEFAULT = "net.milevik.shop.search_place.SelectLatLngActivity.LAT_LNG_DEFAULT";
    public static final String TITLE = "net.milevik.shop.search_place.SelectLatLngActivity.Title";
    public static final String ON_LOCATION_CHANGE_FIRST = "net.milevik.shop.search_place.SelectLatLngActivity.OnLocationChangeFirst";
    public static final String OPEN_SEARCH_AUTO = "net.milevik.shop.search_place.SelectLatLngActivity.OPEN_SEARCH_AUTO";
    public static final String RESOURCE_ID = "net.milevik.shop.search_place.SelectLatLngActivity.RESOURCE_ID";
    public static final String PICK_CLIENT_ADDRESS = "net.milevik.shop.search_place.SelectLatLngActivity.PICK_CLIENT_ADDRESS";
    public static final String SHOW_BACK = "SHOW_BACK";
}
