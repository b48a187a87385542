/*
 * Shows a search result list in which positions 0 and 1 are fixed header rows and later positions
 * are product rows handled by the base adapter. Position 0 holds a recommendation header
 * configured once at creation with the criteria, the Emarsys settings and the fragment manager.
 * Position 1 shows a result count that treats the first two list entries as headers. The list
 * therefore needs placeholder entries at those two positions, since header binding still reads
 * getItem(position). The criteria also shape each product title.
 */
package net.milevik.shop.catalog.ui.adapters;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.MessageFormat;
import java.util.List;

import net.milevik.dtos.catalog.ItemCatalogListDto;
import net.milevik.dtos.setting.EmarsysConfigDto;
import net.milevik.lib.presentation.adapter.RecyclerViewBaseAdapter;
import net.milevik.lib.utilities.TextHelper;
import net.milevik.shop.R;
import net.milevik.shop.catalog.ui.controllers.PriceComparedController;
import net.milevik.shop.databinding.FragmentItemEmarsysHeaderBinding;
import net.milevik.shop.databinding.FragmentItemListHeaderBinding;
import net.milevik.shop.databinding.ItemItemBinding;
import net.milevik.shop.databinding.ItemMoreBinding;
import net.milevik.shop.main.IMilevikBaseActivity;

public class ItemListAdapter extends RecyclerViewBaseAdapter<ItemItemBinding, ItemMoreBinding, ItemCatalogListDto> {
    /**
     * Header view types sit just under Integer.MAX_VALUE and differ from each other; the types the
     * base adapter returns for other rows must not equal them.
     */
    public final static int HEADER = 0x7FFFFFFD;
    public final static int EMARSYS_HEADER = 0x7FFFFFFC;

    private final IMilevikBaseActivity milevikBaseActivity;
    private FragmentManager fragmentManager;
    private final EmarsysConfigDto emarsysConfig;

    /**
     * Takes effect for product rows on their next bind. The recommendation header reads it only
     * when it is created.
     */
    public void setCriteria(String criteria) {
        this.criteria = criteria;
    }

    private String criteria;

   public  ItemListAdapter(IMilevikBaseActivity milevikBaseActivity,
                           List<ItemCatalogListDto> list, FragmentManager fragmentManager,
                           EmarsysConfigDto emarsysConfig){

        super(ItemItemBinding.class, ItemMoreBinding.class, list);
        this.milevikBaseActivity = milevikBaseActivity;
        this.fragmentManager = fragmentManager;
        this.emarsysConfig = emarsysConfig;
    }

    /**
     * Header types get their own holders; every other type, including the base adapter's loading
     * row, is built by the superclass.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER) {
            return this.createHeadViewHolder(parent);
        } else if (viewType == EMARSYS_HEADER) {
            return this.createEmarsysHeadViewHolder(parent);
        }

        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * Header positions are fixed by index, whatever the list data at those positions holds.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return EMARSYS_HEADER;
        } else if (position == 1) {
            return HEADER;
        }

        return super.getItemViewType(position);
    }


    /**
     * The view type is recomputed from the position so the holder can be cast to the header class
     * that onCreateViewHolder built for it.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int typeView = this.getItemViewType(position);

        if (typeView == HEADER) {
            BindingHeadViewHolder headViewHolder = (BindingHeadViewHolder) holder;
            this.bindHeader(headViewHolder.getBinding(), this.getItem(position), position);
        } else if (typeView == EMARSYS_HEADER) {
            BindingEmarsysHeadViewHolder headViewHolder = (BindingEmarsysHeadViewHolder) holder;
            this.bindHeader(headViewHolder.getBinding(), this.getItem(position), position);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public ItemCatalogListDto newInstanceItem() {
        return new ItemCatalogListDto();
    }

    /**
     * The loading row takes no data, so nothing is bound to it.
     */
    @Override
    public void bindLoadingViewHolder(ItemMoreBinding binding, int position) {

    }

