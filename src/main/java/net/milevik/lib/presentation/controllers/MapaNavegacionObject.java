/*
 * Hosts a map fragment in a given container and ties it to device location. inicializarVariables
 * adds the fragment, requests the map asynchronously and creates the LocationObjectListener with
 * this object as its listener, so it must run before enableLocationUpdates, accionMiLocalizacion,
 * onPause or onResume. Each fix is cached in the location field and passed to the optional
 * location callback. onMapReady stores the map, notifies the optional map callback, centres on
 * myLocation if set, and either turns on the my-location layer or asks the activity for
 * permission. The zoom, centring and marker helpers skip their map work until the map is ready.
 */
package net.milevik.lib.presentation.controllers;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.milevik.lib.presentation.activity.BaseActivity;
import net.milevik.lib.presentation.util.UtilsMap;

public class MapaNavegacionObject implements OnMapReadyCallback, LocationListener {
    /**
     * Point to centre the map on; a value set before the map exists is applied in onMapReady.
     */
    private LatLng myLocation;
    private OnMapReadyCallback onMapReadyCallback;
    private GoogleMap googleMap;
    private LocationObjectListener locationObjectListener;
    private LocationListener locationCallback;
    private BaseActivity activity;
    private int mapFrame;
    private View view;
    /**
     * Latest fix from onLocationChanged; accionMiLocalizacion centres the camera on it.
     */
    private Location location;
    private FragmentManager fragmentManager;
    private FloatingActionButton btnLocation;
    /**
     * Uses the activity window's decor view as the view; the map fragment itself is added later by
     * inicializarVariables.
     */
    public MapaNavegacionObject(int mapFrame,
                                BaseActivity activity,
                                FragmentManager fragmentManager,
                                LocationListener locationCallback,
                                OnMapReadyCallback onMapReadyCallback){
        this.mapFrame = mapFrame;
        this.activity = activity;
        this.locationCallback = locationCallback;
        this.onMapReadyCallback = onMapReadyCallback;
        this.view = activity.getWindow().getDecorView();
        this.fragmentManager = fragmentManager;
    }

    /**
     * Same as above with an explicit view; a null view is replaced by the decor view in
     * inicializarVariables.
     */
    public MapaNavegacionObject(int mapFrame,
                                BaseActivity activity,
                                View view,
                                FragmentManager fragmentManager,
                                LocationListener locationCallback,
                                OnMapReadyCallback onMapReadyCallback){
        this.mapFrame = mapFrame;
        this.activity = activity;
        this.locationCallback = locationCallback;
        this.onMapReadyCallback = onMapReadyCallback;
        this.view = view;
        this.fragmentManager = fragmentManager;
    }
    /**
     * Sends the button's clicks to accionMiLocalizacion.
     */
    public void setBtnLocation(FloatingActionButton fab){
        this.btnLocation = fab;
        btnLocation.setOnClickListener(this::accionMiLocalizacion);
    }

    public void inicializarVariables(Bundle savedInstanceState){
        SupportMapFragment supportMapFragment = SupportMapFragment.newInstance();
        // Adds the fragment to container mapFrame under the tag "supportMapFragment"; getMapAsync
        // later calls onMapReady on this object.
        fragmentManager.beginTransaction().add(mapFrame, supportMapFragment, "supportMapFragment").commit();
        supportMapFragment.getMapAsync(this);
        // The two-argument constructor gives default settings (1000 ms interval, high accuracy);
        // passing the activity as context lets the settings dialog open.
        locationObjectListener = new LocationObjectListener(activity, this);
        if(view == null)
            view = activity.getWindow().getDecorView();
        // Keeps the screen on for as long as this activity's window is shown.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void enableLocationUpdates(){
        locationObjectListener.enableLocationUpdates();
    }



