/*
 * Shows a horizontal strip of recommended products that arrive with only a product id, and fetches
 * each product's catalog details lazily when its row is first bound. setProducts wraps every
 * Product in an EmarsysItemListDto whose catalog entry holds just the handle.
 * customNotifyDataSetChanged then registers one ItemCatalogRequestProcessor per unloaded handle in
 * the doRequest map. bindValue shows a spinner for rows without an id and starts that row's
 * processor. The processor reads the static cache or calls GetProductByHandleRest, copies the
 * result into the row, and refreshes the adapter; a logic error or failure removes the row
 * instead.
 */
package net.milevik.shop.catalog.ui.adapters;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.emarsys.predict.api.model.Product;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.milevik.dtos.catalog.ItemCatalogDto;
import net.milevik.dtos.catalog.ItemCatalogListDto;
import net.milevik.lib.presentation.adapter.SimpleBaseRecyclerViewAdapter;
import net.milevik.lib.utilities.CacheDictionary;
import net.milevik.lib.utilities.Utils;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.rest.catalog.Impl.GetProductByHandleRest;
import net.milevik.shop.catalog.ui.controllers.PriceComparedController;
import net.milevik.shop.databinding.ItemItemCollectionBinding;
import net.milevik.shop.main.IMilevikBaseActivity;

public class ItemEmarsysRecommendationAdapter extends SimpleBaseRecyclerViewAdapter<ItemItemCollectionBinding, ItemEmarsysRecommendationAdapter.EmarsysItemListDto> {
    /**
     * Keyed by product handle and filled by onSuccess; being static, it is shared by every adapter
     * instance, so a product fetched once is reused from the cache.
     */
    private static final CacheDictionary<String, ItemCatalogDto> cacheDictionary = new  CacheDictionary(true, 300);
    private final Activity activity;
    private final IRepoParametro repoParametro;
    /**
     * Maps a handle to its processor so each handle gets at most one. It is also the lock used
     * while processors are registered and while a processor starts its fetch.
     */
    private final HashMap<String, ItemCatalogRequestProcessor> doRequest;
    private int itemWidth;

    private final IMilevikBaseActivity milevikBaseActivity;

    public  ItemEmarsysRecommendationAdapter(IMilevikBaseActivity milevikBaseActivity, Activity activity,
                                             IRepoParametro repoParametro){
        super(ItemItemCollectionBinding.class, new ArrayList<EmarsysItemListDto>());
        this.doRequest = new HashMap<>(0);
        this.itemWidth = 0;

        // Item width comes from the full display width; on a 1080 px screen, 1080 / 2.2 = 490.9,
        // truncated to 490 px per item.
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Roughly two items visible per screen width
        this.itemWidth = (int) (displayMetrics.widthPixels / 2.2);

        this.repoParametro = repoParametro;
        this.activity = activity;
        this.milevikBaseActivity = milevikBaseActivity;
    }

    /**
     * Replaces all rows. Each new catalog entry has only its handle, taken from the product id, so
     * its id is empty and the row counts as not yet loaded.
     */
    public void setProducts(List<Product> products) {
        this.items.clear();
        this.items.addAll(Utils.Convert(products, (product) -> {
            final ItemCatalogListDto itemCatalogListDto = new ItemCatalogListDto();
            itemCatalogListDto.setHandle(product.getProductId());
            return new EmarsysItemListDto(itemCatalogListDto, product);
        }));

        this.customNotifyDataSetChanged();
    }

    /**
     * Registers a processor for each row that still lacks an id. Handles already in the map are
     * skipped, so repeated calls or a repeated product id reuse the existing processor.
     */
    public void customNotifyDataSetChanged() {
        synchronized (this.doRequest)
        {
            for (final EmarsysItemListDto itemList : this.items) {
                if(!Utils.isNullOrEmpty(itemList.getItemCatalogList().getId()))
                    continue;

                if (this.doRequest.containsKey(itemList.getItemCatalogList().getHandle()))
                    continue;

                // The processor is keyed by handle but given the product id; the two match because
                // setProducts copies the product id into the handle.
                final ItemCatalogRequestProcessor processor = new ItemCatalogRequestProcessor(
                        new GetProductByHandleRest(this.activity, this.repoParametro),
                        itemList.getProduct().getProductId(),
                        this
                );
                this.doRequest.put(itemList.getItemCatalogList().getHandle(), processor);
            }
        }

        // Notifies outside the lock; the rebinding that follows is what calls bindValue and starts
        // the requests.
        super.notifyDataSetChanged();
    }

