/*
 * Recycler adapter that renders each suggestion string into the item's single text label, adding
 * no click handling or selection state of its own.
 */
package net.milevik.shop.main.ui.adapters;

import java.util.List;

import net.milevik.lib.presentation.adapter.SimpleBaseRecyclerViewAdapter;
import net.milevik.shop.databinding.ItemEmptySuggestionBinding;

public class EmptySuggestionAdapter extends SimpleBaseRecyclerViewAdapter<ItemEmptySuggestionBinding, String> {
        public EmptySuggestionAdapter(List<String> items) {
            super(ItemEmptySuggestionBinding.class, items);
        }

        @Override
        public void bindValue(ItemEmptySuggestionBinding binding, String item, int position) {
            binding.lblText.setText(item);
        }

    }