    public void accionMiLocalizacion(View v){
        // Starts the settings check and updates first. The camera moves only if a fix has already
        // arrived, so a first tap may only enable the layer while later taps centre the map.
        locationObjectListener.enableLocationUpdates();
        if (ContextCompat.checkSelfPermission(this.activity, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            if(googleMap != null) {
                googleMap.setMyLocationEnabled(true);
            }
        }else{
            activity.requestPermisosLocation(false);
        }

        Location locationResult = this.location;
        if(googleMap != null && locationResult != null) {
            // Centres at zoom 15 on the last cached fix, not on myLocation.
            UtilsMap.animateCameraTo(googleMap,
                    new LatLng(locationResult.getLatitude(), locationResult.getLongitude()), 15);
        }
    }
    public void accionZoomMas(View view){
        if(googleMap != null){
            // Zoom is relative to the current camera: at zoom 12 this animates to 13.
            googleMap.animateCamera(CameraUpdateFactory.zoomTo(googleMap.getCameraPosition().zoom + 1));
        }
    }
    public void accionZoomMenos(View view){
        if(googleMap != null){
            googleMap.animateCamera(CameraUpdateFactory.zoomTo(googleMap.getCameraPosition().zoom - 1));
        }
    }

    public void setMyLocation(LatLng myLocation){
        // Only the first location set while the map exists moves the camera; later calls only
        // store the value. If the map is not ready yet, onMapReady applies it.
        if(googleMap != null && this.myLocation == null){
            UtilsMap.situarMapa(googleMap, myLocation, 15);
        }
        this.myLocation = myLocation;
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        // Cached before forwarding so accionMiLocalizacion can use it even without a callback.
        this.location = location;
        if(locationCallback != null){
            locationCallback.onLocationChanged(location);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        if(onMapReadyCallback != null){
            onMapReadyCallback.onMapReady(googleMap);
        }
        // Applies a location given before the map existed, at zoom 15.
        if(myLocation != null){
            UtilsMap.situarMapa(googleMap, myLocation, 15);
        }

        if (ContextCompat.checkSelfPermission(this.activity, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(true);
        }else{
            // Without fine permission, the activity's own permission request is called instead of
            // enabling the layer.
            activity.requestPermisosLocation(false);
        }
        // Hides the built-in my-location button; the button passed to setBtnLocation triggers
        // accionMiLocalizacion for that action.
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
    }

    /**
     * Stops updates when the activity pauses; onResume registers them again, or removes them if
     * permissions are still missing.
     */
    public void onPause() {
        locationObjectListener.stopLocationUpdates();
    }

    public void onResume() {
        locationObjectListener.startLocationUpdates();
    }

    public LatLng getMyLocation() {
        return myLocation;
    }

    public void setGoogleMap(GoogleMap googleMap) {
        this.googleMap = googleMap;
    }

    public GoogleMap getGoogleMap() {
        return googleMap;
    }

    public LocationObjectListener getLocationObjectListener() {
        return locationObjectListener;
    }

    public void setLocationObjectListener(LocationObjectListener locationObjectListener) {
        this.locationObjectListener = locationObjectListener;
    }

    public void setLocationCallback(LocationListener locationCallback) {
        this.locationCallback = locationCallback;
    }

    public LocationListener getLocationCallback() {
        return locationCallback;
    }

    /**
     * These fluent setters only store values, unlike setMyLocation, which can move the camera.
     */
    public MapaNavegacionObject myLocation(LatLng myLocation){
        this.myLocation = myLocation;
        return this;
    }
    public MapaNavegacionObject googleMap(GoogleMap googleMap){
        this.googleMap = googleMap;
        return this;
    }
    public MapaNavegacionObject locationListener(LocationListener callback){
        this.locationCallback = callback;
        return this;
    }
    /**
     * Returns null when the map is not ready; the marker is not kept for later.
     */
    public Marker addMarker(LatLng position, BitmapDescriptor icon){
        Marker marker = null;
        if(googleMap != null){
            marker = googleMap.addMarker(new MarkerOptions().position(position).icon(icon));
        }
        return marker;
    }
}