    @Override
    protected BindingViewHolder createItemViewHolder(ViewGroup parent) {
        final BindingViewHolder holder = super.createItemViewHolder(parent);
        // Adds strike-through to the compare-at price label while keeping its other paint flags.
        holder.getBinding().lblPriceCompare.setPaintFlags(holder.getBinding().lblPriceCompare.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Each item view gets the fixed width computed in the constructor, whatever its layout
        // specifies.
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        layoutParams.width = this.itemWidth;
        holder.itemView.setLayoutParams(layoutParams);

        return holder;
    }

    @Override
    public void bindValue(ItemItemCollectionBinding itemBinding, ItemEmarsysRecommendationAdapter.EmarsysItemListDto item, int position) {
        // Margins give the strip wider outer edges: the first row gets 15 on the left, the last 15
        // on the right, and the rest 5 all round. With a single row, position 0 takes the first
        // branch, giving left 15 and right 5.
        final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) itemBinding.lyContent.getLayoutParams();
        if(position == 0){
            Utils.setMargins(lp, itemBinding.lyContent.getContext(), 15, 5, 5, 5);
        }else if(position == this.items.size()-1){
            Utils.setMargins(lp, itemBinding.lyContent.getContext(), 5, 5, 15, 5);
        }else{
            Utils.setMargins(lp, itemBinding.lyContent.getContext(), 5, 5, 5, 5);
        }

        itemBinding.lyContent.setLayoutParams(lp);

        final ItemCatalogListDto value = item.getItemCatalogList();

        // Here a row counts as loaded once its id is non-null, which is the point at which
        // onSuccess has run for it.
        if (Utils.isNotNull(value.getId())) {
            itemBinding.lblTitle.setText(value.getTitle());

            PriceComparedController.processPrice(
                    this.milevikBaseActivity, value.getPrice(), value.getCompareAtPrice(),
                    itemBinding.lblPrice, itemBinding.lblPriceCompare,
                    itemBinding.lblPriceCompareLabel, value.getTags());

            // The image height is fixed at 130 dp, converted to pixels for this screen's density.
            final ViewGroup.LayoutParams layoutParams = itemBinding.imgLogo.getLayoutParams();
            layoutParams.height = Utils.dpToPx(itemBinding.imgLogo.getContext(), 130);
            itemBinding.imgLogo.setLayoutParams(layoutParams);

            // Whatever setImageSrc returns is stored back as the row's image URL.
            value.setImageUrl(itemBinding.imgLogo.setImageSrc(value.getImageUrl()));
            showView(itemBinding.lyContent);
            hideView(itemBinding.progress);
        } else {
            // INVISIBLE keeps the content's layout space, so the card keeps its size while the
            // spinner shows.
            itemBinding.lyContent.setVisibility(View.INVISIBLE);
            showView(itemBinding.progress);
            // The processor can be null if the rows were changed without
            // customNotifyDataSetChanged; the spinner then stays.
            final ItemCatalogRequestProcessor processor = this.doRequest.get(value.getHandle());
            if(processor != null)
                processor.doRequest();
        }
    }

    /**
     * Pairs the catalog entry, which onSuccess fills in, with the source Product, whose id is used
     * to find the row again.
     */
    public static class EmarsysItemListDto {
        public EmarsysItemListDto(ItemCatalogListDto itemCatalogList, Product product) {
            this.itemCatalogList = itemCatalogList;
            this.product = product;
        }

        private ItemCatalogListDto itemCatalogList;

        public Product getProduct() {
            return product;
        }

        public void setProduct(Product product) {
            this.product = product;
        }

        private Product product;

        public ItemCatalogListDto getItemCatalogList() {
            return itemCatalogList;
        }

        public void setItemCatalogList(ItemCatalogListDto itemCatalogList) {
            this.itemCatalogList = itemCatalogList;
        }
    }

    /**
     * Fetches one product's details by handle and writes them into the adapter's matching row,
     * using the shared cache when possible.
     */
    public static class ItemCatalogRequestProcessor {

