/*
 * Stand-in for the Google Maps SDK's Marker (map renderer), which needs Google Play services the
 * host lacks: a marker the stand-in GoogleMap holds, with the values it was added with; the plain
 * map does not draw it.
 */
package com.google.android.gms.maps.model;

import java.util.Collection;

public class Marker {
    private final Collection<Marker> shownOn;
    private final String title;
    private final String snippet;
    private final BitmapDescriptor icon;
    private LatLng position;

    /** Made by GoogleMap.addMarker, which holds it in shownOn until it is removed. */
    public Marker(MarkerOptions options, Collection<Marker> shownOn) {
        if (options.position == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.shownOn = shownOn;
        this.position = options.position;
        this.title = options.title;
        this.snippet = options.snippet;
        this.icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    /** Takes the marker off its map. */
    public void remove() {
        shownOn.remove(this);
    }
}
