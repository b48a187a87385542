/*
 * Runs one place search at a time. Text arriving while a search is in flight is queued, and when
 * that search finishes only the newest queued text is searched; the rest is dropped.
 */
package net.milevik.lib.presentation.search_place;

import java.util.LinkedList;

import net.milevik.lib.presentation.search_place.interfaces.IPlaceSearchable;

public abstract class AsyncPlacesSearcher<PS extends IPlaceSearchable<?>> extends PlacesBaseSearcher<PS> {
    private final LinkedList<String> criterias = new LinkedList<>();
    protected boolean searching = false;

    public abstract void performSearch(String text);

    @Override
    public void search(String text) {
        synchronized (criterias) {
            if (searching) criterias.add(text);
            else {
                searching = true;
                performSearch(text);
            }
        }
    }

    public void onFinishSearch() {
        String text = "";
        synchronized (criterias) {
            if (criterias.size() > 0) {
                text = criterias.getLast();
                criterias.clear();
            }
        }
        // Example: with "a" running and "ab" and "abc" queued, the next search is for "abc" only.
        // Subclasses must call this after every search, or searching stays true.
        if (!text.equals("")) performSearch(text);
        else searching = false;
    }
}
