/*
 * Binds category rows with their title, the text from getSubmenuStr, and an icon that the image
 * view's setImageSrc loads from the category's icon value. It keeps no state beyond the item list
 * given to the base adapter.
 */
package net.milevik.shop.catalog.ui.adapters;

import java.util.List;

import net.milevik.dtos.catalog.CategoryDto;
import net.milevik.lib.presentation.adapter.SimpleBaseRecyclerViewAdapter;
import net.milevik.shop.databinding.ItemCategoryBinding;

public class CategoryAdapter extends SimpleBaseRecyclerViewAdapter<ItemCategoryBinding, CategoryDto> {
    public CategoryAdapter(List<CategoryDto> items) {
        super(ItemCategoryBinding.class, items);
    }

    @Override
    public void bindValue(ItemCategoryBinding binding, CategoryDto item, int position) {
        binding.lblName.setText(item.getTitulo());
        binding.lblDescription.setText(item.getSubmenuStr());
        binding.imgLogo.setImageSrc(item.getIcono());
    }
}
