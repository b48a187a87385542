/*
 * Binds branch office rows. Each row shows the brand isologo, the description and an optional
 * distance. A status label appears only when the adapter was built with showStatus. Its text comes
 * from remote strings through the listener, and its colour is parsed from a remote string with a
 * local colour resource as fallback.
 */
package net.milevik.shop.catalog.ui.adapters;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import java.text.MessageFormat;
import java.util.List;

import net.milevik.dtos.catalog.BranchOfficeItemDto;
import net.milevik.lib.presentation.adapter.SimpleBaseRecyclerViewAdapter;
import net.milevik.lib.utilities.Utils;
import net.milevik.shop.R;
import net.milevik.shop.databinding.ItemBranchOfficeBinding;
import net.milevik.shop.main.IMilevikBaseActivity;
import net.milevik.shop.main.utils.SucursalMarcaUtilities;

public class BranchOfficeAdapter extends SimpleBaseRecyclerViewAdapter<ItemBranchOfficeBinding, BranchOfficeItemDto> {
    /**
     * Fixed at construction; when false every row hides its status label.
     */
    private final boolean showStatus;
    private final IMilevikBaseActivity listener;
    public BranchOfficeAdapter(IMilevikBaseActivity listener, List<BranchOfficeItemDto> items, boolean showStatus) {
        super(ItemBranchOfficeBinding.class, items);
        this.showStatus = showStatus;
        this.listener = listener;
    }

    @Override
    public void bindValue(ItemBranchOfficeBinding binding, BranchOfficeItemDto item, int position) {
        binding.isologo.setImageResource(SucursalMarcaUtilities.getIsologo(item.getMarca()));
        binding.lblName.setText(item.getDescripcion());

        // The distance is formatted by Utils.doubleToStringFormater and placed into the
        // tlt_0_metros pattern by MessageFormat. Without a distance the label is made invisible.
        if (item.getDistance() != null) {
            binding.lblDistance.setText(MessageFormat.format(binding.lblDistance.getContext().getString(R.string.tlt_0_metros), Utils.doubleToStringFormater(item.getDistance().doubleValue())));
            showView(binding.lblDistance);
        } else {
            invisibleView(binding.lblDistance);
        }

        if (showStatus) {
            int color;
            if (item.isHayMedicamentoBool()) {
                binding.lblStatus.setText(listener.getRemoteString(R.string.branch_office_enabled));
                // Color.parseColor throws on a malformed string, such as an empty one. Any
                // exception here is reported through onExceptionRemoteString, and the colour falls
                // back to R.color.success.
                try {
                    color = Color.parseColor(listener.getRemoteString(R.string.branch_office_enabled_color));
                } catch (Exception e) {
                    Utils.onExceptionRemoteString(e, binding.lblStatus.getContext(), R.string.branch_office_enabled_color);
                    color = ContextCompat.getColor(binding.lblStatus.getContext(), R.color.success);
                }
            } else {
                binding.lblStatus.setText(listener.getRemoteString(R.string.branch_office_disabled));
                try {
                    color = Color.parseColor(listener.getRemoteString(R.string.branch_office_disabled_color));
                } catch (Exception e) {
                    // Same fallback for the disabled state, using R.color.error.
                    Utils.onExceptionRemoteString(e, binding.lblStatus.getContext(), R.string.branch_office_disabled_color);
                    color = ContextCompat.getColor(binding.lblStatus.getContext(), R.color.error);
                }
            }
            // The colour is set on every bind in both branches, so a recycled row never keeps the
            // previous row's colour.
            binding.lblStatus.setTextColor(color);
            showView(binding.lblStatus);
        } else {
            hideView(binding.lblStatus);
        }
    }
}
