/*
 * Stand-in for the Google Places SDK (place autocomplete and place details), which no registry
 * serves in the shape the app uses: an autocomplete request, made with the builder the way the
 * app makes it (type filter, country, session token, query text).
 */
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.TypeFilter;

public final class FindAutocompletePredictionsRequest {

    private final TypeFilter typeFilter;
    private final String country;
    private final AutocompleteSessionToken sessionToken;
    private final String query;

    private FindAutocompletePredictionsRequest(Builder builder) {
        this.typeFilter = builder.typeFilter;
        this.country = builder.country;
        this.sessionToken = builder.sessionToken;
        this.query = builder.query;
    }

    public static Builder builder() {
        return new Builder();
    }

    String getCountry() {
        return country;
    }

    String getQuery() {
        return query;
    }

    /**
     * Unlike the SDK's builder, this one has no location bias or restriction setters.
     */
    public static final class Builder {
        private TypeFilter typeFilter;
        private String country;
        private AutocompleteSessionToken sessionToken;
        private String query;

        private Builder() {
        }

        public Builder setTypeFilter(TypeFilter typeFilter) {
            this.typeFilter = typeFilter;
            return this;
        }

        public Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        public Builder setSessionToken(AutocompleteSessionToken sessionToken) {
            this.sessionToken = sessionToken;
            return this;
        }

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(this);
        }
    }
}
