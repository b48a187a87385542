/*
 * Shows a list of saved customer invoice details, one row per CustomerNitNombreDto. The base
 * adapter inflates ItemInvoiceDataHistBinding for each row and calls bindValue, which writes the
 * customer's complete name into lblName and their document identity into lblNit.
 */
package net.milevik.shop.order.ui.adapters;

import java.util.List;

import net.milevik.dtos.orders.CustomerNitNombreDto;
import net.milevik.lib.presentation.adapter.SimpleBaseRecyclerViewAdapter;
import net.milevik.shop.databinding.ItemInvoiceDataHistBinding;

public class CustomerInvoiceDataAdapter extends SimpleBaseRecyclerViewAdapter<ItemInvoiceDataHistBinding, CustomerNitNombreDto> {

    public CustomerInvoiceDataAdapter(List<CustomerNitNombreDto> items) {
        super(ItemInvoiceDataHistBinding.class, items);
    }

    @Override
    public void bindValue(ItemInvoiceDataHistBinding binding, CustomerNitNombreDto item, int position) {
        binding.lblName.setText(item.getCompleteName());
        binding.lblNit.setText(item.getDocumentIdentity());
    }
}
