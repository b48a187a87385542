/*
 * Binds catalog items in a list whose optional loading row comes from the base adapter. When an
 * Emarsys config is given, positions 0 and 1 become two header rows: a recommendations header and
 * a category title header. getItemViewType maps those positions to sentinel view types.
 * onCreateViewHolder builds dedicated holders for those types, and onBindViewHolder skips binding
 * them, so header content is fixed when the holder is created. Category and tag names are read
 * only at that point, so setCategoryName and setTagName must be called before the headers are
 * created. Cell width is taken from the screen width divided by a given ratio, or left to the
 * layout when the ratio is null.
 */
package net.milevik.shop.catalog.ui.adapters;

import android.app.Activity;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.milevik.dtos.catalog.ItemCatalogListDto;
import net.milevik.dtos.setting.EmarsysConfigDto;
import net.milevik.lib.presentation.adapter.RecyclerViewBaseAdapter;
import net.milevik.lib.utilities.TextHelper;
import net.milevik.lib.utilities.Utils;
import net.milevik.shop.catalog.ui.controllers.PriceComparedController;
import net.milevik.shop.databinding.FragmentItemEmarsysHeaderBinding;
import net.milevik.shop.databinding.ItemItemCollectionBinding;
import net.milevik.shop.databinding.ItemItemCollectionHeaderBinding;
import net.milevik.shop.databinding.ItemMoreBinding;
import net.milevik.shop.main.IMilevikBaseActivity;

public class ItemCatalogListAdapter extends RecyclerViewBaseAdapter<ItemItemCollectionBinding, ItemMoreBinding, ItemCatalogListDto> {

    /**
     * Sentinel view types for the two headers. They must not match any type the base adapter
     * returns.
     */
    public static final int HEADER = Integer.MAX_VALUE - 4;
    public static final int EMARSYS_HEADER = Integer.MAX_VALUE - 3;
    private final IMilevikBaseActivity milevikBaseActivity;
    private final FragmentManager fragmentManager;
    private final EmarsysConfigDto emarsysConfig;
    /**
     * Null means cells keep their layout width.
     */
    private Integer itemWidth = null;
    /**
     * The single Emarsys header holder, created once and returned on every later request for that
     * view type.
     */
    private BindingEmarsysHeadViewHolder bindingEmarsysHeadViewHolder = null;
    private String categoryName;
    private String tagName;

