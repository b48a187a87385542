/*
 * Shows alternative catalog items in cells half the screen wide, fetching the details of any item
 * that arrives without an id. While an item has no id, its cell shows a spinner and asks that
 * item's ItemCatalogRequestProcessor, looked up by handle, to fetch the product. On success the
 * processor copies the fetched fields into the list item. On a logical error or failure it removes
 * the item from the list instead. Either way it then calls customNotifyDataSetChanged, which
 * redraws and brings the processor map in line with the list. A static map of in-flight handles,
 * shared by every adapter instance, is checked before each request and cleared by the finish
 * callback.
 */
package net.milevik.shop.catalog.ui.adapters;

import android.app.Activity;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.milevik.dtos.catalog.ItemCatalogDto;
import net.milevik.dtos.catalog.ItemCatalogListDto;
import net.milevik.lib.presentation.adapter.SimpleBaseRecyclerViewAdapter;
import net.milevik.lib.utilities.Utils;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.rest.catalog.Impl.GetProductByHandleRest;
import net.milevik.shop.catalog.ui.controllers.PriceComparedController;
import net.milevik.shop.databinding.ItemItemCollectionBinding;
import net.milevik.shop.main.IMilevikBaseActivity;

public class ItemAlternativesAdapter extends SimpleBaseRecyclerViewAdapter<ItemItemCollectionBinding, ItemCatalogListDto> {

    // Handles with a request currently in flight, shared across adapter instances
    private static final HashMap<String, String> requests = new HashMap<>(0);
    /**
     * One request processor per item handle, looked up by bindValue. Items that share a handle
     * overwrite each other here, so only the last such item gets a processor.
     */
    private final HashMap<String, ItemCatalogRequestProcessor> doRequest = new HashMap<>(0);
    private final Activity activity;
    private final IRepoParametro repoParametro;
    private final IMilevikBaseActivity milevikBaseActivity;
    /**
     * Cell width in pixels, half the screen width; for example, a 1080-pixel display gives 540. It
     * is applied to each newly created view holder.
     */
    private int itemWidth = 0;