        private final GetProductByHandleRest getProductByHandleRest;
        private final String itemHandle;
        private final ItemEmarsysRecommendationAdapter adapter;

        public ItemCatalogRequestProcessor(GetProductByHandleRest getProductByHandleRest,
                                           String itemHandle,
                                           ItemEmarsysRecommendationAdapter adapter) {
            this.getProductByHandleRest = getProductByHandleRest;
            this.itemHandle = itemHandle;

            this.adapter = adapter;
        }

        /**
         * Finds the first row whose product id equals the handle and copies the fetched fields
         * into its catalog entry. If no row matches, item is null and the next line throws; both
         * callers catch that.
         */
        private void onSuccess(ItemCatalogDto dto) {
            final EmarsysItemListDto item = Utils.firstOrDefault(this.adapter.items, this.itemHandle,
                    (EmarsysItemListDto itemFiltro, String innerItemHandle) -> {
                        return itemFiltro.product.getProductId().equals(innerItemHandle);
                    });

            final ItemCatalogListDto value = item.getItemCatalogList();
            value.setCompareAtPrice(dto.getCompareAtPrice());
            value.setPrice(dto.getPrice());
            value.setDescription(dto.getDescription());
            value.setImageUrl(dto.getImageUrl());
            value.setTags(dto.getTags());
            value.setTitle(dto.getTitle());
            value.setVariantId(dto.getVariantId());
            value.setId(dto.getId());

            // The raw response is cached under the handle, so later binds of the same product skip
            // the network call.
            cacheDictionary.put(value.getHandle(), dto);
        }

        /**
         * Stops repeated binds of the same row from starting overlapping requests. It is cleared
         * by the finish callback or after the cache path.
         */
        private Boolean requesting = false;

        /**
         * The requesting check runs before the lock is taken; only the cache lookup and the start
         * of the request happen under it.
         */
        private void doRequest() {
            if (this.requesting)
                return;

            this.requesting = true;
            synchronized (this.adapter.doRequest) {

                final ItemCatalogDto cache = cacheDictionary.get(this.itemHandle);

                if (cache == null) {
                    // On a cache miss, the callbacks are wired and then the fetch starts with
                    // get(handle).
                    this.getProductByHandleRest
                            .setiSuccessCallback((response, data, handle) -> {
                                try {
                                    onSuccess( data.getData());
                                }
                                catch (Exception ex) {
                                    Utils.onException(ex);
                                }
                            })
                            .setiErrorLogicoCallback((response, data, handle) -> {
                                try {
                                    final EmarsysItemListDto item = Utils.firstOrDefault(this.adapter.items, this.itemHandle,
                                            (EmarsysItemListDto itemFiltro, String innerItemHandle) -> {
                                                return itemFiltro.product.getProductId().equals(innerItemHandle);
                                            });

                                    if (item != null) {
                                        this.adapter.items.remove(item);
                                    }
                                }
                                catch (Exception ex) {
                                    Utils.onException(ex);
                                }
                            })
                            .setiFailureCallback(() -> {
                                try {
                                    final EmarsysItemListDto item = Utils.firstOrDefault(this.adapter.items, this.itemHandle,
                                            (EmarsysItemListDto itemFiltro, String innerItemHandle) -> {
                                                return itemFiltro.product.getProductId().equals(innerItemHandle);
                                            });

                                    if (item != null) {
                                        this.adapter.items.remove(item);
                                    }
                                }
                                catch (Exception ex) {
                                    Utils.onException(ex);
                                }
                            })
                            .<GetProductByHandleRest>setiFinishCallback(() -> {
                                this.requesting = false;
                                this.adapter.notifyDataSetChanged();
                            })
                            .get(this.itemHandle);
                }
                else {
                    try {
                        this.onSuccess(cache);
                        // Posted rather than called directly: doRequest runs from inside
                        // bindValue, and RecyclerView rejects change notifications while it is
                        // binding or laying out.
                        new Handler(Looper.getMainLooper()).post(this.adapter::notifyDataSetChanged);
                    }
                    catch (Exception ex) {
                        Utils.onException(ex);
                    }
                    // Reset even if onSuccess threw, so a later bind can try again.
                    this.requesting = false;
                }
            }
        }
    }
}
