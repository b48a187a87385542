/*
 * Lists the quantities a user can pick, as multiples of a step up to 1000.
 */
package net.milevik.shop.catalog.ui.adapters;

import java.util.ArrayList;

import net.milevik.dtos.catalog.QuantityDto;
import net.milevik.lib.presentation.adapter.SimpleBaseRecyclerViewAdapter;
import net.milevik.shop.databinding.ItemPickQuantityBinding;

public class PickQuantityAdapter extends SimpleBaseRecyclerViewAdapter<ItemPickQuantityBinding, QuantityDto> {

    public PickQuantityAdapter(double quantityIterationPerStep) {
        super(ItemPickQuantityBinding.class, new ArrayList<>(0));
        // The step is truncated toward zero: 250 gives 250, 500, 750, 1000, while 2.7 becomes 2,
        // and 0.5 becomes 0, leaving the list empty.
        int value = (int)quantityIterationPerStep;

        // A non-positive step would never reach the upper bound
        if (value > 0)
            for(int i =  value; i <= 1000; i+=value)
                items.add(new QuantityDto(i));
    }

    @Override
    public void bindValue(ItemPickQuantityBinding itemBinding, QuantityDto item, int position) {
        // Only the whole-number part of the quantity is displayed.
        itemBinding.lblText.setText(String.valueOf(Double.valueOf(item.getQuantity()).intValue()));
    }
}
