/*
 * Shows recommended products as cards whose width divides the screen into a given number of
 * columns. Each card shows its title, a price pair formatted by PriceComparedController, and an
 * image.
 */
package net.milevik.shop.catalog.ui.adapters;

import android.app.Activity;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import java.util.List;

import net.milevik.dtos.catalog.ProductRecommendationDto;
import net.milevik.lib.presentation.adapter.SimpleBaseRecyclerViewAdapter;
import net.milevik.shop.catalog.ui.controllers.PriceComparedController;
import net.milevik.shop.databinding.ItemItemCollectionBinding;
import net.milevik.shop.main.IMilevikBaseActivity;

public class ItemRecommendedAdapter extends SimpleBaseRecyclerViewAdapter<ItemItemCollectionBinding, ProductRecommendationDto> {
    private final int itemWidth;
    private final IMilevikBaseActivity milevikBaseActivity;

    public ItemRecommendedAdapter(IMilevikBaseActivity milevikBaseActivity, Activity activity,
                                  List<ProductRecommendationDto> items, int columns) {
        super(ItemItemCollectionBinding.class, items);

        final DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Integer division: 1080 px with 3 columns gives 360 px per card. A columns value of 0
        // throws ArithmeticException.
        this.itemWidth = displayMetrics.widthPixels / columns;
        this.milevikBaseActivity = milevikBaseActivity;
    }

    @Override
    protected BindingViewHolder createItemViewHolder(ViewGroup parent) {
        final BindingViewHolder holder = super.createItemViewHolder(parent);
        // Adds strike-through to the compare-at price label, then forces the card to the column
        // width.
        holder.getBinding().lblPriceCompare.setPaintFlags(holder.getBinding().lblPriceCompare.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        final ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        layoutParams.width = this.itemWidth;
        holder.itemView.setLayoutParams(layoutParams);
        return holder;
    }

    @Override
    public void bindValue(ItemItemCollectionBinding itemBinding, ProductRecommendationDto item, int position) {
        itemBinding.lblTitle.setText(item.getTitle());

        PriceComparedController.processPrice(
                this.milevikBaseActivity, item.getPrice(), item.getCompareAtPrice(),
                itemBinding.lblPrice, itemBinding.lblPriceCompare,
                itemBinding.lblPriceCompareLabel, item.getTags());

        // Unlike the other adapters, the value returned by setImageSrc is not stored back into the
        // item.
        itemBinding.imgLogo.setImageSrc(item.getImageUrl());
    }
}
