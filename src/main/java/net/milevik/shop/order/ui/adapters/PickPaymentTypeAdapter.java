/*
 * Lets the user pick exactly one payment method from a list of PaymentMethodDto. When the chosen
 * method needs them, it shows two inputs for the first and last card digits. Views hold the bound
 * item in their tags: the checkbox listener and the text watchers, created once per holder, read
 * the current item from those tags, so they always act on whatever item the holder now shows.
 * Selection lives in the items' own selected flag. setSelected rewrites it for the whole list and
 * rebinds every row, and getSelected reads it back.
 */
package net.milevik.shop.order.ui.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.uxcam.UXCam;

import java.util.List;

import net.milevik.dtos.orders.PaymentMethodDto;
import net.milevik.lib.presentation.adapter.SimpleBaseRecyclerViewAdapter;
import net.milevik.lib.utilities.Utils;
import net.milevik.lib.utilities.interfaces.IRepoRemoteString;
import net.milevik.shop.databinding.ItemPickPaymentTypeBinding;
import net.milevik.shop.plataform.ui.MilevikActivity;

public class PickPaymentTypeAdapter extends SimpleBaseRecyclerViewAdapter<ItemPickPaymentTypeBinding, PaymentMethodDto> {

    private final MilevikActivity<?> activity;
    private final IRepoRemoteString repoRemoteString;
    /**
     * A method shows the card-digits panel only while it is selected and its keys list contains
     * this exact string.
     */
    public static final String CardNumbers = "CARD_NUMBERS";

    public PickPaymentTypeAdapter(
            MilevikActivity<?> activity,
            IRepoRemoteString repoRemoteString,
            List<PaymentMethodDto> items) {
        super(ItemPickPaymentTypeBinding.class, items);
        this.activity = activity;
        this.repoRemoteString = repoRemoteString;
    }

    @Override
    protected SimpleBaseRecyclerViewAdapter<ItemPickPaymentTypeBinding, PaymentMethodDto>.BindingViewHolder createItemViewHolder(@NonNull ViewGroup parent) {
        SimpleBaseRecyclerViewAdapter<ItemPickPaymentTypeBinding, PaymentMethodDto>.BindingViewHolder holder = super.createItemViewHolder(parent);
        // The listener reads the item from the checkbox tag set in bindValue, not from a captured
        // variable, so it follows the holder when it is recycled.
        holder.getBinding().cbxPick.setOnClickListener(p -> setSelected((PaymentMethodDto) p.getTag()));

        // Each watcher writes into the PaymentMethodDto found in its EditText's tag when the text
        // changes. Type 1 goes to the first digits and type 2 to the last.
        CardNumbersTextWatcher firstNumberTextWatcher = new CardNumbersTextWatcher(holder.getBinding().txtCardNumbersFirst, 1);
        CardNumbersTextWatcher lastNumberTextWatcher = new CardNumbersTextWatcher(holder.getBinding().txtCardNumbersLast, 2);
        holder.getBinding().txtCardNumbersFirst.addTextChangedListener(firstNumberTextWatcher);
        holder.getBinding().txtCardNumbersLast.addTextChangedListener(lastNumberTextWatcher);
        Utils.setRemoteString(repoRemoteString, holder.getBinding().lblCardNumbersTitle);
        Utils.setRemoteString(repoRemoteString, holder.getBinding().lblCardNumbersSubtitle1);
        Utils.setRemoteString(repoRemoteString, holder.getBinding().lblCardNumbersSubtitle2);
        Utils.setRemoteString(repoRemoteString, holder.getBinding().txtCardNumbersFirst);
        Utils.setRemoteString(repoRemoteString, holder.getBinding().txtCardNumbersLast);
        Utils.setRemoteString(repoRemoteString, holder.getBinding().lblCardNumbersSecond);
        Utils.setRemoteString(repoRemoteString, holder.getBinding().lblCardNumbersThirt);

        // When UXCam is on, both card-digit inputs are marked as sensitive views for it.
        if (activity.isUxCamEnabled()) {
            UXCam.occludeSensitiveView(holder.getBinding().txtCardNumbersFirst);
            UXCam.occludeSensitiveView(holder.getBinding().txtCardNumbersLast);
        }

        return holder;
    }

    /**
     * Returns the first item whose selected flag is set, as chosen by Utils.firstOrDefault.
     */
    public PaymentMethodDto getSelected() {
        return Utils.firstOrDefault(Utils.where(this.items, true, (x, b) -> x.isSelected()));
    }

    /**
     * Uses equals, so at most the items equal to the argument stay selected; a null argument
     * clears every flag. notifyDataSetChanged then rebinds all rows so each checkbox and card
     * panel matches the new flags.
     */
    public void setSelected(PaymentMethodDto item) {
        for (var i : items)
            i.setSelected(i.equals(item));
        notifyDataSetChanged();
        Utils.hideKeyboard(this.activity);
    }

    @Override
    public void bindValue(ItemPickPaymentTypeBinding binding, PaymentMethodDto item, int position) {
        binding.lblName.setText(item.toString());
        binding.cbxPick.setTag(item);
        binding.cbxPick.setChecked(item.isSelected());

        // Tags must be set before the setText calls below. setText fires the watchers, which then
        // write the same value back into this item rather than into the item the holder showed
        // before.
        binding.lyCardNumbers.setTag(item);
        binding.txtCardNumbersFirst.setTag(item);
        binding.txtCardNumbersLast.setTag(item);
        if (item.isSelected() && item.getKeys().contains(CardNumbers))
            showView(binding.lyCardNumbers);
        else
            hideView(binding.lyCardNumbers);

        // Empty values are written back as empty text, so a recycled field never keeps the
        // previous item's digits.
        binding.txtCardNumbersFirst.setText(Utils.isNotNullEmpty(item.getCardNumberFirst()) ? item.getCardNumberFirst() : "");
        binding.txtCardNumbersLast.setText(Utils.isNotNullEmpty(item.getCardNumberLast()) ? item.getCardNumberLast() : "");
    }


    public static class CardNumbersTextWatcher implements TextWatcher {
        private final EditText editText;
        // 1 = first card digits, 2 = last card digits
        private final int type;

        public CardNumbersTextWatcher(EditText editText, int type) {
            this.editText = editText;
            this.type = type;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                // A null tag means the field has not been bound to an item yet, so the change is
                // dropped.
                PaymentMethodDto item = (PaymentMethodDto) this.editText.getTag();
                if (item == null)
                    return;

                // A type other than 1 or 2 stores nothing.
                switch (type) {
                    case 1 -> {
                        // Values are trimmed before storing, so " 1234 " is saved as "1234".
                        item.setCardNumberFirst(s.toString().trim());
                    }
                    case 2 -> {
                        item.setCardNumberLast(s.toString().trim());
                    }
                }
            } catch (Exception e) {
                // Any failure is reported with the typed text attached, and the error does not
                // escape the text watcher.
                Utils.onException(e, new Pair<>("text", s));
            }
        }
    }
}
