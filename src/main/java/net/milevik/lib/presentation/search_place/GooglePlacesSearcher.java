/*
 * Searches establishments in country code "bo" through the Places SDK and turns clicks on
 * predictions into place lookups. Each search sends an autocomplete request, replaces the shared
 * result list with the predictions and notifies the updater, then calls onFinishSearch so queued
 * text runs next. A click fetches the place's id, coordinates, address and name and stores the
 * place on the prediction. Only then does it forward to the registered click listener and, when
 * that is set, to the title listener.
 */
package net.milevik.lib.presentation.search_place;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.google.android.gms.common.api.ApiException;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.Arrays;
import java.util.List;

import net.milevik.lib.presentation.adapter.SimpleBaseRecyclerViewAdapter;
import net.milevik.lib.presentation.search_place.entities.PredictionSearchable;
import net.milevik.lib.presentation.search_place.interfaces.IPlaceSearchableTitleListener;

/**
 * Esta implementación solo sirve para integrarse con el servicio de Google Places.
 */
public class GooglePlacesSearcher extends AsyncPlacesSearcher<PredictionSearchable> implements SimpleBaseRecyclerViewAdapter.OnItemClickListener<PredictionSearchable> {
    private final PlacesClient placesClient;
    private SimpleBaseRecyclerViewAdapter.OnItemClickListener<PredictionSearchable> predictionSearchableOnItemClickListener;
    private IPlaceSearchableTitleListener iPlaceSearchableTitleListener;

    public GooglePlacesSearcher(Activity activity, String api_key) {
        // Initializes the SDK with the application context and the given key before the client is
        // created.
        Places.initialize(activity.getApplicationContext(), api_key);
        // Create a new Places client instance.
        placesClient = Places.createClient(activity);
    }

    @Override
    public void performSearch(String text) {
        // Create a new token for the autocomplete session.
        AutocompleteSessionToken token = AutocompleteSessionToken.newInstance();

        // Use the builder to create a FindAutocompletePredictionsRequest.
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setTypeFilter(TypeFilter.ESTABLISHMENT)
                .setCountry("bo")
                .setSessionToken(token)
                .setQuery(text)
                .build();

        // Results are applied before onFinishSearch, so a queued search starts only after these
        // predictions are in the list; both callbacks run after performSearch has returned.
        placesClient.findAutocompletePredictions(request).addOnSuccessListener((response) -> {
            this.updateResults(response.getAutocompletePredictions());
            onFinishSearch();
        }).addOnFailureListener((e) -> {
            // On failure the next queued search, if any, is started as on success.
            onFinishSearch();

            // Only an ApiException carries a status code to log; other failures are not logged.
            if (e instanceof ApiException) {
                ApiException apiException = (ApiException) e;
                Log.e("PredictionsRequest", "Place not found: " + apiException.getStatusCode());
            }
        });
    }

    public void updateResults(List<AutocompletePrediction> autocompletePredictions) {
        // Replaces rather than appends: an empty response leaves the list empty.
        getResults().clear();
        for (AutocompletePrediction autocompletePrediction : autocompletePredictions) {
            getResults().add(new PredictionSearchable(autocompletePrediction));
        }
        notifyDataSetChanged();
    }

    @Override
    public void setOnItemClickListener(SimpleBaseRecyclerViewAdapter.OnItemClickListener<PredictionSearchable> onItemClickListener) {
        // Kept in its own field, not the base one, because getOnItemClickListener hands out this
        // object and onItemClick forwards here once the place is fetched.
        this.predictionSearchableOnItemClickListener = onItemClickListener;
    }

    @Override
    public void setiPlaceSearchableTitleListener(IPlaceSearchableTitleListener iPlaceSearchableTitleListener) {
        this.iPlaceSearchableTitleListener = iPlaceSearchableTitleListener;
    }

    @Override
    public void onItemClick(View view, PredictionSearchable predictionSearchable, boolean b) {
        // Specify the fields to return.
        final List<Place.Field> placeFields = Arrays.asList(Place.Field.ID, Place.Field.LAT_LNG, Place.Field.ADDRESS, Place.Field.NAME);

        // Construct a request object, passing the place ID and fields array.
        final FetchPlaceRequest request = FetchPlaceRequest.builder(predictionSearchable.getId(), placeFields).build();

        // No failure handler is attached, so a click whose place lookup fails reaches neither
        // listener.
        placesClient.fetchPlace(request).addOnSuccessListener((response) -> {
            predictionSearchable.setPlace(response.getPlace());
            if (predictionSearchableOnItemClickListener != null) {
                predictionSearchableOnItemClickListener.onItemClick(view, predictionSearchable, b);
                // The title listener is reached only when a click listener is also set.
                if (iPlaceSearchableTitleListener != null)
                    iPlaceSearchableTitleListener.onSelectedPlace(predictionSearchable.getLatLng(), predictionSearchable.getTitle(), predictionSearchable.getSubTitle());
            }
        });
    }

    @Override
    public SimpleBaseRecyclerViewAdapter.OnItemClickListener<PredictionSearchable> getOnItemClickListener() {
        // Adapters get this searcher, so every click goes through the place lookup in onItemClick
        // first.
        return this;
    }
}
