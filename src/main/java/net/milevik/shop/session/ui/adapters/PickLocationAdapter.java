/*
 * Recycler adapter that lists cities, showing one row per CityDto with its description. The base
 * class takes the row binding class and the item list and calls bindValue for each position.
 */
package net.milevik.shop.session.ui.adapters;

import java.util.List;

import net.milevik.dtos.location.CityDto;
import net.milevik.lib.presentation.adapter.SimpleBaseRecyclerViewAdapter;
import net.milevik.shop.databinding.ItemPickLocationBinding;

public class PickLocationAdapter extends SimpleBaseRecyclerViewAdapter<ItemPickLocationBinding, CityDto> {
    public PickLocationAdapter(List<CityDto> items) {
        super(ItemPickLocationBinding.class, items);
    }

    @Override
    public void bindValue(ItemPickLocationBinding binding, CityDto objectValue, int position) {
        // Only the description is shown; the position is not needed to bind a row.
        binding.lblName.setText(objectValue.getDescription());
    }
}
