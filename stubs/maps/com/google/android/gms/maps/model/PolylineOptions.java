/*
 * Stand-in for the Google Maps SDK's PolylineOptions (map renderer), which needs Google Play
 * services the host lacks: the values a polyline is added with.
 */
package com.google.android.gms.maps.model;

public final class PolylineOptions {
    float width = 10;
    int color = 0xFF000000;
    boolean geodesic;

    public PolylineOptions() {
    }

    /** In screen pixels. */
    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    /** ARGB. */
    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions geodesic(boolean geodesic) {
        this.geodesic = geodesic;
        return this;
    }
}
