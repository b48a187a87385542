/*
 * Stand-in for the Emarsys SDK (customer engagement), which no registry serves: the factory of
 * recommendation logics the app picks from; each without argument asks for the generic logic of
 * its kind, each with one for that target.
 */
package com.emarsys.predict.api.model;

import java.util.Collections;
import java.util.List;

public final class RecommendationLogic {

    private RecommendationLogic() {
    }

    public static Logic home() {
        return new Logic("HOME", null);
    }

    public static Logic home(List<String> featureIds) {
        return new Logic("HOME", featureIds);
    }

    public static Logic cart() {
        return new Logic("CART", null);
    }

    public static Logic cart(List<? extends CartItem> cartItems) {
        return new Logic("CART", cartItems);
    }

    public static Logic search() {
        return new Logic("SEARCH", null);
    }

    public static Logic search(String searchTerm) {
        return new Logic("SEARCH", Collections.singletonList(searchTerm));
    }

    public static Logic category() {
        return new Logic("CATEGORY", null);
    }

    public static Logic category(String categoryPath) {
        return new Logic("CATEGORY", Collections.singletonList(categoryPath));
    }

    public static Logic related() {
        return new Logic("RELATED", null);
    }

    public static Logic related(String itemId) {
        return new Logic("RELATED", Collections.singletonList(itemId));
    }

    public static Logic alsoBought() {
        return new Logic("ALSO_BOUGHT", null);
    }

    public static Logic alsoBought(String itemId) {
        return new Logic("ALSO_BOUGHT", Collections.singletonList(itemId));
    }
}
