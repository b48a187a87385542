/*
 * Shows Emarsys Predict products in cells sized to the screen width divided by 2.2. setProducts
 * replaces the whole list and redraws. Binding sets per-position side margins, fills in the title
 * and price, and loads the image at a fixed height. A static cache dictionary is shared by every
 * instance and exposed through getCacheDictionary.
 */
package net.milevik.shop.catalog.ui.adapters;

import android.app.Activity;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.emarsys.predict.api.model.Product;

import java.util.ArrayList;
import java.util.List;

import net.milevik.dtos.catalog.ItemCatalogDto;
import net.milevik.lib.presentation.adapter.SimpleBaseRecyclerViewAdapter;
import net.milevik.lib.utilities.CacheDictionary;
import net.milevik.lib.utilities.Utils;
import net.milevik.shop.catalog.ui.controllers.PriceComparedController;
import net.milevik.shop.databinding.ItemItemCollectionBinding;
import net.milevik.shop.main.IMilevikBaseActivity;

public class ItemEmarsysDirectAdapter extends SimpleBaseRecyclerViewAdapter<ItemItemCollectionBinding, Product> {

    private static final CacheDictionary<String, ItemCatalogDto> cacheDictionary = new CacheDictionary<>(true, 300);
    private final IMilevikBaseActivity milevikBaseActivity;
    private int itemWidth = 0;

    public ItemEmarsysDirectAdapter(IMilevikBaseActivity milevikBaseActivity, Activity activity) {
        super(ItemItemCollectionBinding.class, new ArrayList<>());
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // For example, 1080 / 2.2 is about 490.9, which the cast truncates to 490.
        this.itemWidth = (int) (displayMetrics.widthPixels / 2.2);
        this.milevikBaseActivity = milevikBaseActivity;
    }

    public CacheDictionary<String, ItemCatalogDto> getCacheDictionary() {
        return cacheDictionary;
    }

    /**
     * Replaces the contents of the adapter's own list rather than keeping the caller's list.
     */
    public void setProducts(List<Product> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    protected BindingViewHolder createItemViewHolder(ViewGroup parent) {
        BindingViewHolder bindingViewHolder = super.createItemViewHolder(parent);
        bindingViewHolder.getBinding().lblPriceCompare.setPaintFlags(bindingViewHolder.getBinding().lblPriceCompare.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ViewGroup.LayoutParams layoutParams = bindingViewHolder.itemView.getLayoutParams();
        layoutParams.width = this.itemWidth;
        bindingViewHolder.itemView.setLayoutParams(layoutParams);
        return bindingViewHolder;
    }

    @Override
    public void bindValue(ItemItemCollectionBinding binding, Product value, int position) {
        // The cast requires lyContent's parent to be a LinearLayout; otherwise it throws a
        // ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.lyContent.getLayoutParams();

        // The first cell gets a 15 left margin and the last a 15 right margin, with 5 everywhere
        // else. With a single product, only the first branch applies, so that cell's right margin
        // is 5.
        if (position == 0) {
            Utils.setMargins(params, binding.lyContent.getContext(), 15, 5, 5, 5);
        } else if (position == this.items.size() - 1) {
            Utils.setMargins(params, binding.lyContent.getContext(), 5, 5, 15, 5);
        } else {
            Utils.setMargins(params, binding.lyContent.getContext(), 5, 5, 5, 5);
        }
        binding.lyContent.setLayoutParams(params);

        binding.lblTitle.setText(value.getTitle());

        // A missing price is shown as 0, and a missing MSRP is passed as null. An empty tag list
        // is passed because products carry no tags here.
        PriceComparedController.processPrice(milevikBaseActivity, value.getPrice() != null ? value.getPrice().doubleValue() : 0, value.getMsrp() != null ? value.getMsrp().doubleValue() : null, binding.lblPrice, binding.lblPriceCompare, binding.lblPriceCompareLabel, new ArrayList<>());

        ViewGroup.LayoutParams prm = binding.imgLogo.getLayoutParams();
        // The image height is fixed at 130 dp, converted to pixels for the current display.
        prm.height = Utils.dpToPx(binding.imgLogo.getContext(), 130);
        binding.imgLogo.setLayoutParams(prm);
        // Passes the URL as text, or null when the product has none.
        binding.imgLogo.setImageSrc(value.getImageUrl() != null ? value.getImageUrl().toString() : null);
        showView(binding.lyContent);
        hideView(binding.progress);
    }

}
