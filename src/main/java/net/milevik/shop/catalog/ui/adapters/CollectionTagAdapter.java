/*
 * Shows collection tags as chips with one selection. The selected flag lives on each
 * CollectionTitleHandleDto. setSelected rewrites that flag across the list and redraws,
 * getSelected scans for the flag, and bindValue shows selected chips in white on the selected
 * background and the others in black.
 */
package net.milevik.shop.catalog.ui.adapters;

import java.util.List;

import net.milevik.dtos.catalog.CollectionTitleHandleDto;
import net.milevik.lib.presentation.adapter.SimpleBaseRecyclerViewAdapter;
import net.milevik.lib.utilities.Utils;
import net.milevik.shop.R;
import net.milevik.shop.databinding.ItemCollectionTagBinding;

public class CollectionTagAdapter extends SimpleBaseRecyclerViewAdapter<ItemCollectionTagBinding, CollectionTitleHandleDto> {
    public CollectionTagAdapter(List<CollectionTitleHandleDto> items) {
        super(ItemCollectionTagBinding.class, items);
    }

    /**
     * Matching uses equals, so every item equal to the argument becomes selected. Passing null, or
     * an item not in the list, clears every selection.
     */
    public void setSelected(CollectionTitleHandleDto item) {
        for (CollectionTitleHandleDto collectionTitle : items) {
            collectionTitle.setSelected(collectionTitle.equals(item));
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the first selected item in list order, or null when none is selected.
     */
    public CollectionTitleHandleDto getSelected() {
        for (CollectionTitleHandleDto collectionTitle : items) {
            if (collectionTitle.isSelected()) return collectionTitle;
        }
        return null;
    }

    @Override
    public void bindValue(ItemCollectionTagBinding binding, CollectionTitleHandleDto item, int position) {
        binding.lblText.setText(item.getTitle());

        if (item.isSelected()) {
            Utils.setColorText(binding.lblText, R.color.white);
            binding.lblText.setBackgroundResource(R.drawable.home_menu_selected_background);
        } else {
            Utils.setColorText(binding.lblText, R.color.black);
            binding.lblText.setBackgroundResource(R.drawable.home_menu_background);
        }
    }
}
