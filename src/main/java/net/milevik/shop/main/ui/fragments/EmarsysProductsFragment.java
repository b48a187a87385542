/*
 * Shows a horizontal row of recommended products from the Emarsys predict SDK. If no shared
 * EmarsysHomeRecommendationMultiple was set, it requests its own recommendations through
 * EmarsysController. Otherwise it subscribes to the shared source with its criteria. Both paths
 * end in onFragmentSuccess, which fills the adapter, may deduce a title from category paths, and
 * stores the first product id and title in collectionInfoParam. "View more" posts that parameter
 * and opens either a collection list or a list of converted recommendations. Tapping a product
 * opens its detail, either from the adapter's cache or after loading it by handle.
 */
package net.milevik.shop.main.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.emarsys.predict.api.model.Product;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.milevik.dtos.catalog.CategoryDto;
import net.milevik.dtos.catalog.CollectionInfoPostDto;
import net.milevik.dtos.catalog.ItemCatalogDto;
import net.milevik.dtos.catalog.ItemCatalogListDto;
import net.milevik.lib.utilities.Utils;
import net.milevik.param.catalog.GetCollectionInfoParam;
import net.milevik.shop.R;
import net.milevik.shop.catalog.ui.adapters.ItemEmarsysDirectAdapter;
import net.milevik.shop.catalog.ui.fragments.EmarsysItemListFragment;
import net.milevik.shop.catalog.ui.fragments.ItemCatalogListFragment;
import net.milevik.shop.catalog.ui.fragments.ItemDetailFragment;
import net.milevik.shop.databinding.FragmentHomeEmarsysCollectionBinding;
import net.milevik.shop.main.IMainListener;
import net.milevik.shop.main.controllers.EmarsysController;
import net.milevik.shop.main.controllers.EmarsysHomeRecommendationMultiple;
import net.milevik.shop.main.controllers.IEmarsysRecommendationsListener;
import net.milevik.shop.plataform.ui.MilevikFragment;

