/*
 * Shows the line items of a placed order, one row per OrderItemDetailDto. Each row gets its
 * product title, subtotal, quantity and image, plus a struck-through discount amount inside
 * lyDiscount. That amount and its container are shown only when the line has a positive total
 * discount.
 */
package net.milevik.shop.order.ui.adapters;

import android.graphics.Paint;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;

import net.milevik.dtos.orders.OrderItemDetailDto;
import net.milevik.lib.presentation.adapter.SimpleBaseRecyclerViewAdapter;
import net.milevik.lib.utilities.LetraUtils;
import net.milevik.shop.databinding.ItemDetailOrderBinding;
import net.milevik.shop.main.IMilevikBaseActivity;
import net.milevik.shop.main.utils.MilevikUtilities;

public class OrderDetailAdapter extends SimpleBaseRecyclerViewAdapter<ItemDetailOrderBinding, OrderItemDetailDto>
{

    private final IMilevikBaseActivity milevikBaseActivity;

    public OrderDetailAdapter(IMilevikBaseActivity milevikBaseActivity, List<OrderItemDetailDto> items)
    {
        super(ItemDetailOrderBinding.class, items);
        this.milevikBaseActivity = milevikBaseActivity;
    }

    @Override
    protected SimpleBaseRecyclerViewAdapter<ItemDetailOrderBinding, OrderItemDetailDto>.BindingViewHolder
    createItemViewHolder(@NonNull ViewGroup parent)
    {
        var holder = super.createItemViewHolder(parent);
        // Strike-through and the semi-bold title typeface are applied once per holder. OR-ing
        // keeps the layout's existing paint flags.
        holder.getBinding().lblDiscountAmount.setPaintFlags(holder.getBinding().lblDiscountAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        LetraUtils.setSemiBoldTypeFace(holder.getBinding().lblDiscountTitle);
        return holder;
    }

    @Override
    public void bindValue(ItemDetailOrderBinding binding, OrderItemDetailDto item, int position)
    {
        binding.lblTitle.setText(item.getProductTitle());
        MilevikUtilities.putAmount(this.milevikBaseActivity, binding.lblSubtotal, item.getSubTotalAmount());
        MilevikUtilities.putQuantityX(this.milevikBaseActivity, binding.lblQuantity, item.getCantidad());
        // The discount title is hidden on every bind, whatever the item holds.
        hideView(binding.lblDiscountTitle);
        // A zero or negative discount hides the whole lyDiscount container, not just the amount
        // label. Because one branch or the other always runs, recycled rows stay consistent.
        if (item.getTotalDiscount() > 0)
        {
            MilevikUtilities.putAmount(this.milevikBaseActivity, binding.lblDiscountAmount, item.getTotalDiscount());
            showView(binding.lyDiscount);
        }
        else
            hideView(binding.lyDiscount);
        binding.img1.setImageSrc(item.getProductImageUrl());
    }
}
