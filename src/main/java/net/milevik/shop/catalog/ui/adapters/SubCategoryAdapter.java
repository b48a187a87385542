/*
 * Shows each subcategory as a single row holding its title.
 */
package net.milevik.shop.catalog.ui.adapters;

import java.util.List;

import net.milevik.dtos.catalog.SubCategoryDto;
import net.milevik.lib.presentation.adapter.SimpleBaseRecyclerViewAdapter;
import net.milevik.shop.databinding.ItemSubcategoryBinding;

public class SubCategoryAdapter extends SimpleBaseRecyclerViewAdapter<ItemSubcategoryBinding, SubCategoryDto> {
    /**
     * The given list is passed straight to the base adapter as its backing items.
     */
    public SubCategoryAdapter(List<SubCategoryDto> items) {
        super(ItemSubcategoryBinding.class, items);
    }

    @Override
    public void bindValue(ItemSubcategoryBinding itemBinding, SubCategoryDto item, int position) {
        // Only the title is bound; the rest of the item's fields are not shown.
        itemBinding.lblName.setText(item.getTitulo());
    }
}
