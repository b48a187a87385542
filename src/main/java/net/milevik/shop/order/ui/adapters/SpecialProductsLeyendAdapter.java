/*
 * Shows a legend of special-product settings, one row per SpecialProductAppSettingDto with an
 * optional title and optional content. Each text goes through Utils.replaceLineSeparator before
 * display, and a row part is hidden when its value is null.
 */
package net.milevik.shop.order.ui.adapters;

import java.util.List;

import net.milevik.dtos.setting.SpecialProductAppSettingDto;
import net.milevik.lib.presentation.adapter.SimpleBaseRecyclerViewAdapter;
import net.milevik.lib.utilities.Utils;
import net.milevik.shop.databinding.ItemSpecialProductsLeyendBinding;

public class SpecialProductsLeyendAdapter extends SimpleBaseRecyclerViewAdapter<ItemSpecialProductsLeyendBinding, SpecialProductAppSettingDto> {


    public SpecialProductsLeyendAdapter(List<SpecialProductAppSettingDto> items) {
        super(ItemSpecialProductsLeyendBinding.class, items);
    }

    @Override
    public void bindValue(ItemSpecialProductsLeyendBinding binding, SpecialProductAppSettingDto item, int position) {
        // Only null hides a label: an empty string is still set and the label shown. Both labels
        // are shown or hidden on every bind, so recycled rows stay correct.
        if (item.getTitle() != null) {
            binding.lblTitle.setText(Utils.replaceLineSeparator(item.getTitle()));
            showView(binding.lblTitle);
        }
        else
            hideView(binding.lblTitle);
        if (item.getContent() != null) {
            binding.lblContent.setText(Utils.replaceLineSeparator(item.getContent()));
            showView(binding.lblContent);
        }
        else
            hideView(binding.lblContent);
    }
}
