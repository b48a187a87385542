/*
 * Shared searcher state: a results list that subclasses fill in place and callers read by
 * reference, an optional updater that notifyDataSetChanged forwards to, and a stored item click
 * listener.
 */
package net.milevik.lib.presentation.search_place;

import java.util.ArrayList;
import java.util.List;

import net.milevik.lib.presentation.adapter.SimpleBaseRecyclerViewAdapter;
import net.milevik.lib.presentation.search_place.interfaces.IPlaceSearchable;
import net.milevik.lib.presentation.search_place.interfaces.IPlaceSearchablesUpdater;
import net.milevik.lib.presentation.search_place.interfaces.IPlacesSearcher;

public abstract class PlacesBaseSearcher<PS extends IPlaceSearchable<?>> implements IPlacesSearcher<PS> {
    private IPlaceSearchablesUpdater iPlaceSearchablesUpdater;
    protected SimpleBaseRecyclerViewAdapter.OnItemClickListener<PS> onItemClickListener;

    private final List<PS> results = new ArrayList<>();

    @Override
    public void setiPlaceSearchablesUpdater(IPlaceSearchablesUpdater iPlaceSearchablesUpdater) {
        this.iPlaceSearchablesUpdater = iPlaceSearchablesUpdater;
    }

    @Override
    public List<PS> getResults() {
        return results;
    }

    @Override
    public void notifyDataSetChanged() {
        // Without an updater the call does nothing, so results filled before one is set show only
        // on a later notification.
        if (iPlaceSearchablesUpdater != null) iPlaceSearchablesUpdater.notifyDataSetChanged();
    }

    @Override
    public SimpleBaseRecyclerViewAdapter.OnItemClickListener<PS> getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(SimpleBaseRecyclerViewAdapter.OnItemClickListener<PS> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
