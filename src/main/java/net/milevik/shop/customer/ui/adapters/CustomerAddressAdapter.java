/*
 * Shows customer addresses in a RecyclerView and tracks one chosen address through each DTO's
 * default flag. getSelected reads that flag. setSelectect rewrites it across the items and redraws
 * the list. bindValue turns the flag into the visible "default" label and picked marker. The
 * delete and edit buttons carry their row's address as the view tag, so the click handler
 * registered on object can tell which address was tapped.
 */
package net.milevik.shop.customer.ui.adapters;

import android.view.ViewGroup;

import java.text.MessageFormat;
import java.util.List;

import net.milevik.dtos.customer.address.CustomerAddressDto;
import net.milevik.lib.presentation.adapter.SimpleBaseRecyclerViewAdapter;
import net.milevik.lib.utilities.Utils;
import net.milevik.lib.utilities.interfaces.IRepoRemoteString;
import net.milevik.shop.databinding.ItemCustomerAddressBinding;

public class CustomerAddressAdapter extends SimpleBaseRecyclerViewAdapter<ItemCustomerAddressBinding, CustomerAddressDto>{
    private final IRepoRemoteString repoRemoteString;
    private final Object object;
    public CustomerAddressAdapter(IRepoRemoteString repoRemoteString, Object object, List<CustomerAddressDto> dataList) {
        super(ItemCustomerAddressBinding.class, dataList);
        this.object = object;
        this.repoRemoteString = repoRemoteString;
    }

    /**
     * Scans the items in list order and returns the first one flagged default, or null when no
     * item is flagged.
     */
    public CustomerAddressDto getSelected() {
        for (CustomerAddressDto selectedCustomerAddressDto : this.items) {
            if (selectedCustomerAddressDto.isDefault()){
                return selectedCustomerAddressDto;
            }
        }
        return null;
    }

    /**
     * Gives the default flag to each item whose id matches and clears it on all the others,
     * changing the DTOs in place. A null argument leaves every flag as it was but still refreshes
     * the list.
     */
    public void setSelectect(CustomerAddressDto selectedCustomerAddressDto) {

        if(selectedCustomerAddressDto != null) {
            for (CustomerAddressDto customerAddressDto : this.items) {
                customerAddressDto.setDefault(customerAddressDto.getId() == selectedCustomerAddressDto.getId());
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected BindingViewHolder createItemViewHolder(ViewGroup parent) {
        // Remote strings and click listeners are applied once, when the holder is created.
        // Rebinding a recycled holder changes only the row data and tags.
        BindingViewHolder holder = super.createItemViewHolder(parent);
        Utils.setRemoteString(this.repoRemoteString, holder.getBinding().btnDelete);
        Utils.setRemoteString(this.repoRemoteString, holder.getBinding().btnEdit);
        Utils.setRemoteString(this.repoRemoteString, holder.getBinding().lblAddressAsDefault);
        Utils.asignarOnClicksListerner(this.object, holder.getBinding().btnDelete);
        Utils.asignarOnClicksListerner(this.object, holder.getBinding().btnEdit);
        return holder;
    }

    @Override
    public void bindValue(ItemCustomerAddressBinding binding, CustomerAddressDto data, int position) {
        binding.lblCity.setText(data.getCity());
        // Example: address1 "Main St 5" and address2 "" format to "Main St 5, ", which trim turns
        // into "Main St 5,".
        binding.lblAddressReference.setText(MessageFormat.format("{0}, {1}", data.getAddress1(), data.getAddress2()).trim());
        binding.lblNombreCompleto.setText(data.getLast_name());
        binding.lblPhone.setText(data.getPhone());
        // Tags are reset on every bind because a recycled holder may last have shown another
        // address.
        binding.btnEdit.setTag(data);
        binding.btnDelete.setTag(data);
        if(data.isDefault()){
            showView(binding.lblAddressAsDefault);
            showView(binding.imgPicked);
        }else{
            hideView(binding.lblAddressAsDefault);
            invisibleView(binding.imgPicked);
        }
    }

}
