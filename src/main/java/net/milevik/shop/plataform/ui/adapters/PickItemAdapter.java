/*
 * Adapter for the pick list; it keeps a single selection by setting each item's selected flag and
 * then redrawing the whole list.
 */
package net.milevik.shop.plataform.ui.adapters;

import android.view.ViewGroup;

import java.util.List;

import net.milevik.lib.presentation.adapter.SimpleBaseRecyclerViewAdapter;
import net.milevik.lib.utilities.Utils;
import net.milevik.lib.utilities.interfaces.ISelecteableData;
import net.milevik.shop.databinding.ItemPickItemBinding;

public class PickItemAdapter<TData extends ISelecteableData> extends SimpleBaseRecyclerViewAdapter<ItemPickItemBinding, TData> {


    public PickItemAdapter(List<TData> items) {
        super(ItemPickItemBinding.class, items);
    }

    @Override
    protected BindingViewHolder createItemViewHolder(ViewGroup parent) {
        BindingViewHolder vHolder = super.createItemViewHolder(parent);
        // The checkbox reads its item from the view tag, which bindValue sets on every bind, so a
        // recycled holder always reports the item it currently shows.
        vHolder.getBinding().cbxPick.setOnClickListener((v)->setSelected((TData) v.getTag()));
        return vHolder;
    }

    public TData getSelected() {
        return Utils.firstOrDefault(Utils.where(items,true,(item, s) -> item.isSelected()));
    }
    /**
     * Only the item equal to the argument stays selected, and passing null clears every item.
     */
    public void setSelected(TData selected) {
        for (ISelecteableData item : items) {
            item.setSelected(item.equals(selected));
        }
        notifyDataSetChanged();
    }

    @Override
    public void bindValue(ItemPickItemBinding binding, TData data, int position) {
        binding.lblName.setText(data.toString());
        binding.cbxPick.setTag(data);
        binding.cbxPick.setChecked(data.isSelected());
    }
}
