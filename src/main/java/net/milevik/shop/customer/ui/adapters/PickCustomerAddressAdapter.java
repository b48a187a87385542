/*
 * Lists customer addresses so the user can pick one, using the same default-flag selection as the
 * address list. It also tints an outside confirm button to show whether the requested address was
 * found among the items. The constructor applies the initial selection through setSelectect.
 * getSelected later returns whichever item holds the flag. The edit and delete buttons carry their
 * row's address as a tag and report clicks to object.
 */
package net.milevik.shop.customer.ui.adapters;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.text.MessageFormat;
import java.util.List;

import net.milevik.dtos.customer.address.CustomerAddressDto;
import net.milevik.lib.presentation.adapter.SimpleBaseRecyclerViewAdapter;
import net.milevik.lib.utilities.Utils;
import net.milevik.lib.utilities.interfaces.IRepoRemoteString;
import net.milevik.shop.R;
import net.milevik.shop.databinding.ItemPickCustomerAddressBinding;

public class PickCustomerAddressAdapter extends SimpleBaseRecyclerViewAdapter<ItemPickCustomerAddressBinding, CustomerAddressDto>{
    private final IRepoRemoteString repoRemoteString;
    private final TextView btnConfirm;
    private final Object object;
    public PickCustomerAddressAdapter(final IRepoRemoteString repoRemoteString, Object object, List<CustomerAddressDto> dataList, CustomerAddressDto selectedCustomerAddressDto, TextView btnConfirm) {
        super(ItemPickCustomerAddressBinding.class, dataList);
        this.repoRemoteString = repoRemoteString;
        this.object = object;
        setSelectect(selectedCustomerAddressDto);
        this.btnConfirm = btnConfirm;
    }

    /**
     * Scans the items in list order and returns the first one flagged default, or null if no item
     * is flagged.
     */
    public CustomerAddressDto getSelected() {
        for (CustomerAddressDto selectedCustomerAddressDto : this.items) {
            if (selectedCustomerAddressDto.isDefault()){
                return selectedCustomerAddressDto;
            }
        }
        return null;
    }

    public void setSelectect(CustomerAddressDto selectedCustomerAddressDto) {
        // Becomes true once any item's id equals the requested id, and stays true for the rest of
        // the loop.
        boolean selectedFinded = false;
        if(selectedCustomerAddressDto != null) {
            for (CustomerAddressDto customerAddressDto : this.items) {
                // Items whose id matches get the default flag and every other item loses it. An id
                // that is not in the list therefore leaves no item selected.
                customerAddressDto.setDefault(customerAddressDto.getId() == selectedCustomerAddressDto.getId());
                if (selectedFinded || customerAddressDto.getId() == selectedCustomerAddressDto.getId()) {
                    selectedFinded = true;
                }
            }
        }

        // Example: picking an address whose id is in the list gives a primary tint with white
        // text. An id absent from the list gives the default background with black text. So does a
        // null argument, even though it leaves the existing flags unchanged.
        if(this.btnConfirm != null){
            if(selectedFinded){
                Utils.setBackgroundTint(this.btnConfirm, ContextCompat.getColor(this.btnConfirm.getContext(), R.color.colorPrimary));
                this.btnConfirm.setTextColor(Color.WHITE);
            }else{
                Utils.setBackgroundTint(this.btnConfirm, ContextCompat.getColor(this.btnConfirm.getContext(), R.color.default_background));
                this.btnConfirm.setTextColor(Color.BLACK);
            }
        }
        // Redraws all rows so the picked marker follows the new flags.
        notifyDataSetChanged();
    }

    @Override
    protected BindingViewHolder createItemViewHolder(ViewGroup parent) {
        BindingViewHolder holder = super.createItemViewHolder(parent);
        // Remote strings are set once per holder, when it is created, not on each bind.
        Utils.setRemoteString(this.repoRemoteString, holder.getBinding().btnDelete);
        Utils.setRemoteString(this.repoRemoteString, holder.getBinding().btnEdit);
        Utils.setRemoteString(this.repoRemoteString, holder.getBinding().lblAddressAsDefault);
        return holder;
    }

    @Override
    public void bindValue(ItemPickCustomerAddressBinding binding, CustomerAddressDto data, int position) {
        binding.lblCity.setText(data.getCity());
        // An empty address2 leaves a trailing comma after trim, for example "Main St 5,".
        binding.lblAddressReference.setText(MessageFormat.format("{0}, {1}", data.getAddress1(), data.getAddress2()).trim());
        binding.lblNombreCompleto.setText(data.getLast_name());
        binding.lblPhone.setText(data.getPhone());
        binding.btnEdit.setTag(data);
        binding.btnDelete.setTag(data);
        if(data.isDefault()){
            showView(binding.lblAddressAsDefault);
            showView(binding.imgPicked);
        }else{
            hideView(binding.lblAddressAsDefault);
            invisibleView(binding.imgPicked);
        }
        // Unlike the remote strings, these listeners are assigned on every bind, so a rebound
        // holder registers them with object again.
        Utils.asignarOnClicksListerner(this.object, binding.btnDelete);
        Utils.asignarOnClicksListerner(this.object, binding.btnEdit);
    }

}
