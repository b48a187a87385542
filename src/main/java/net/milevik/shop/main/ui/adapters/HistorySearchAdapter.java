/*
 * Recycler adapter for past search entries, each with a delete button wired through the object
 * given to the constructor. The current criteria is passed to TextHelper when building each label.
 */
package net.milevik.shop.main.ui.adapters;

import android.view.ViewGroup;

import java.util.List;

import net.milevik.lib.presentation.adapter.SimpleBaseRecyclerViewAdapter;
import net.milevik.lib.utilities.TextHelper;
import net.milevik.lib.utilities.Utils;
import net.milevik.lib.utilities.interfaces.IHistorySearch;
import net.milevik.shop.databinding.ItemHistorySearchBinding;

public class HistorySearchAdapter extends SimpleBaseRecyclerViewAdapter<ItemHistorySearchBinding, IHistorySearch> {

    private final Object object;
    private String criteria;

    public HistorySearchAdapter(Object object, List<IHistorySearch> items) {
        super(ItemHistorySearchBinding.class, items);

        this.object = object;
    }
    /**
     * Does not refresh rows, so new criteria only appear as rows rebind. It is null until first
     * set.
     */
    public void setCriteria(String criteria) {
        this.criteria = criteria;
    }

    @Override
    protected BindingViewHolder createItemViewHolder(ViewGroup parent) {
        BindingViewHolder holder = super.createItemViewHolder(parent);
        // Hands the delete button to the click helper once per new view holder rather than on
        // every bind.
        Utils.asignarOnClicksListerner(this.object, holder.getBinding().btnDelete);
        return holder;
    }

    @Override
    public void bindValue(ItemHistorySearchBinding binding, IHistorySearch item, int position) {
        binding.lblText.setText(TextHelper.buildText(binding.lblText.getContext(), criteria, item.getText()));
        // The tag carries the bound entry so the delete handler can tell which entry was pressed.
        binding.btnDelete.setTag(item);
    }
}
