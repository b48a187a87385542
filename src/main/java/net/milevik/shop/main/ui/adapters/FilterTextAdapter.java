/*
 * Recycler adapter for location filter chips whose selected flag lives on each LocationFilterDto,
 * so selection survives rebinding. setSelected changes the flags and redraws, getSelected reads
 * them back, and bindValue styles each chip from its flag.
 */
package net.milevik.shop.main.ui.adapters;

import androidx.core.content.ContextCompat;

import java.util.List;

import net.milevik.dtos.location.LocationFilterDto;
import net.milevik.lib.presentation.adapter.SimpleBaseRecyclerViewAdapter;
import net.milevik.lib.utilities.Utils;
import net.milevik.shop.R;
import net.milevik.shop.databinding.ItemFilterTextBinding;

public class FilterTextAdapter extends SimpleBaseRecyclerViewAdapter<ItemFilterTextBinding, LocationFilterDto> {
    public FilterTextAdapter(List<LocationFilterDto> items) {
        super(ItemFilterTextBinding.class, items);
    }


    public List<LocationFilterDto> getSelected() {
        return Utils.where(this.items, true, (locationFilterDto, integer) -> {
            return locationFilterDto.isSelected();
        });
    }
    /**
     * Always selects item. With reset it also clears every other item whose key differs, so
     * entries sharing item's key keep their state. item's key must be non-null for the equals
     * call.
     */
    public void setSelected(LocationFilterDto item, boolean reset) {
        item.setSelected(true);
        if(reset) {
            for (LocationFilterDto i : this.items) {
                if (!i.getKey().equals(item.getKey())) {
                    i.setSelected(false);
                }
            }
        }
        // Redraws every row because any number of flags may have changed.
        notifyDataSetChanged();
    }

    @Override
    public void bindValue(ItemFilterTextBinding binding, LocationFilterDto item, int position) {
        binding.lblText.setText(item.getNombre());
        showView(binding.lblText);
        // Both branches set the background and the text colour, so a recycled view never keeps the
        // other state's style.
        if(item.isSelected()) {
            binding.lblText.setBackgroundColor(ContextCompat.getColor(binding.lblText.getContext(), R.color.colorPrimary));
            binding.lblText.setTextColor(ContextCompat.getColor(binding.lblText.getContext(), R.color.white));
        } else {
            binding.lblText.setBackgroundResource(R.drawable.filter_background);
            binding.lblText.setTextColor(ContextCompat.getColor(binding.lblText.getContext(), R.color.colorPrimary));
        }
    }
}