    @Override
    protected BindingViewHolder createItemViewHolder(ViewGroup parent) {
        final BindingViewHolder holder = super.createItemViewHolder(parent);
        // Adds strike-through to the compare-at price label while keeping its other paint flags.
        holder.getBinding().lblPriceCompare.setPaintFlags(holder.getBinding().lblPriceCompare.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        return holder;
    }

    protected BindingHeadViewHolder createHeadViewHolder(ViewGroup parent) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final FragmentItemListHeaderBinding binding = FragmentItemListHeaderBinding.inflate(layoutInflater, parent, false);
        final BindingHeadViewHolder holder = new BindingHeadViewHolder(binding);

        binding.getRoot().setTag(holder);
        return holder;
    }

    /**
     * The recommendation view is configured once, here, from the current criteria, config and
     * fragment manager; later setCriteria or setFragmentManager calls do not reach a header
     * already created.
     */
    protected BindingEmarsysHeadViewHolder createEmarsysHeadViewHolder(ViewGroup parent) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final FragmentItemEmarsysHeaderBinding binding = FragmentItemEmarsysHeaderBinding.inflate(layoutInflater, parent, false);
        final BindingEmarsysHeadViewHolder holder = new BindingEmarsysHeadViewHolder(binding);

        binding.getRoot().setTag(holder);
        binding.emarsys.setCriteria(this.criteria);
        binding.emarsys.setShowCriteria(true);
        binding.emarsys.setEmarsysConfig(this.emarsysConfig, this.fragmentManager);
        binding.emarsys.configure();

        return holder;
    }

    /**
     * The count excludes the two header entries; with 12 entries the label shows 10. With one
     * entry or none it shows the loading text instead, and with exactly two it shows 0.
     */
    private void bindHeader(FragmentItemListHeaderBinding binding, ItemCatalogListDto value, int position) {
        if (this.items.size() > 1) {
            // The first two entries are the header rows
            binding.lblResultCount.setText(MessageFormat.format("{0}{1}{2}",
                    this.milevikBaseActivity.getRemoteString(R.string.item_list_items_count0),
                    (this.items.size() - 2), this.milevikBaseActivity.getRemoteString(R.string.item_list_items_count1)));
        }
        else {
            binding.lblResultCount.setText(this.milevikBaseActivity.getRemoteString(R.string.item_list_loading));
        }

        binding.tltResults.setText(this.milevikBaseActivity.getRemoteString(R.string.item_list_results));
    }

    /**
     * Intentionally empty: all setup for this header happens in createEmarsysHeadViewHolder.
     */
    private void bindHeader(FragmentItemEmarsysHeaderBinding binding, ItemCatalogListDto value, int position) {
    }

    @Override
    public void bindValue(ItemItemBinding binding, ItemCatalogListDto value, int position) {
        // The title text is built by TextHelper from the current criteria together with the
        // product title.
        binding.lblTitle.setText(TextHelper.buildText(binding.lblTitle.getContext(), this.criteria, value.getTitle()));

        PriceComparedController.processPrice(
                this.milevikBaseActivity, value.getPrice(), value.getCompareAtPrice(),
                binding.lblPrice, binding.lblPriceCompare,
                binding.lblPriceCompareLabel, value.getTags());

        value.setImageUrl(binding.imgLogo.setImageSrc(value.getImageUrl()));

        // The sold-out label shows only when availability is explicitly false; a null value is
        // treated like available.
        if (value.isAvailable() != null && !value.isAvailable()) showView(binding.lblAgotado);
        else hideView(binding.lblAgotado);
    }

    /**
     * Affects only recommendation headers created after this call.
     */
    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Holds the recommendation header binding for position 0.
     */
    public static class BindingEmarsysHeadViewHolder extends RecyclerView.ViewHolder {

        protected FragmentItemEmarsysHeaderBinding binding;

        public BindingEmarsysHeadViewHolder(FragmentItemEmarsysHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public FragmentItemEmarsysHeaderBinding getBinding() {
            return binding;
        }

        public void setBinding(FragmentItemEmarsysHeaderBinding binding) {
            this.binding = binding;
        }
    }

    /**
     * Holds the result-count header binding for position 1.
     */
    public static class BindingHeadViewHolder extends RecyclerView.ViewHolder {

        protected FragmentItemListHeaderBinding binding;

        public BindingHeadViewHolder(FragmentItemListHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public FragmentItemListHeaderBinding getBinding() {
            return binding;
        }

        public void setBinding(FragmentItemListHeaderBinding binding) {
            this.binding = binding;
        }
    }
}
