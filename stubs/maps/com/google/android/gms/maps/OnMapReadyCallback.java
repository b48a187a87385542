/*
 * Stand-in for the Google Maps SDK's OnMapReadyCallback (map renderer), which needs Google Play
 * services the host lacks: SupportMapFragment.getMapAsync hands the stand-in GoogleMap here.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
