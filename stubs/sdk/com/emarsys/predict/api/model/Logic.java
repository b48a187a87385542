/*
 * Stand-in for the Emarsys SDK (customer engagement), which no registry serves: a recommendation
 * logic as made by RecommendationLogic, i.e. which kind of recommendation is asked for and for
 * what (feature ids, cart lines, search term, category or item). It only holds what it was given.
 */
package com.emarsys.predict.api.model;

import java.util.Collections;
import java.util.List;

public final class Logic {

    private final String name;
    private final List<?> data;

    Logic(String name, List<?> data) {
        this.name = name;
        this.data = data != null ? data : Collections.emptyList();
    }
}
