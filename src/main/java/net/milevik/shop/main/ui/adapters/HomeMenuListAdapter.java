/*
 * Recycler adapter for home menu entries that shows each entry's title in a label.
 */
package net.milevik.shop.main.ui.adapters;

import java.util.List;

import net.milevik.dtos.home.HomeMenuDto;
import net.milevik.lib.presentation.adapter.SimpleBaseRecyclerViewAdapter;
import net.milevik.lib.utilities.LetraUtils;
import net.milevik.shop.databinding.ItemHomeMenuListBinding;

public class HomeMenuListAdapter extends SimpleBaseRecyclerViewAdapter<ItemHomeMenuListBinding, HomeMenuDto> {
    public HomeMenuListAdapter(List<HomeMenuDto> items) {
        super(ItemHomeMenuListBinding.class, items);
    }

    @Override
    public void bindValue(ItemHomeMenuListBinding binding, HomeMenuDto item, int position) {
        binding.lblText.setText(item.getTitulo());
        showView(binding.lblText);
        // Visibility and typeface are set on every bind, so recycled labels always end up visible
        // and in semibold.
        LetraUtils.setSemiBoldTypeFace(binding.lblText);
    }
}
