/*
 * Stand-in for the Google Places SDK (place autocomplete and place details), which no registry
 * serves in the shape the app uses: the token that groups the requests of one autocomplete
 * session; each new one is distinct.
 */
package com.google.android.libraries.places.api.model;

import java.util.UUID;

public final class AutocompleteSessionToken {

    private final UUID id;

    private AutocompleteSessionToken(UUID id) {
        this.id = id;
    }

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken(UUID.randomUUID());
    }
}
