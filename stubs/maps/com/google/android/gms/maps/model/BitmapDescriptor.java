/*
 * Stand-in for the Google Maps SDK's BitmapDescriptor (map renderer), which needs Google Play
 * services the host lacks: holds the image a marker icon was made from.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