public class EmarsysProductsFragment extends MilevikFragment<FragmentHomeEmarsysCollectionBinding,
        IMainListener> {
    /**
     * Bundle keys for the arguments that onViewCreated reads back.
     */
    public static final String CriteriaKey = "CriteriaKey";
    public static final String TypeKey = "TypeKey";
    public static final String TitleKey = "TitleKey";
    public static final String LimitKey = "LimitKey";
    public static final String DeduceTitleKey = "DeduceTitleKey";
    public static final String CartItemFcbsKey = "CartItemFcbsKey";
    private int limit;
    private String type;
    private String criteria;
    private boolean deduceTitle;
    private List<EmarsysController.CartItemFcb> cartItemFcbs;


    private ItemEmarsysDirectAdapter itemCatalogListAdapter;

    /**
     * Filled by onFragmentSuccess with the first product's id and any deduced title. openMore then
     * sends it, and it is also used to build the CategoryDto for the fallback list.
     */
    private GetCollectionInfoParam collectionInfoParam = new GetCollectionInfoParam();
    /**
     * Not kept in the arguments bundle. If the system recreates the fragment through its default
     * constructor, this field is null and onViewCreated takes the self-request path.
     */
    private EmarsysHomeRecommendationMultiple emarsysHomeRecommendationMultiple;

    public static EmarsysProductsFragment newInstance(String title,
                                                      String criteria,
                                                      String type,
                                                      int limit,
                                                      boolean deduceTitle,
                                                      EmarsysHomeRecommendationMultiple emarsysHomeRecommendationMultiple) {
        Bundle args = new Bundle();
        args.putString(TitleKey, title);
        args.putInt(LimitKey, limit);
        args.putString(CriteriaKey, criteria);
        args.putString(TypeKey, type);
        args.putBoolean(DeduceTitleKey, deduceTitle);

        EmarsysProductsFragment fragment = new EmarsysProductsFragment();
        fragment.setArguments(args);
        fragment.setEmarsysHomeRecommendationMultiple(emarsysHomeRecommendationMultiple);
        return fragment;
    }

    public void setEmarsysHomeRecommendationMultiple(EmarsysHomeRecommendationMultiple emarsysHomeRecommendationMultiple) {
        this.emarsysHomeRecommendationMultiple = emarsysHomeRecommendationMultiple;
    }

    @Override
    protected FragmentHomeEmarsysCollectionBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean isAttached) {
        return FragmentHomeEmarsysCollectionBinding.inflate(inflater, container, isAttached);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments are read each time a view is created, so the fields match the bundle again
        // after the view is recreated.
        limit = requireArguments().getInt(LimitKey);
        criteria = requireArguments().getString(CriteriaKey);
        type = requireArguments().getString(TypeKey);
        deduceTitle = requireArguments().getBoolean(DeduceTitleKey);
        cartItemFcbs = requireArguments().getParcelableArrayList(CartItemFcbsKey);

        String title = requireArguments().getString(TitleKey);
        binding.lblTitle.setText(title);

        itemCatalogListAdapter = new ItemEmarsysDirectAdapter(listener, requireActivity());
        binding.rvItems.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.lblTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.black));
        binding.rvItems.setAdapter(itemCatalogListAdapter);
        binding.lblViewMore.setOnClickListener(this::openMore);
        itemCatalogListAdapter.setOnItemClickListener((view1, product, __) -> openItem(product));

        // With no shared source, the fragment fetches on its own, using limit as the size of the
        // request.
        if (emarsysHomeRecommendationMultiple == null){
            // The request is posted 100 ms later on the RecyclerView rather than run right away.
            binding.rvItems.postDelayed(this::requestCollection, 100);
        } else {
            // The content stays hidden until results arrive. onFailure does nothing, so on failure
            // the row simply stays hidden.
            hideView(binding.content);
            emarsysHomeRecommendationMultiple.Subscribe(criteria, new IEmarsysRecommendationsListener() {
                @Override
                public void onSuccess(List<Product> data) {
                    // The shared source may return more products than this row wants. For example,
                    // with limit 10 and 15 products, only subList(0, 10) is shown.
                    if (data.size() > limit){
                        onFragmentSuccess(data.subList(0, limit));
                    }else {
                        onFragmentSuccess(data);
                    }

                }

                @Override
                public void onFailure() {

                }
            });
        }

        setSemiboldTypeFace(binding.lblTitle);
    }

    private void openMore(View view) {
        // Sends collectionInfoParam, so it depends on onFragmentSuccess having stored a product id
        // first. Failures and logical errors are only logged; on success the response data goes to
        // openCollectionDetail.
        listener.getActivityComponent().collectionInfoPost()
                .setiFailureCallback(() -> Log.d("GetCollectionInfoPostRest", "setiFailureCallback"))
                .setiErrorLogicoCallback((message, code, errors) -> Log.d("setiErrorLogicoCallback", "setiFailureCallback"))
                .<net.milevik.repository.rest.catalog.Impl.GetCollectionInfoPostRest>setiSuccessCallback((message, dto, code) -> openCollectionDetail(dto.getData()))
                .get("Obteniendo infomación de categoría...", collectionInfoParam);
    }

    private void openCollectionDetail(CollectionInfoPostDto collectionInfoPostDto) {

        // A null collection means the server returned no collection for this product. The fallback
        // asks for up to 200 recommendations of the same type and criteria under a progress
        // dialog.
        if (collectionInfoPostDto == null){
            listener.getProgressDialog().setMessage("Obteniendo Productos...");
            listener.getProgressDialog().show();

            try {


                IEmarsysRecommendationsListener iEmarsysRecommendationsListener = new IEmarsysRecommendationsListener() {
                    @Override
                    public void onSuccess(List<Product> data) {

                        listener.getProgressDialog().dismiss();

                        // Products with no price are skipped. For example, 200 products with 3
                        // unpriced gives 197 rows. Handle, id and variant id all take the product
                        // id. Compare-at price takes the MSRP or null, every row is marked
                        // available, and tags are left empty.
                        List<ItemCatalogListDto> itemCatalogListDtos = new ArrayList<>(data.size());

                        for (Product product: data) {
                            if (product.getPrice() != null){
                                ItemCatalogListDto temp = new ItemCatalogListDto();
                                temp.setHandle(product.getProductId());
                                temp.setTitle(product.getTitle());
                                temp.setId(product.getProductId());
                                temp.setDescription("");
                                temp.setImageUrl(product.getImageUrl() != null
                                        ? product.getImageUrl().toString()
                                        : null);
                                temp.setPrice(product.getPrice().doubleValue());
                                temp.setCompareAtPrice(product.getMsrp() != null
                                        ? product.getMsrp().doubleValue()
                                        : null);
                                temp.setAvailable(true);
                                temp.setVariantId(product.getProductId());
                                temp.setTags(new ArrayList<>(0));

                                itemCatalogListDtos.add(temp);
                            }
                        }

                        // The list is added over this screen and pushed on the back stack, so Back
                        // returns here. Its category is built from the stored product id and
                        // title.
                        getParentFragmentManager().beginTransaction()
                                .setCustomAnimations(R.anim.push_right_in,
                                        R.anim.push_right_out,
                                        R.anim.push_left_in,
                                        R.anim.push_left_out)
                                .add(R.id.frame_fragment, EmarsysItemListFragment.newInstance(new CategoryDto(collectionInfoParam.getProductId(), collectionInfoParam.getTituloColeccion()), itemCatalogListDtos), "ItemCatalogListFragment")
                                .addToBackStack("ItemCatalogListFragment")
                                .commit();
                    }

                    @Override
                    public void onFailure() {
                        listener.getProgressDialog().dismiss();
                    }
                };

                EmarsysController.getRecommendationsAsync(type, 200,  iEmarsysRecommendationsListener, cartItemFcbs, criteria);
            }catch (Exception e){
                Utils.onException(e);
                listener.getProgressDialog().dismiss();
            }
        } else {
            // A collection is known, so the regular catalog list opens using its handle and title.
            getParentFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.push_right_in,
                            R.anim.push_right_out,
                            R.anim.push_left_in,
                            R.anim.push_left_out)
                    .add(R.id.frame_fragment, ItemCatalogListFragment.newInstance(new CategoryDto(collectionInfoPostDto.getHandle(), collectionInfoPostDto.getTitle())), "ItemCatalogListFragment")
                    .addToBackStack("ItemCatalogListFragment")
                    .commit();
        }
    }

    private void requestCollection() {
        try {
            // The row is hidden while loading. onFailure does nothing, so a failed request leaves
            // it hidden.
            hideView(binding.content);

            IEmarsysRecommendationsListener iEmarsysRecommendationsListener = new IEmarsysRecommendationsListener() {
                @Override
                public void onSuccess(List<Product> data) {
                    onFragmentSuccess(data);
                }

                @Override
                public void onFailure() {

                }
            };

            EmarsysController.getRecommendationsAsync(type, limit, iEmarsysRecommendationsListener, cartItemFcbs, criteria);
        } catch (Exception e) {
            Utils.onException(e);
        }
    }

    private void onFragmentSuccess(List<Product> data) {
        try{
            // An empty result hides the whole row, including "View more".
            if (!data.isEmpty()) {
                Product product = data.get(0);
                // Only the first product's id is kept; openMore later uses it to look up the
                // collection.
                collectionInfoParam.setProductId(product.getProductId());

                itemCatalogListAdapter.setProducts(data);

                if (deduceTitle){
                    String title = deduceTitle(data);

                    // A null or empty deduced title leaves the title from the arguments in place.
                    if (Utils.isNotNullEmpty(title)){
                        binding.lblTitle.setText(title);
                        collectionInfoParam.setTituloColeccion(title);
                    }

                }

                showView(binding.lblViewMore);
                showView(binding.content);
            } else {
                hideView(binding.content);
            }
        }catch (Exception e){
            Utils.onException(e);
        }
    }

    // Finds the category shared by all products' category paths; null if any product has none
    private String deduceTitle(List<Product> product) {
        // Narrows a running list of category names product by product, keeping the order of the
        // first product's path. If a product shares none of them, the previous list is kept
        // unchanged rather than emptied. For example, [Salud, Vitaminas] then [Salud, Bebé] gives
        // [Salud], and a later [Hogar] still leaves [Salud].
        List<String> result = new ArrayList<>();
        for (Product item: product
        ) {
            if (Utils.isNullOrEmpty(item.getCategoryPath()))
                return null;

            List<String> categories = new ArrayList<>();

            // A path like "Salud>Vitaminas|Suplementos" is split on ">" and then on "|", giving
            // [Salud, Vitaminas, Suplementos].
            for (String string: item.getCategoryPath().split(">")
                 ) {
                categories.addAll(Arrays.asList(string.split("\\|")));
            }

            if (result.isEmpty()){
                result.addAll(categories);
            } else {
                List<String> coincidence = new ArrayList<>();
                for (String string: result
                ) {
                    if (categories.contains(string)) {
                        coincidence.add(string);
                    }
                }
                if (!coincidence.isEmpty()){
                    result = coincidence;
                }
            }
        }

        // Returns the earliest remaining name in path order, or null when the input list is empty.
        return !result.isEmpty() ? result.get(0) : null;
    }

    //region OpenItem

    private void openItem(ItemCatalogDto itemCatalogDto, Product data) {
        // The click is tracked before navigating. The tag includes the product id, so each product
        // gets its own back stack entry.
        EmarsysController.trackRecommendationClick(data);
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.push_right_in, R.anim.push_right_out, R.anim.push_left_in, R.anim.push_left_out)
                .add(R.id.frame_fragment, ItemDetailFragment.newInstance(itemCatalogDto), "ItemDetailFragmentEmarsys" + data.getProductId())
                .addToBackStack("ItemDetailFragmentEmarsys" + data.getProductId())
                .commit();
    }

    private void openItem(Product data) {
        // The adapter's cache is keyed by product id. On a miss, the product is fetched using its
        // id as the handle, stored in the cache, and then opened. Errors are only logged, so
        // nothing opens.
        ItemCatalogDto itemCatalogDto = itemCatalogListAdapter.getCacheDictionary().get(data.getProductId());

        if (itemCatalogDto == null){
            getActivityComponent()
                    .productByHandle()
                    .setiSuccessCallback((message, dtoResponseGenericRest, code) -> {
                        itemCatalogListAdapter.getCacheDictionary().put(data.getProductId(), dtoResponseGenericRest.getData());
                        openItem(dtoResponseGenericRest.getData(), data);
                    })
                    .setiErrorLogicoCallback((message, code, errors) -> {
                        Log.d("GetProductByHandleRest", "setiFailureCallback");
                    })
                    .<net.milevik.repository.rest.catalog.Impl.GetProductByHandleRest>setiFailureCallback(() -> {
                        Log.d("GetProductByHandleRest", "setiFailureCallback");
                    })
                    .get("Obteniendo producto...", data.getProductId());
        }else {
            openItem(itemCatalogDto, data);
        }
    }
    //endregion
}
