/*
 * Shows the lines of a cart at checkout, one row per CartDetailDto. Each row gets its title,
 * total, quantity, a struck-through reference amount and an optional discount title. When the line
 * has its own discount, the subtotal is shown as the reference amount. Otherwise the catalog
 * compare-at price is passed to PriceComparedController, which decides what goes in that label.
 */
package net.milevik.shop.order.ui.adapters;

import android.graphics.Paint;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;

import net.milevik.dtos.cart.CartDetailDto;
import net.milevik.lib.presentation.adapter.SimpleBaseRecyclerViewAdapter;
import net.milevik.lib.utilities.Utils;
import net.milevik.shop.catalog.ui.controllers.PriceComparedController;
import net.milevik.shop.databinding.ItemDetailCheckoutBinding;
import net.milevik.shop.main.IMilevikBaseActivity;
import net.milevik.shop.main.utils.MilevikUtilities;

public class DetailCheckoutItemAdapter extends SimpleBaseRecyclerViewAdapter<ItemDetailCheckoutBinding, CartDetailDto> {

    private final IMilevikBaseActivity milevikActivity;

    public DetailCheckoutItemAdapter(IMilevikBaseActivity milevikActivity, List<CartDetailDto> items) {
        super(ItemDetailCheckoutBinding.class, items);
        this.milevikActivity = milevikActivity;
    }

    @Override
    protected SimpleBaseRecyclerViewAdapter<ItemDetailCheckoutBinding, CartDetailDto>.BindingViewHolder
    createItemViewHolder(@NonNull ViewGroup parent) {
        SimpleBaseRecyclerViewAdapter<ItemDetailCheckoutBinding, CartDetailDto>.BindingViewHolder holder = super.createItemViewHolder(parent);
        // The strike-through flag is set once when the holder is created, not on every bind.
        // OR-ing it in keeps any paint flags the layout already set.
        holder.getBinding().lblDiscountAmount.setPaintFlags(holder.getBinding().lblDiscountAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        return holder;
    }

    @Override
    public void bindValue(ItemDetailCheckoutBinding binding, CartDetailDto item, int position) {
        binding.lblTitle.setText(item.getItemCatalog().getTitle());
        MilevikUtilities.putAmount(this.milevikActivity, binding.lblTotal, item.getTotal());
        MilevikUtilities.putQuantityX(this.milevikActivity, binding.lblQuantity, item.getQuantity());
        // For a discounted line, the struck-through label shows the pre-discount subtotal next to
        // the discounted lblTotal.
        if (item.getDiscountAmout() > 0.0) {
            MilevikUtilities.putAmount(this.milevikActivity, binding.lblDiscountAmount, item.getSubtotal());
            showView(binding.lblDiscountAmount);
        } else {
            // A missing compare-at price counts as 0.0. The unit price is multiplied by quantity
            // so it can be compared with the line subtotal: a compare-at of 12.0 with quantity 3
            // gives 36.0. Whether lblDiscountAmount is shown in this branch is left to the
            // controller call.
            double compareAtPrice = item.getItemCatalog().getCompareAtPrice() != null ?
                    item.getItemCatalog().getCompareAtPrice() : 0.0;
            PriceComparedController.processPriceCheckout(milevikActivity,
                    item.getSubtotal(), compareAtPrice * item.getQuantity(), binding.lblDiscountAmount,
                    item.getItemCatalog().getTags());
        }

        // Both branches set visibility, so a recycled row never keeps a title from an earlier
        // item. This branch uses invisibleView rather than hideView.
        if (Utils.isNotNullEmpty(item.getDiscountTitle())) {
            binding.lblDiscountTitle.setText(item.getDiscountTitle());
            showView(binding.lblDiscountTitle);
        } else {
            invisibleView(binding.lblDiscountTitle);
        }
    }
}
