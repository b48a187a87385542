/*
 * Stand-in for the Google Places SDK (place autocomplete and place details), which no registry
 * serves in the shape the app uses: the client calls the app makes, answered as Play services
 * Tasks.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;

public interface PlacesClient {

    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request);

    Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);
}
