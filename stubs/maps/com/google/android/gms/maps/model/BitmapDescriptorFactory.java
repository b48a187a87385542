/*
 * Stand-in for the Google Maps SDK's BitmapDescriptorFactory (map renderer), which needs Google
 * Play services the host lacks: makes marker icons that hold what they were made from.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        // This works before the maps are initialized, while the SDK throws then.
        return new BitmapDescriptor(image);
    }
}
