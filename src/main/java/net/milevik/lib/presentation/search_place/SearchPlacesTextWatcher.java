/*
 * Fans each edit out to the subscribed searchers: after the text changes, each one gets the full
 * current text in subscription order and is then told to refresh.
 */
package net.milevik.lib.presentation.search_place;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;
import java.util.List;

import net.milevik.lib.presentation.search_place.interfaces.IPlacesSearcher;

public class SearchPlacesTextWatcher implements TextWatcher {
    private final List<IPlacesSearcher<?>> iPlacesSearchers = new ArrayList<>();

    public void subscribe(IPlacesSearcher<?> iPlacesSearcher) {
        // A searcher subscribed twice searches twice per edit.
        iPlacesSearchers.add(iPlacesSearcher);
    }

    public List<IPlacesSearcher<?>> getiPlacesSearchers() {
        return iPlacesSearchers;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        for (IPlacesSearcher<?> iPlacesSearcher : iPlacesSearchers) {
            iPlacesSearcher.search(editable.toString());
            // For an asynchronous searcher this refresh runs before its new results arrive, so it
            // redraws the list it already has.
            iPlacesSearcher.notifyDataSetChanged();
        }
    }
}
