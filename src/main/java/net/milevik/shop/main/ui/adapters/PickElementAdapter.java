/*
 * Single-choice list of ElementDto, where the selection lives in each item's selected flag.
 * setSelectect flags the items whose id equals the given element's id, and getSelected returns the
 * first flagged item. bindValue shows a check mark on selected items. When the selected item's id
 * equals otherKey, a free-text field appears, and OtherTextWatcher writes its trimmed text back
 * into the element stored as that field's tag.
 */
package net.milevik.shop.main.ui.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.Iterator;
import java.util.List;

import net.milevik.dtos.core.ElementDto;
import net.milevik.lib.presentation.adapter.SimpleBaseRecyclerViewAdapter;
import net.milevik.lib.utilities.Utils;
import net.milevik.shop.R;
import net.milevik.shop.databinding.ItemPickElementBinding;
import net.milevik.shop.main.IMilevikBaseActivity;

public class PickElementAdapter extends SimpleBaseRecyclerViewAdapter<ItemPickElementBinding, ElementDto> {

    private final IMilevikBaseActivity listener;

    /**
     * Id of the element that needs extra free text; when null, no item shows the text field.
     */
    private final String otherKey;

    public PickElementAdapter(IMilevikBaseActivity listener, List<ElementDto> items, ElementDto selected, String otherKey) {
        super(ItemPickElementBinding.class, items);
        // Reads only items, so it can run before the fields below are assigned.
        setSelectect(selected);
        this.otherKey = otherKey;
        this.listener = listener;
    }

    /**
     * Returns the first flagged item, or null when none is flagged.
     */
    public ElementDto getSelected() {
        for (ElementDto item : items) {
            if (item.isSelected())
                return item;
        }
        return null;
    }


    /**
     * A null argument leaves every flag as it was and only refreshes the list; duplicate matching
     * ids all become selected.
     */
    public void setSelectect(ElementDto selected) {
        if (selected != null) {
            boolean foundSelected = false;
            for (ElementDto item : items) {
                boolean newSelected = false;
                // A null id on either side counts as no match, so a selected element without an id
                // clears every flag.
                if (item.getId() != null && selected.getId() != null)
                    newSelected = item.getId().equals(selected.getId());
                item.setSelected(newSelected);
                if (!foundSelected) {
                    foundSelected = newSelected;
                }
            }

        }

        notifyDataSetChanged();
    }

    @Override
    protected BindingViewHolder createItemViewHolder(ViewGroup parent) {
        BindingViewHolder bindingViewHolder = super.createItemViewHolder(parent);
        // The watcher reads the tag when text changes, so one watcher per holder serves whichever
        // element is currently bound.
        OtherTextWatcher textWatcher = new OtherTextWatcher(bindingViewHolder.getBinding().txtDescript);
        bindingViewHolder.getBinding().txtDescript.addTextChangedListener(textWatcher);
        Utils.addValidatorWatcher(bindingViewHolder.getBinding().lyDescript, bindingViewHolder.getBinding().txtDescript, listener.getRemoteString(R.string.customer_address_field_pick_alias_other));

        return bindingViewHolder;
    }

    @Override
    public void bindValue(ItemPickElementBinding viewBinding, ElementDto model, int position) {

        viewBinding.lblDescript.setText(model.getDescript());
        // The tag is set before setText below, which fires the watcher, so restored text is
        // written back to this element and not to the one previously bound.
        viewBinding.txtDescript.setTag(model);
        if (model.isSelected()) {
            showView(viewBinding.imgPicked);
            if (otherKey != null && otherKey.equals(model.getId())) {
                // Restores the stored text; the watcher then stores it again, trimmed.
                viewBinding.txtDescript.setText(model.getOtherValue());
                showView(viewBinding.lyDescript);

            } else {
                hideView(viewBinding.lyDescript);
            }

        } else {
            invisibleView(viewBinding.imgPicked);
            hideView(viewBinding.lyDescript);
        }

    }


    public static class OtherTextWatcher implements TextWatcher {
        private final EditText editText;

        public OtherTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                ElementDto element = (ElementDto) editText.getTag();
                if (element != null)
                    element.setOtherValue(s.toString().trim());

            } catch (Exception ex) {
                // Any failure, such as a tag that is not an ElementDto, is reported with the
                // entered text instead of being thrown.
                Utils.onException(ex, new Pair<String, Object>("text", s));
            }
        }
    }

}
