/*
 * Stand-in for the Google Maps SDK's MapsInitializer (map renderer), which needs Google Play
 * services the host lacks: the stand-in map has no renderer to load, so it is always ready.
 */
package com.google.android.gms.maps;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    /** Nothing to load for the plain stand-in map; answers success as the SDK does once loaded. */
    public static synchronized int initialize(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