    public ItemAlternativesAdapter(IMilevikBaseActivity milevikBaseActivity, Activity activity, IRepoParametro repoParametro, List<ItemCatalogListDto> items) {
        super(ItemItemCollectionBinding.class, items);
        for (ItemCatalogListDto item : items) {
            // Each processor receives the list passed in here. Its error callbacks remove items
            // from that list, and its doRequest locks on it.
            doRequest.put(item.getHandle(), new ItemCatalogRequestProcessor(new GetProductByHandleRest(activity, repoParametro), item, items, this));
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Integer division, so an odd width rounds down: 1081 gives 540.
        this.itemWidth = displayMetrics.widthPixels / 2;
        this.repoParametro = repoParametro;
        this.activity = activity;
        this.milevikBaseActivity = milevikBaseActivity;
    }

    /**
     * Redraws first, then adds processors for handles new to the list and drops those whose handle
     * has gone. Processors for handles still present are kept, so they continue to point at the
     * item object they were built with.
     */
    public void customNotifyDataSetChanged() {
        notifyDataSetChanged();
        // Locks the processor map so that adding and removing keys happen as one step.
        synchronized (doRequest) {
            for (ItemCatalogListDto item : items) {
                if (!doRequest.containsKey(item.getHandle())) {
                    doRequest.put(item.getHandle(), new ItemCatalogRequestProcessor(new GetProductByHandleRest(activity, repoParametro), item, items, this));
                }
            }

            // Drop processors whose handle is no longer in the list
            Iterator<String> handles = doRequest.keySet().iterator();
            while (handles.hasNext()) {
                String handle = handles.next();
                // Removing through the iterator avoids a ConcurrentModificationException while
                // walking the key set. The handle array is rebuilt for every key, so the cost
                // grows with keys times items.
                if (!Utils.contains(handle, Utils.Convert(items, (i) -> i.getHandle()).toArray(new String[items.size()]))) {
                    handles.remove();
                }
            }
        }
    }

    @Override
    protected BindingViewHolder createItemViewHolder(ViewGroup parent) {
        BindingViewHolder bindingViewHolder = super.createItemViewHolder(parent);
        // Strike-through is added once per holder rather than on each bind, since holders are
        // reused across positions.
        bindingViewHolder.getBinding().lblPriceCompare.setPaintFlags(bindingViewHolder.getBinding().lblPriceCompare.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ViewGroup.LayoutParams layoutParams = bindingViewHolder.itemView.getLayoutParams();
        layoutParams.width = this.itemWidth;
        bindingViewHolder.itemView.setLayoutParams(layoutParams);
        return bindingViewHolder;
    }

    @Override
    public void bindValue(ItemItemCollectionBinding binding, ItemCatalogListDto value, int position) {
        // A null id marks an item whose details are not loaded yet. INVISIBLE keeps the content's
        // space in the layout while the spinner shows. If no processor exists for the handle, the
        // spinner simply stays.
        if (!Utils.isNotNull(value.getId())) {
            binding.lyContent.setVisibility(View.INVISIBLE);
            showView(binding.progress);
            ItemCatalogRequestProcessor itemCatalogRequestProcessor = this.doRequest.get(value.getHandle());
            if (itemCatalogRequestProcessor != null) {
                itemCatalogRequestProcessor.doRequest();
            }
        } else {
            binding.lblTitle.setText(value.getTitle());
            PriceComparedController.processPrice(milevikBaseActivity, value.getPrice(), value.getCompareAtPrice(), binding.lblPrice, binding.lblPriceCompare, binding.lblPriceCompareLabel, value.getTags());

            // Stores whatever setImageSrc returns back into the item's image URL.
            value.setImageUrl(binding.imgLogo.setImageSrc(value.getImageUrl()));
            showView(binding.lyContent);
            hideView(binding.progress);
        }
    }

    /**
     * Fetches one item's product by handle and writes the result into that item or removes it from
     * the list. It is static, so it reaches the adapter only through the reference it is given.
     */
    public static class ItemCatalogRequestProcessor {

        private final GetProductByHandleRest getProductByHandleRest;
        private final ItemCatalogListDto catalogList;
        private final ItemAlternativesAdapter adapter;
        private final List<ItemCatalogListDto> items;

        public ItemCatalogRequestProcessor(GetProductByHandleRest getProductByHandleRest, ItemCatalogListDto catalogList, List<ItemCatalogListDto> items, ItemAlternativesAdapter adapter) {
            this.getProductByHandleRest = getProductByHandleRest;
            this.catalogList = catalogList;
            this.adapter = adapter;
            this.items = items;
        }

        /**
         * bindValue can call this many times for the same unloaded item. A request starts only if
         * the handle is absent from the shared in-flight map, and the handle is recorded once get
         * has been called.
         */
        private void doRequest() {
            synchronized (items) {
                if (!requests.containsKey(this.catalogList.getHandle())) {
                    this.getProductByHandleRest.setiSuccessCallback((handle, response, message) -> {
                        try {
                            ItemCatalogDto data = response.getData();
                            this.catalogList.setCompareAtPrice(data.getCompareAtPrice());
                            this.catalogList.setPrice(data.getPrice());
                            this.catalogList.setDescription(data.getDescription());
                            this.catalogList.setImageUrl(data.getImageUrl());
                            this.catalogList.setTags(data.getTags());
                            this.catalogList.setTitle(data.getTitle());
                            this.catalogList.setVariantId(data.getVariantId());
                            // Once the id is non-null, the next bind takes the content branch
                            // instead of requesting again.
                            this.catalogList.setId(data.getId());
                            adapter.customNotifyDataSetChanged();
                        } catch (Exception ex) {
                            Utils.onException(ex);
                        }
                    }).setiErrorLogicoCallback((handle, dataResponse, exception) -> {
                        try {
                            // After removal, the refresh also discards this item's processor,
                            // because its handle is no longer in the list.
                            this.items.remove(this.catalogList);
                            adapter.customNotifyDataSetChanged();
                        } catch (Exception ex) {
                            Utils.onException(ex);
                        }
                    }).setiFailureCallback(() -> {
                        try {
                            this.items.remove(this.catalogList);
                            adapter.customNotifyDataSetChanged();
                        } catch (Exception ex) {
                            Utils.onException(ex);
                        }
                    }).<GetProductByHandleRest>setiFinishCallback(() -> {
                        try {
                            synchronized (requests) {
                                // Clearing the handle lets a later bind request it again if the
                                // item still has no id.
                                requests.remove(this.catalogList.getHandle());
                            }
                        } catch (Exception ex) {
                            Utils.onException(ex);
                        }
                    }).get(this.catalogList.getHandle());
                    synchronized (requests) {
                        requests.put(this.catalogList.getHandle(), this.catalogList.getHandle());
                    }
                }
            }
        }
    }

}
