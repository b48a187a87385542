/*
 * Callback a searcher uses to tell its view that the results changed.
 */
package net.milevik.lib.presentation.search_place.interfaces;

public interface IPlaceSearchablesUpdater {
    void notifyDataSetChanged();
}
