/*
 * Stand-in for the Google Maps SDK's CameraUpdate (map renderer), which needs Google Play services
 * the host lacks: a camera change as CameraUpdateFactory describes it, applied by GoogleMap to its
 * kept camera position.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    /** One tile of the world is 256 dp wide at zoom 0. */
    private static final double TILE_DP = 256;

    /** New centre, or null to keep the current one. */
    private final LatLng target;
    /** New zoom, or NaN to keep the current one. */
    private final float zoom;
    /** Bounds to fit, or null; the centre and zoom then come from them. */
    private final LatLngBounds bounds;
    private final int boundsPadding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int boundsPadding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.boundsPadding = boundsPadding;
    }

    /**
     * The camera after this update. The map area is width x height px less the map's padding
     * (left, top, right, bottom); fitting bounds keeps boundsPadding px free on each side.
     */
    CameraPosition applyTo(CameraPosition current, int width, int height, int[] mapPadding, float density) {
        if (bounds != null) {
            int freeWidth = Math.max(1, width - mapPadding[0] - mapPadding[2] - 2 * boundsPadding);
            int freeHeight = Math.max(1, height - mapPadding[1] - mapPadding[3] - 2 * boundsPadding);
            double lngFraction = (bounds.northeast.longitude - bounds.southwest.longitude) / 360;
            double latFraction = (mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude)) / (2 * Math.PI);
            double fitZoom = Math.min(zoomFor(freeWidth, lngFraction, density), zoomFor(freeHeight, latFraction, density));
            return CameraPosition.fromLatLngZoom(bounds.getCenter(), (float) fitZoom);
        }
        return CameraPosition.fromLatLngZoom(target != null ? target : current.target,
                Float.isNaN(zoom) ? current.zoom : zoom);
    }

    /** The zoom at which the given fraction of the world's width spans px pixels. */
    private static double zoomFor(int px, double worldFraction, float density) {
        if (worldFraction <= 0) {
            return Double.POSITIVE_INFINITY;
        }
        return Math.log(px / (TILE_DP * density * worldFraction)) / Math.log(2);
    }

    private static double mercatorY(double latitude) {
        double clamped = Math.max(-85.05112878, Math.min(85.05112878, latitude));
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(clamped) / 2));
    }
}
