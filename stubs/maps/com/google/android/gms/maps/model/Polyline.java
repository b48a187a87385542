/*
 * Stand-in for the Google Maps SDK's Polyline (map renderer), which needs Google Play services the
 * host lacks: a line the stand-in GoogleMap holds, with its points and the values it was added
 * with; the plain map does not draw it.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final float width;
    private final int color;
    private final boolean geodesic;
    private List<LatLng> points = new ArrayList<>();

    /** Made by GoogleMap.addPolyline. */
    public Polyline(PolylineOptions options) {
        this.width = options.width;
        this.color = options.color;
        this.geodesic = options.geodesic;
    }

    /** A copy: changing it leaves the line as it is. */
    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }
}
