/*
 * Recycler adapter for home collection tiles, each a third of the screen wide, showing a
 * normalised image and the collection title. When an item has no title but has a handle, bindValue
 * fetches the title through either a scraping request or a REST request, chosen by a remote flag.
 * The item's requesting flag keeps duplicate requests from starting, and the item is redrawn when
 * the title arrives.
 */
package net.milevik.shop.main.ui.adapters;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;

import java.util.List;

import net.milevik.dtos.catalog.CollectionInfoDto;
import net.milevik.dtos.home.CollectionListDetailDto;
import net.milevik.lib.presentation.adapter.SimpleBaseRecyclerViewAdapter;
import net.milevik.lib.utilities.Utils;
import net.milevik.repository.rest.catalog.Impl.GetCollectionInfoRest;
import net.milevik.repository.rest.catalog.Impl.GetCollectionInfoWebScrappingRest;
import net.milevik.shop.R;
import net.milevik.shop.databinding.ItemHomeCollectionListBinding;
import net.milevik.shop.main.IMilevikBaseActivity;

public class HomeCollectionListAdapter extends SimpleBaseRecyclerViewAdapter<ItemHomeCollectionListBinding, CollectionListDetailDto> {

    private final IMilevikBaseActivity milevikActivity;
    private final int itemWidth;

    public HomeCollectionListAdapter(Activity activity, List<CollectionListDetailDto> items, IMilevikBaseActivity milevikActivity) {
        super(ItemHomeCollectionListBinding.class, items);
        this.milevikActivity = milevikActivity;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Computed once from the display at construction; for example, a 1080 px wide screen gives
        // 360 px per item.
        this.itemWidth = displayMetrics.widthPixels / 3;
    }

    @Override
    protected BindingViewHolder createItemViewHolder(ViewGroup parent) {
        BindingViewHolder holder = super.createItemViewHolder(parent);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Applied to each newly created holder, so recycled holders keep the width without any
        // per-bind work.
        layoutParams.width = itemWidth;
        holder.itemView.setLayoutParams(layoutParams);
        return holder;
    }

    @Override
    public void bindValue(ItemHomeCollectionListBinding binding, CollectionListDetailDto item, int position) {
        String imagen = item.getImagen();
        if (Utils.isNotNullEmpty(imagen)) {
            // Collapses a quadruple slash to a double, then swaps the image-scheme prefix for the
            // remotely configured base, so prefix + "a.png" becomes base + "a.png". Null or empty
            // values pass through unchanged to setImageSrc.
            imagen = imagen.replace("////", "//")
                    .replace("shopify://shop_images/", milevikActivity.getRemoteString(R.string.shopify_image_replace));
        }

        if (Utils.isNotNullEmpty(item.getCollectionTitle())) {

            binding.lblText.setText(item.getCollectionTitle());
            showView(binding.lblText);
        } else {
            invisibleView(binding.lblText);
            // Fetch the missing title once; the item is redrawn when it arrives
            if (Utils.isNotNullEmpty(item.getCollectionHandle())
                    && !item.getRequesting()) {
                // Only the exact remote value "1" selects the scraping request, which also
                // receives the remote-string repository and a collection-info cache.
                if("1".equals(milevikActivity.getRemoteString(R.string.web_scrapping_enabled))) {
                    new GetCollectionInfoWebScrappingRest(binding.lblText.getContext(), milevikActivity.getApplicationComponent().repoRemoteString(), milevikActivity.getApplicationComponent().cacheDictionaryFactory().getCacheCollectionInfoDictionary()) {
                        @Override
                        protected void onSuccessData(CollectionInfoDto model) throws Exception {
                            item.setRequesting(false);
                            item.setCollectionTitle(model.getTitle());

                            notifyItemChanged(position);
                        }
                    }.setiFinishCallback(() -> {
                        item.setRequesting(false);
                    }).<GetCollectionInfoWebScrappingRest>setiFailureCallback(() -> {
                        Log.d("GetCollectionInfoRest", "setiFailureCallback");
                    }).get(item.getCollectionHandle());
                } else {
                    new GetCollectionInfoRest(binding.lblText.getContext(), milevikActivity.getApplicationComponent().repoParametro())
                            .setiFinishCallback(() -> {
                                item.setRequesting(false);
                            }).setiFailureCallback(() -> {
                                Log.d("GetCollectionInfoRest", "setiFailureCallback");
                            }).<GetCollectionInfoRest>setiSuccessCallback((id, model, statusCode) -> {
                                item.setRequesting(false);
                                item.setCollectionTitle(model.getData().getTitle());

                                notifyItemChanged(position);
                            }).get(item.getCollectionHandle());
                }

                // Set right after issuing the request, so binds that run before it finishes skip
                // this item.
                item.setRequesting(true);
            }
        }

        binding.imgLogo.setImageSrc(imagen);
    }
}
