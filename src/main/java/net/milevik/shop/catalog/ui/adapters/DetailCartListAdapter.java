/*
 * Drives the editable cart list. Each row shows title, subtotal, compared prices, measure unit,
 * image and quantity. The plus and minus buttons change the quantity in steps of the campaign
 * quantity factor, and the delete button removes the item after confirmation. Listeners are
 * attached once per view holder and find their row's CartDetailDto through view tags set in
 * bindValue. Each change edits the item or the items list in place, redraws the whole list and
 * calls onEditQuantity.
 */
package net.milevik.shop.catalog.ui.adapters;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;

import net.milevik.dtos.cart.CartDetailDto;
import net.milevik.lib.enums.TipoAlerta;
import net.milevik.lib.presentation.adapter.SimpleBaseRecyclerViewAdapter;
import net.milevik.lib.utilities.StringFormat;
import net.milevik.lib.utilities.Utils;
import net.milevik.lib.utilities.interfaces.IDialogoConfirmarOkCancel;
import net.milevik.lib.utilities.interfaces.IRepoRemoteString;
import net.milevik.shop.R;
import net.milevik.shop.catalog.ui.controllers.Campaign2x1Controller;
import net.milevik.shop.catalog.ui.controllers.PriceComparedController;
import net.milevik.shop.catalog.ui.fragments.DialogPickQuantity;
import net.milevik.shop.databinding.ItemDetailCartBinding;
import net.milevik.shop.main.IMilevikBaseActivity;
import net.milevik.shop.main.utils.MilevikUtilities;

public class DetailCartListAdapter extends SimpleBaseRecyclerViewAdapter<ItemDetailCartBinding, CartDetailDto> {
    private final IMilevikBaseActivity iBaseActivity;
    private final IRepoRemoteString repoRemoteString;
    /**
     * Placeholder key that StringFormat.format replaces with the item title in the delete
     * confirmation message.
     */
    private final String itemKey = "item";

    public DetailCartListAdapter(IRepoRemoteString repoRemoteString, List<CartDetailDto> items, IMilevikBaseActivity iBaseActivity) {
        super(ItemDetailCartBinding.class, items);
        this.iBaseActivity = iBaseActivity;
        this.repoRemoteString = repoRemoteString;
    }