    public ItemCatalogListAdapter(IMilevikBaseActivity milevikBaseActivity, Activity activity, List<ItemCatalogListDto> items, Double ratioTabsForItem, FragmentManager fragmentManager, EmarsysConfigDto emarsysConfig) {
        super(ItemItemCollectionBinding.class, ItemMoreBinding.class, items);
        this.milevikBaseActivity = milevikBaseActivity;
        if (ratioTabsForItem != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // For example, 1080 pixels with a ratio of 2.5 gives 432. The cast truncates any
            // fraction.
            this.itemWidth = (int) (displayMetrics.widthPixels / ratioTabsForItem);
        }
        this.fragmentManager = fragmentManager;
        this.emarsysConfig = emarsysConfig;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    @Override
    public int getItemViewType(int position) {
        // Headers exist only when a config is present; without one, every position falls through
        // to the base adapter's types.
        if (position == 0 && this.emarsysConfig != null) {
            return EMARSYS_HEADER;
        }
        if (position == 1 && this.emarsysConfig != null) {
            return HEADER;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // Header rows are skipped here because their content was set in createHeadViewHolder or
        // createEmarsysHeadViewHolder.
        if (!((viewType == EMARSYS_HEADER || viewType == HEADER) && this.emarsysConfig != null)) {
            super.onBindViewHolder(holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == HEADER && this.emarsysConfig != null) {
            return createHeadViewHolder(parent);
        } else if (viewType == EMARSYS_HEADER && this.emarsysConfig != null) {
            return createEmarsysHeadViewHolder(parent);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public ItemCatalogListDto newInstanceItem() {
        return new ItemCatalogListDto();
    }

    @Override
    protected BindingViewHolder createItemViewHolder(ViewGroup parent) {
        BindingViewHolder bindingViewHolder = super.createItemViewHolder(parent);
        bindingViewHolder.getBinding().lblPriceCompare.setPaintFlags(bindingViewHolder.getBinding().lblPriceCompare.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        if (itemWidth != null) {
            ViewGroup.LayoutParams layoutParams = bindingViewHolder.itemView.getLayoutParams();
            layoutParams.width = this.itemWidth;
            bindingViewHolder.itemView.setLayoutParams(layoutParams);
        }
        return bindingViewHolder;
    }

    protected BindingItemItemHeadViewHolder createHeadViewHolder(ViewGroup parent) {
        ItemItemCollectionHeaderBinding binding = ItemItemCollectionHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        BindingItemItemHeadViewHolder bindingViewHolder = new BindingItemItemHeadViewHolder(binding);
        binding.getRoot().setTag(bindingViewHolder);

        // Hides the whole title block when there is no category name.
        if (this.emarsysConfig == null || !Utils.isNotNullEmpty(this.categoryName)) {
            bindingViewHolder.binding.lyHeaderTitle.setVisibility(View.GONE);
        } else {
            if (Utils.isNotNullEmpty(emarsysConfig.getTitleCategory())) {
                String title = emarsysConfig.getTitleCategory();
                // Fills the config's "{categoria}" placeholder: a title of "Lo mejor de
                // {categoria}" with category "Zapatos" becomes "Lo mejor de Zapatos".
                bindingViewHolder.binding.lblHeaderTitle.setText(title.replace("{categoria}", this.categoryName));
                showView(bindingViewHolder.binding.lblHeaderTitle);
            } else {
                hideView(bindingViewHolder.binding.lblHeaderTitle);
            }
            bindingViewHolder.binding.lyHeaderTitle.setVisibility(View.VISIBLE);
        }
        return bindingViewHolder;
    }

    protected BindingEmarsysHeadViewHolder createEmarsysHeadViewHolder(ViewGroup parent) {
        // Only the first call inflates and configures the header, so the criteria are fixed by the
        // tag or category name set at that moment.
        if (bindingEmarsysHeadViewHolder == null) {
            FragmentItemEmarsysHeaderBinding binding = FragmentItemEmarsysHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            bindingEmarsysHeadViewHolder = new BindingEmarsysHeadViewHolder(binding);
            binding.getRoot().setTag(bindingEmarsysHeadViewHolder);

            // A non-empty tag name takes precedence over the category name as the criteria.
            if (Utils.isNotNullEmpty(this.tagName)) {
                binding.emarsys.setCriteria(this.tagName);
            } else {
                binding.emarsys.setCriteria(this.categoryName);
            }

            binding.emarsys.setEmarsysConfig(this.emarsysConfig, this.fragmentManager);
            binding.emarsys.setShowCriteriaPlain(true);
            // Runs after the criteria, config and plain-criteria flag are set.
            binding.emarsys.configure();
        }
        return bindingEmarsysHeadViewHolder;
    }

    @Override
    public void bindValue(ItemItemCollectionBinding binding, ItemCatalogListDto value, int position) {
        binding.lblTitle.setText(TextHelper.buildText(binding.lblTitle.getContext(), "", value.getTitle()));
        PriceComparedController.processPrice(milevikBaseActivity, value.getPrice(), value.getCompareAtPrice(), binding.lblPrice, binding.lblPriceCompare, binding.lblPriceCompareLabel, value.getTags());

        value.setImageUrl(binding.imgLogo.setImageSrc(value.getImageUrl()));

        // isAvailable is nullable. Only an explicit false shows the sold-out label, and null is
        // treated as available.
        if (value.isAvailable() != null && !value.isAvailable()) {
            showView(binding.lblAgotado);
        } else {
            hideView(binding.lblAgotado);
        }
    }

    @Override
    public void bindLoadingViewHolder(ItemMoreBinding binding, int position) {
    }

    /**
     * Wraps the Emarsys header binding so its views are reachable from the holder.
     */
    public static class BindingEmarsysHeadViewHolder extends RecyclerView.ViewHolder {

        protected FragmentItemEmarsysHeaderBinding binding;

        public BindingEmarsysHeadViewHolder(@NonNull FragmentItemEmarsysHeaderBinding binding) {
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
     * Wraps the category title header binding so its views are reachable from the holder.
     */
    public static class BindingItemItemHeadViewHolder extends RecyclerView.ViewHolder {

        protected ItemItemCollectionHeaderBinding binding;

        public BindingItemItemHeadViewHolder(@NonNull ItemItemCollectionHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemItemCollectionHeaderBinding getBinding() {
            return binding;
        }

        public void setBinding(ItemItemCollectionHeaderBinding binding) {
            this.binding = binding;
        }
    }
}
