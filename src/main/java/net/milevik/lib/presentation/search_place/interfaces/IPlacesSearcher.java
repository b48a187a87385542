/*
 * Search source for the place list. It runs a query, exposes results of type PS and supplies the
 * row click handler. It reports changes and picks through the two listeners registered with its
 * setters.
 */
package net.milevik.lib.presentation.search_place.interfaces;

import java.util.List;

import net.milevik.lib.presentation.adapter.SimpleBaseRecyclerViewAdapter;

public interface IPlacesSearcher <PS extends IPlaceSearchable<?>>{
    void search(String query);
    List<PS> getResults();
    void notifyDataSetChanged();
    void setiPlaceSearchablesUpdater(IPlaceSearchablesUpdater listener);
    SimpleBaseRecyclerViewAdapter.OnItemClickListener<PS> getOnItemClickListener();
    void setiPlaceSearchableTitleListener(IPlaceSearchableTitleListener listener);
}