    @Override
    protected BindingViewHolder createItemViewHolder(ViewGroup parent) {
        // Listeners are set here rather than in bindValue, so each holder gets them once and reads
        // the current item from the view tag when clicked.
        var holder = super.createItemViewHolder(parent);

        Utils.setRemoteString(repoRemoteString, holder.getBinding().btnDelete);
        // ORs the strike-through flag into the existing paint flags so the other flags stay set.
        holder.getBinding().lblPriceCompare.setPaintFlags(holder.getBinding().lblPriceCompare.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        holder.getBinding().btnPlus.setOnClickListener((view) -> {
            var item = (CartDetailDto) view.getTag();
            // Adds one quantity factor, so with a factor of 2 a quantity of 4 becomes 6.
            item.setQuantity(item.getQuantity() + Campaign2x1Controller.buildQuantityFactor(iBaseActivity, item.getItemComplete()));
            notifyDataSetChanged();
            onEditQuantity(item);
        });

        holder.getBinding().btnLess.setOnClickListener((view) -> {
            var item = (CartDetailDto) view.getTag();
            var quantityFactor = Campaign2x1Controller.buildQuantityFactor(iBaseActivity, item.getItemComplete());
            // At exactly one factor, minus asks to delete rather than going lower. With a factor
            // of 2, a quantity of 6 becomes 4, while a quantity of 2 opens the delete
            // confirmation.
            if (item.getQuantity() == quantityFactor) {
                deleteItem(item);
            } else {
                item.setQuantity(item.getQuantity() - quantityFactor);
                notifyDataSetChanged();
                onEditQuantity(item);
            }
        });

        holder.getBinding().btnDelete.setOnClickListener((view) -> {
            var item = (CartDetailDto) view.getTag();
            deleteItem(item);
        });

        holder.getBinding().lblQuantity.setOnClickListener((view) -> {
            var item = (CartDetailDto) view.getTag();
            iBaseActivity.showDialogFragment(DialogPickQuantity.newInstance(p -> {
                // The dialog returns its pick in a Bundle under SelectedQuantityKey, with 1 used
                // when absent. Here onEditQuantity runs before the redraw, unlike the buttons.
                item.setQuantity(((Bundle) p).getDouble("SelectedQuantityKey", 1));
                onEditQuantity(item);
                notifyDataSetChanged();
            }, item.getQuantity(), Campaign2x1Controller.buildQuantityFactor(iBaseActivity, item.getItemComplete())), "DialogPickQuantity");
        });

        return holder;
    }

    /**
     * The confirmation title and message come from remote strings, and the message gets the
     * catalog title of the item. The list changes only after the user accepts; cancelling leaves
     * it as it was.
     */
    private void deleteItem(CartDetailDto item) {
        var title = iBaseActivity.getRemoteString(R.string.detail_cart_delete_confirm_title);
        var message = iBaseActivity.getRemoteString(R.string.detail_cart_delete_confirm_message);
        message = StringFormat.format(message, new HashMap<String, Object>() {{
            put(itemKey, item.getItemCatalog().getTitle());
        }});
        iBaseActivity.showAlert(new IDialogoConfirmarOkCancel() {
            @Override
            public void aceptar(Parcelable parcelable) {
                // After removal the list is redrawn and onEditQuantity is still called, so a
                // subclass is told about deletions through the same hook.
                items.remove(item);
                notifyDataSetChanged();
                onEditQuantity(item);
            }

            @Override
            public void cancelar() {
            }
        }, title, message, "deleteItemConfirmation", TipoAlerta.CONFIRMACION);
    }

    @Override
    public void bindValue(ItemDetailCartBinding binding, CartDetailDto item, int position) {
        binding.lblTitle.setText(item.getItemCatalog().getTitle());
        MilevikUtilities.putAmount(iBaseActivity, binding.lblSubtotal, item.getSubtotal());

        PriceComparedController.processPriceCart(iBaseActivity, item.getItemCatalog().getPrice(), item.getItemCatalog().getCompareAtPrice(), binding.lblPrice, binding.lblPriceCompare, binding.lblPriceCompareLabel, item.getItemCatalog().getTags());

        if (Utils.isNotNull(item.getItemComplete()) && Utils.isNotNullEmpty(item.getItemComplete().getUnidadMedidad())) {
            binding.lblMeasureUnit.setText(item.getItemComplete().getUnidadMedidad().toLowerCase());
            showView(binding.lblMeasureUnit);
        } else {
            hideView(binding.lblMeasureUnit);
        }
        // The value returned by setImageSrc is stored back as the catalog item's image URL.
        item.getItemCatalog().setImageUrl(binding.imgLogo.setImageSrc(item.getItemCatalog().getImageUrl()));

        // The remove icon appears exactly when minus would open the delete confirmation, using the
        // same factor comparison as the click listener.
        if (item.getQuantity() == Campaign2x1Controller.buildQuantityFactor(iBaseActivity, item.getItemComplete())) {
            binding.btnLess.setImageResource(R.drawable.ic_remove);
        } else {
            binding.btnLess.setImageResource(R.drawable.ic_less);
        }

        // Quantity is a double shown cut to an int, so 3.0 shows as 3.
        binding.lblQuantity.setText(String.valueOf(Double.valueOf(item.getQuantity()).intValue()));

        // Tags must be reset on every bind, because recycled views would otherwise send clicks to
        // the previous row's item.
        binding.lblQuantity.setTag(item);
        binding.btnDelete.setTag(item);
        binding.btnLess.setTag(item);
        binding.btnPlus.setTag(item);
    }

    // Hook for subclasses to react when an item's quantity changes or it is removed.
    public void onEditQuantity(CartDetailDto item) {

    }
}
