/*
 * Stand-in for the Google Places SDK (place autocomplete and place details), in the API shape
 * the app is written against (Places.initialize, TypeFilter, setCountry, Place.getLatLng), which
 * the Places releases a registry serves no longer have. Only what the app calls. It reaches no
 * Google service: the client answers from a small list of places it holds (HeldPlacesClient).
 */
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.HeldPlacesClient;
import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {

    private Places() {
    }

    /** No service is reached, so the API key is not needed. */
    public static void initialize(Context context, String apiKey) {
    }

    public static PlacesClient createClient(Context context) {
        return new HeldPlacesClient();
    }
}
