/*
 * Stand-in for the Google Places SDK (place autocomplete and place details), which no registry
 * serves in the shape the app uses: the client Places.createClient gives. It reaches no Google
 * service and answers from a few invented places it holds, near the centres of the cities the
 * app serves (Santa Cruz, La Paz, Cochabamba; all in Bolivia, all establishments).
 * Autocomplete lists every held place whose name or address contains the query text, ignoring
 * case; a fetch by place id gives that place with the requested fields, or fails with an
 * ApiException when no held place has the id.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class HeldPlacesClient implements PlacesClient {

    /** Country (ISO code) of every held place. */
    private static final String COUNTRY = "bo";

    private static final List<Place> PLACES = Arrays.asList(
            new Place("held-scz-plaza", "Plaza Principal", "Calle Libertad 10, Santa Cruz de la Sierra", new LatLng(-17.7834, -63.1822)),
            new Place("held-scz-hospital", "Hospital del Norte", "Av. del Norte 4500, Santa Cruz de la Sierra", new LatLng(-17.7420, -63.1700)),
            new Place("held-scz-terminal", "Terminal de Buses", "Av. Intermodal 1, Santa Cruz de la Sierra", new LatLng(-17.7905, -63.1620)),
            new Place("held-scz-parque", "Parque Urbano Sur", "Av. del Sur 800, Santa Cruz de la Sierra", new LatLng(-17.8050, -63.1900)),
            new Place("held-lpz-plaza", "Plaza Mayor", "Calle Comercio 100, La Paz", new LatLng(-16.4955, -68.1336)),
            new Place("held-lpz-mercado", "Mercado Central", "Av. de los Andes 320, La Paz", new LatLng(-16.4970, -68.1420)),
            new Place("held-lpz-parque", "Parque de la Zona Sur", "Calle 21 No. 50, La Paz", new LatLng(-16.5400, -68.0800)),
            new Place("held-cba-plaza", "Plaza Principal", "Calle Bolívar 1, Cochabamba", new LatLng(-17.3937, -66.1570)),
            new Place("held-cba-mercado", "Mercado del Centro", "Av. Aroma 250, Cochabamba", new LatLng(-17.4000, -66.1580)),
            new Place("held-cba-parque", "Parque del Lago", "Av. del Valle 900, Cochabamba", new LatLng(-17.3750, -66.1550)));

    @Override
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        List<AutocompletePrediction> predictions = new ArrayList<>();
        // The session token is never read, unlike the SDK, which groups a session's requests by
        // it.
        String query = request.getQuery() != null ? request.getQuery().trim() : "";
        boolean countryMatches = request.getCountry() == null || COUNTRY.equalsIgnoreCase(request.getCountry());
        // Every held place is an establishment, so the type filter the app sets keeps them all.
        if (countryMatches && !query.isEmpty()) {
            String needle = query.toLowerCase(Locale.ROOT);
            for (Place place : PLACES) {
                if (place.getName().toLowerCase(Locale.ROOT).contains(needle)
                        || place.getAddress().toLowerCase(Locale.ROOT).contains(needle)) {
                    predictions.add(new AutocompletePrediction(place.getId(), place.getName(), place.getAddress(), query));
                }
            }
        }
        // The task is complete on return, while the SDK's client completes it only after its
        // network request.
        return Tasks.forResult(new FindAutocompletePredictionsResponse(predictions));
    }

    @Override
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        List<Place.Field> fields = request.getPlaceFields();
        for (Place place : PLACES) {
            if (place.getId().equals(request.getPlaceId())) {
                // Only the requested fields are filled in; the others stay null.
                Place fetched = new Place(
                        fields.contains(Place.Field.ID) ? place.getId() : null,
                        fields.contains(Place.Field.NAME) ? place.getName() : null,
                        fields.contains(Place.Field.ADDRESS) ? place.getAddress() : null,
                        fields.contains(Place.Field.LAT_LNG) ? place.getLatLng() : null);
                return Tasks.forResult(new FetchPlaceResponse(fetched));
            }
        }
        return Tasks.forException(new ApiException(
                new Status(CommonStatusCodes.ERROR, "No place with id " + request.getPlaceId())));
    }
}
