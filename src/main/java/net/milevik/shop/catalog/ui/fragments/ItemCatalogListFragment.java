/*
 * Shows a category's items as a paginated two-column grid under a horizontal row of collection
 * tags, with a header giving the category, subcategory and item count. The factory methods pack
 * the category and an optional subcategory into the arguments. onViewCreated reads them back,
 * wires both lists, starts the first item page and fetches the tags. callRest, the scroll listener
 * and onRefresh share the paging state in page, hasMoreSkip, nextPage and tmpNextPage, plus a
 * generation counter that drops results from superseded requests. Picking a tag rewrites
 * subCategory and restarts from page one; item taps and search results add new fragments on the
 * back stack.
 */
package net.milevik.shop.catalog.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import net.milevik.dtos.catalog.CategoryDto;
import net.milevik.dtos.catalog.CollectionTitleHandleDto;
import net.milevik.dtos.catalog.ItemCatalogListDto;
import net.milevik.dtos.catalog.SubCategoryDto;
import net.milevik.dtos.core.ListPageDto;
import net.milevik.dtos.customer.address.CustomerAddressDto;
import net.milevik.dtos.location.CityDto;
import net.milevik.dtos.rest.ApiResponseDto;
import net.milevik.dtos.setting.EmarsysConfigDto;
import net.milevik.lib.utilities.GlobalApp;
import net.milevik.lib.utilities.StringTypeFaceSpanBuilder;
import net.milevik.lib.utilities.Utils;
import net.milevik.shop.R;
import net.milevik.shop.catalog.ui.adapters.CollectionTagAdapter;
import net.milevik.shop.catalog.ui.adapters.ItemCatalogListAdapter;
import net.milevik.shop.databinding.FragmentItemCollectionListBinding;
import net.milevik.shop.main.IMainListener;
import net.milevik.shop.main.controllers.EmarsysController;
import net.milevik.shop.main.ui.HistorySeachActivity;
import net.milevik.shop.plataform.ui.MilevikFragment;

/**
 * Implements OnRefreshListener so that the swipe gesture and tag selection both restart loading
 * through the same onRefresh path.
 */
public class ItemCatalogListFragment extends MilevikFragment<FragmentItemCollectionListBinding, IMainListener> implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Argument keys under which the factories store the parcelled CategoryDto and SubCategoryDto
     * that onViewCreated reads back.
     */
    public static final String CategoryKey = "CategoryKey";
    public static final String SubCategoryKey = "SubCategoryKey";
    protected ItemCatalogListAdapter adapter;
    protected CollectionTagAdapter collectionTagAdapter;
    /**
     * Handed to the adapter at creation and then changed in place; every add or clear here is
     * followed by notifyDataSetChanged. When an Emarsys config exists, the first two entries are
     * empty DTOs.
     */
    protected final List<ItemCatalogListDto> items = new ArrayList<>(0);
    /**
     * Backs collectionTagAdapter; onSuccess replaces its whole contents whenever a non-empty tag
     * list arrives.
     */
    protected final List<CollectionTitleHandleDto> titleHandles = new ArrayList<>(0);
    /**
     * Page size sent with every item request.
     */
    protected int limit = 50;
    /**
     * Set from the last response's next flag. While false, callRest returns at once, and the
     * scroll listener does not call it, until onRefresh sets it back to true.
     */
    protected boolean hasMoreSkip = true;
    /**
     * One-based number of the page to request next; it goes up only in the success path.
     */
    protected int page = 1;
    /**
     * False means the next callRest is a first-page load: it clears the list and shows the
     * shimmer. True means it appends behind a loading footer.
     */
    protected boolean nextPage;
    /**
     * Holds the next flag from the latest successful page until onCallRestFinish copies it into
     * nextPage, so nextPage stays false for the whole of a first-page request.
     */
    protected boolean tmpNextPage;
    /**
     * Incremented by onRefresh. Each request captures the value it saw, and its success and finish
     * callbacks run only if the value is still the same.
     */
    private int requestGeneration;
    /**
     * A two-column GridLayoutManager despite its name; the scroll listener reads visible positions
     * from it.
     */
    protected GridLayoutManager linearLayoutManager;
    protected LinearLayoutManager tagLinearLayoutManager;
    protected CategoryDto category;
    protected SubCategoryDto subCategory;
    private EmarsysConfigDto config;

    public static ItemCatalogListFragment newInstance(CategoryDto category) {
        ItemCatalogListFragment activity = new ItemCatalogListFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(CategoryKey, category);
        activity.setArguments(arguments);
        return activity;
    }

    public static ItemCatalogListFragment newInstance(CategoryDto category, SubCategoryDto subCategory) {
        ItemCatalogListFragment activity = new ItemCatalogListFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(CategoryKey, category);
        arguments.putParcelable(SubCategoryKey, subCategory);
        activity.setArguments(arguments);
        return activity;
    }

    /**
     * When subCategoryTitle is non-empty, builds a SubCategoryDto with that title, an empty tag
     * and the category's handle, so category must be non-null in that case. An empty or null title
     * leaves the subcategory out.
     */
    public static ItemCatalogListFragment newInstance(CategoryDto category, String subCategoryTitle) {
        ItemCatalogListFragment activity = new ItemCatalogListFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(CategoryKey, category);
        if (Utils.isNotNullEmpty(subCategoryTitle)) {
            SubCategoryDto subCategoryDto = new SubCategoryDto();
            subCategoryDto.setTag("");
            subCategoryDto.setTitulo(subCategoryTitle);
            subCategoryDto.setHandle(category.getHandle());
            arguments.putParcelable(SubCategoryKey, subCategoryDto);
        }
        activity.setArguments(arguments);
        return activity;
    }

    @Override
    protected FragmentItemCollectionListBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup container, boolean attachToParent) {
        return FragmentItemCollectionListBinding.inflate(layoutInflater, container, attachToParent);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The arguments are required here; subCategory may come back null when the category-only
        // factory was used.
        category = requireArguments().getParcelable(CategoryKey);
        subCategory = requireArguments().getParcelable(SubCategoryKey);

        // The two empty DTOs are added only when this config is found, and callRest adds them
        // again each time it clears the list.
        config = EmarsysController.getTypeConfig("category_emarsys");
        if (config != null) {
            items.add(new ItemCatalogListDto());
            items.add(new ItemCatalogListDto());
        }
        adapter = new ItemCatalogListAdapter(listener, requireActivity(), items, null, getParentFragmentManager(), config);
        linearLayoutManager = new GridLayoutManager(requireContext(), 2);
        linearLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // These two adapter view types span both grid columns; every other view type takes
                // one column.
                switch (adapter.getItemViewType(position)) {
                    case 2147483643:
                    case 2147483644:
                        return 2;  // Ocupa todo el ancho de la fila
                    default:
                        return 1;  // De lo contrario, cada item ocupa un solo espacio
                }
            }
        });
        binding.rvItems.setLayoutManager(linearLayoutManager);
        binding.rvItems.setAdapter(adapter);

        collectionTagAdapter = new CollectionTagAdapter(titleHandles);
        tagLinearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.rvTags.setLayoutManager(tagLinearLayoutManager);
        binding.rvTags.setAdapter(collectionTagAdapter);

        collectionTagAdapter.setOnItemClickListener((view1, dto, position) -> {

            // Keeps the current subcategory's handle and title. Without a subcategory it falls
            // back to the category handle and an empty title, and the clicked tag's handle becomes
            // the filter.
            String handle = "";
            String title = "";
            if (subCategory != null) {
                handle = subCategory.getHandle();
                title = subCategory.getTitulo();
            } else if (category != null) {
                handle = category.getHandle();
            }
            subCategory = new SubCategoryDto();
            subCategory.setHandle(handle);
            subCategory.setTitulo(title);
            subCategory.setTag(dto.getHandle());

            collectionTagAdapter.setSelected(dto);
            // Clears the grid and reloads from page one with the new tag, dropping any request
            // still in flight through the generation check.
            onRefresh();
        });
        binding.swpRefresh.setOnRefreshListener(this);
        // add rather than replace keeps this fragment alive under the detail screen, so going back
        // returns to the same scroll position and loaded pages.
        adapter.setOnItemClickListener((view12, dto, position) -> getParentFragmentManager().beginTransaction()
                .setCustomAnimations(
                        R.anim.push_right_in,
                        R.anim.push_right_out,
                        R.anim.push_left_in,
                        R.anim.push_left_out
                )
                .add(
                        R.id.frame_fragment,
                        ItemDetailFragment
                                .newInstance(dto),
                        "ItemDetailFragment"
                )
                .addToBackStack("ItemDetailFragment")
                .commit());
        binding.btnBack.setOnClickListener(view2 -> requireActivity().onBackPressed());
        binding.btnBarcode.setOnClickListener(v1 -> openHistorySearch(true));
        binding.btnSearch.setOnClickListener(v -> openHistorySearch(false));

        // isSkiped always returns true, so the scroll listener is always attached and the first
        // page is always requested here.
        if (isSkiped()) {
            binding.rvItems.addOnScrollListener(mRecyclerViewOnScrollListener);
            callRest();
        }

        binding.rvItems.setNestedScrollingEnabled(false);

        // loadAddress only calls notifyDataSetChanged on the adapter; the session address and city
        // are not used by it.
        loadAddress(listener.getApplicationComponent().repoSession().getCustomerAddress(), listener.getApplicationComponent().repoSession().getCity());

        setTitleAndSubtitle(Utils.replaceLineSeparatorWithSpace(Utils.ifNull(category, new CategoryDto()).getTitulo()),
                Utils.replaceLineSeparatorWithSpace(Utils.ifNull(subCategory, new SubCategoryDto("")).getTitulo())
        );
        // The tag request uses the category handle and falls back to the subcategory's handle only
        // when that is empty. The header stacks its labels vertically only when a subcategory is
        // present.
        String handle = category.getHandle();
        if (subCategory != null) {
            if (Utils.isNullOrEmpty(handle))
                handle = subCategory.getHandle();
            binding.header.lyCategory.setOrientation(LinearLayout.VERTICAL);
        } else {
            binding.header.lyCategory.setOrientation(LinearLayout.HORIZONTAL);
        }
        // The remote flag value "1" selects the web-scraping tag source; any other value uses the
        // standard one. Both routes show the tag shimmer while loading, hide it on finish, pass
        // the tags to onSuccess, and only log failures.
        if ("1".equals(listener.getRemoteString(R.string.web_scrapping_enabled))) {
            listener.getActivityComponent().collectionTagsWebScrapping()
                    .setiFinishCallback(
                            () -> {
                                binding.rvTags.hideShimmerAdapter();
                            }

                    )
                    .<net.milevik.repository.rest.catalog.Impl.GetCollectionTagsWebScrappingRest>setiShowProgressDialog(
                            sequence -> {
                                binding.rvTags.showShimmerAdapter();
                            }

                    )
                    .<net.milevik.repository.rest.catalog.Impl.GetCollectionTagsWebScrappingRest>setiSuccessTCallback((list, dto, snackBar) -> {
                        onSuccess(dto.getTags());
                    }).setiFailureCallback(
                            () -> Log.d("GetCollectionTagsRest", "setiFailureCallback")
                    ).<net.milevik.repository.rest.catalog.Impl.GetCollectionTagsWebScrappingRest>setiErrorLogicoCallback(
                            (list, dto, snackBar) -> Log.d("GetCollectionTagsRest", "setiErrorLogicoCallback")
                    ).get(handle);
        } else {
            listener.getActivityComponent().collectionTags()
                    .setiFinishCallback(
                            () -> {
                                binding.rvTags.hideShimmerAdapter();
                            }

                    )
                    .setiShowProgressDialog(
                            sequence -> {
                                binding.rvTags.showShimmerAdapter();
                            }

                    )
                    .setiSuccessCallback((list, dto, snackBar) -> {
                        onSuccess(dto.getData().getTags());
                    }).setiFailureCallback(
                            () -> Log.d("GetCollectionTagsRest", "setiFailureCallback")
                    ).<net.milevik.repository.rest.catalog.Impl.GetCollectionTagsRest>setiErrorLogicoCallback(
                            (list, dto, snackBar) -> Log.d("GetCollectionTagsRest", "setiErrorLogicoCallback")
                    ).get(handle);
        }
    }

    /**
     * An empty result hides the tag row but leaves titleHandles and the adapter as they were.
     */
    private void onSuccess(List<CollectionTitleHandleDto> tags) {
        if (tags.isEmpty())
            hideView(binding.rvTags);
        else {
            titleHandles.clear();
            titleHandles.addAll(tags);
            collectionTagAdapter.notifyDataSetChanged();

            if (subCategory != null && Utils.isNotNullEmpty(subCategory.getTag())) {
                // Case-insensitive match of the current tag against each tag handle. For example,
                // a tag "Ofertas" selects the tag whose handle is "ofertas", and the row scrolls
                // to that tag's index.
                CollectionTitleHandleDto dto = Utils.find(titleHandles, subCategory.getTag().toLowerCase(), (collectionTitleHandleDto, s) -> collectionTitleHandleDto.getHandle().toLowerCase().equals(s), null);
                if (dto != null) {
                    collectionTagAdapter.setSelected(dto);
                    int i = titleHandles.indexOf(dto);
                    tagLinearLayoutManager.scrollToPosition(i);
                }
            }

            showView(binding.rvTags);
        }
    }

    /**
     * There are three outcomes. With both texts empty the whole header block is hidden; with both
     * present both labels are shown; otherwise each label is shown or hidden on its own and the
     * block stays visible.
     */
    private void setTitleAndSubtitle(CharSequence title, CharSequence subTitle) {


        if (Utils.isNullOrEmpty(title) && Utils.isNullOrEmpty(subTitle))
            hideView(binding.header.lyCategory);
        else if (Utils.isNotNullEmpty(title) && Utils.isNotNullEmpty(subTitle)) {
            binding.header.lblCategory.setText(title);
            binding.header.lblSubcategory.setText(subTitle);
            showView(binding.header.lblCategory);
            showView(binding.header.lblSubcategory);
            showView(binding.header.lyCategory);
        } else {
            if (Utils.isNotNullEmpty(title)) {
                binding.header.lblCategory.setText(title);
                showView(binding.header.lblCategory);
            } else
                hideView(binding.header.lblCategory);

            if (Utils.isNotNullEmpty(subTitle)) {
                binding.header.lblSubcategory.setText(subTitle);
                showView(binding.header.lblSubcategory);
            } else
                hideView(binding.header.lblSubcategory);

            showView(binding.header.lyCategory);
        }
    }

    /**
     * Registered as field initializers so the registration happens when the fragment is
     * constructed, before it starts, as registerForActivityResult requires.
     */
    ActivityResultLauncher<Intent> historySearchLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                // Hides the keyboard one second later, posted on a view of this fragment's layout,
                // while the result list fragment is added on top.
                binding.lblSearch.postDelayed(this::hideKeyboard, 1000L);
                String text = data.getStringExtra("RESULT_TEXT");


                getParentFragmentManager().beginTransaction()
                        .setCustomAnimations(
                                R.anim.push_right_in,
                                R.anim.push_right_out,
                                R.anim.push_left_in,
                                R.anim.push_left_out
                        )
                        .add(
                                R.id.frame_fragment,
                                ItemListFragment.newInstance(text),
                                "ItemsFragment"
                        )
                        .addToBackStack("ItemsFragment")
                        .commit();
            }
        }
    });

    /**
     * Receives only a city, so loadAddress gets a null address.
     */
    ActivityResultLauncher<Intent> pickLocationLauncher = registerForActivityResult(
            new ActivityResultContracts
                    .StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                CityDto cityDto = data.getParcelableExtra("CityKey");
                loadAddress(null, cityDto);
            }
        }
    });
    /**
     * Receives both a customer address and a city under separate extras.
     */
    ActivityResultLauncher<Intent> pickCustomerAddressLauncher = registerForActivityResult(
            new ActivityResultContracts
                    .StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                CustomerAddressDto dto = data.getParcelableExtra("CustomerAddressKey");
                CityDto cityDto = data.getParcelableExtra("CityKey");
                loadAddress(dto, cityDto);
            }
        }
    });

    private void openHistorySearch(boolean isBarcode) {
        historySearchLauncher.launch(HistorySeachActivity.newIntentInstance(requireContext(), "", isBarcode));
    }

    /**
     * The parameters are not read; the method only asks the adapter to redraw its rows.
     */
    public void loadAddress(@Nullable CustomerAddressDto dto, @Nullable CityDto cityDto) {

        adapter.notifyDataSetChanged();
    }

    /**
     * On a first page the shimmer covers the whole grid; on later pages a loading footer is added
     * instead. The refresh spinner goes on in both cases, and the scroll listener checks it to
     * avoid starting another request while one is in flight.
     */
    private void callRestShow(CharSequence s) throws Exception {
        Utils.isNotNullAnd(() -> {
            if (nextPage == false) {
                binding.rvItems.showShimmerAdapter();
            } else
                adapter.addLoading();
            binding.swpRefresh.setRefreshing(true);
        }, binding, binding.rvItems, binding.swpRefresh);
    }

    /**
     * Unwraps the API envelope and continues with the page payload.
     */
    private void onCallRestSuccess(String key, ApiResponseDto<ListPageDto<ItemCatalogListDto>> dto, String snackBar) throws Exception {
        onCallRestSuccess(key, dto.getData(), snackBar);
    }

    private void onCallRestSuccess(String key, ListPageDto<ItemCatalogListDto> dto, String snackBar) throws Exception {
        onCallRestSuccess(dto.getItems(), dto.isNext());
        // The formatted text gets an empty first argument and the total element count as its
        // second argument.
        String subTitle = MessageFormat.format(
                getString(R.string.subtitle_item_category),
                "",
                dto.getCount_element_total()
        );
        StringTypeFaceSpanBuilder builder = new StringTypeFaceSpanBuilder(GlobalApp.getInstance(), R.color.gray_secondary_text);
        // The subcategory title, when present, goes in front of the count text in semibold; the
        // count text follows in regular weight, all in the gray text color.
        if (subCategory != null)
            builder.addText(Utils.replaceLineSeparatorWithSpace(subCategory.getTitulo()), GlobalApp.getSemibold());
        builder.addText(subTitle, GlobalApp.getRegular());

        setTitleAndSubtitle(
                Utils.replaceLineSeparatorWithSpace(Utils.ifNull(category, new CategoryDto()).getTitulo()),
                builder.toEditable()
        );

        adapter.notifyDataSetChanged();
    }

    /**
     * Removes the footer before appending so it does not stay wedged between the old rows and the
     * new ones.
     */
    private void onCallRestSuccess(List<ItemCatalogListDto> list, boolean next) throws Exception {
        if (adapter.ismIsLoadingFooterAdded())
            adapter.removeLoading();

        // For example, the first page succeeds with next true: page goes from 1 to 2 and
        // hasMoreSkip stays true. Finish then sets nextPage to true, so the next scroll appends
        // page 2. A response with next false stops further loads.
        page++;
        items.addAll(list);
        adapter.notifyDataSetChanged();
        tmpNextPage = next;
        hasMoreSkip = next;
    }

    /**
     * The shimmer is hidden only for a first-page load, judged by nextPage before it is
     * overwritten. page advances only on success, so the next request after a failure asks for
     * the same page again.
     */
    private void onCallRestFinish() throws Exception {
        Utils.isNotNullAnd(() -> {
            if (nextPage == false)
                binding.rvItems.hideShimmerAdapter();
            // Copying tmpNextPage only after the shimmer check lets a first-page request hide the
            // shimmer it showed; from then on callRest appends. After a failed request tmpNextPage
            // keeps its last value.
            nextPage = tmpNextPage;
            binding.swpRefresh.setRefreshing(false);
        }, binding, binding.rvItems, binding.swpRefresh);
    }

    /**
     * Starts one page request for the current filter, either the subcategory handle plus its tag
     * or the category handle with no tag. The remote flag picks between the web-scraping and the
     * standard source. The progress callback is not generation-checked, but the success and finish
     * callbacks are.
     */
    public void callRest() {

        if (hasMoreSkip == false)
            return;

        // For a first-page load the list is emptied and the two placeholders are put back when
        // config exists, so their positions stay fixed at the head of the list.
        if (nextPage == false) {
            items.clear();
            if (config != null) {
                items.add(new ItemCatalogListDto());
                items.add(new ItemCatalogListDto());
            }
            adapter.notifyDataSetChanged();
        }


        // For example, a request sent with generation 0 is still pending when the user pulls to
        // refresh, which makes it 1. When the old request's callbacks arrive, 0 differs from 1, so
        // its items are not appended to the new list and page does not advance.
        final int generation = requestGeneration;
        // Both branches record the category route on the adapter and report a category view before
        // requesting.
        if (subCategory != null) {
            adapter.setCategoryName(EmarsysController.buidlCategoryRoute(category.getTitulo()));
            EmarsysController.trackCategoryView(category.getTitulo());

            if ("1".equals(listener.getRemoteString(R.string.web_scrapping_enabled))) {
                listener.getActivityComponent()
                        .itemsByCollectionWebScrapping()
                        .setiShowProgressDialog(this::callRestShow)
                        .setiFinishCallback(() -> { if (generation == requestGeneration) onCallRestFinish(); })
                        .<net.milevik.repository.rest.catalog.Impl.GetItemsByCollectionWebScrappingRest>setiFailureCallback(
                                () -> Log.d("GetItemsByCollection", "setiFailureCallback")
                        )
                        .<net.milevik.repository.rest.catalog.Impl.GetItemsByCollectionWebScrappingRest>setiSuccessTCallback(
                                (key, dto, snackBar) -> { if (generation == requestGeneration) onCallRestSuccess(key, dto, snackBar); }
                        ).get(
                                subCategory.getHandle(),
                                new String[]{subCategory.getTag()},
                                page,
                                limit
                        );
            } else {
                listener.getActivityComponent()
                        .itemsByCollection()
                        .setiShowProgressDialog(this::callRestShow)
                        .setiFinishCallback(() -> { if (generation == requestGeneration) onCallRestFinish(); })
                        .setiFailureCallback(
                                () -> Log.d("GetItemsByCollection", "setiFailureCallback")
                        )
                        .<net.milevik.repository.rest.catalog.Impl.GetItemsByCollectionRest>setiSuccessCallback(
                                (key, dto, snackBar) -> { if (generation == requestGeneration) onCallRestSuccess(key, dto, snackBar); }
                        ).getByCollection(
                                subCategory.getHandle(),
                                page,
                                limit,
                                new String[]{subCategory.getTag()}
                        );
            }
        } else {
            // Without a subcategory no tag filter is applied: the scraping source gets an empty
            // array and the standard source a one-element array holding an empty string.
            adapter.setCategoryName(EmarsysController.buidlCategoryRoute(category.getTitulo()));
            EmarsysController.trackCategoryView(category.getTitulo());

            if ("1".equals(listener.getRemoteString(R.string.web_scrapping_enabled))) {
                listener.getActivityComponent()
                        .itemsByCollectionWebScrapping()
                        .setiShowProgressDialog(this::callRestShow)
                        .setiFinishCallback(() -> { if (generation == requestGeneration) onCallRestFinish(); })
                        .<net.milevik.repository.rest.catalog.Impl.GetItemsByCollectionWebScrappingRest>setiFailureCallback(
                                () -> Log.d("GetItemsByCollection", "setiFailureCallback")
                        )
                        .<net.milevik.repository.rest.catalog.Impl.GetItemsByCollectionWebScrappingRest>setiSuccessTCallback(
                                (key, dto, snackBar) -> { if (generation == requestGeneration) onCallRestSuccess(key, dto, snackBar); }
                        ).get(
                                category.getHandle(),
                                new String[0],
                                page,
                                limit
                        );
            } else {
                listener.getActivityComponent()
                        .itemsByCollection()
                        .setiShowProgressDialog(this::callRestShow)
                        .setiFinishCallback(() -> { if (generation == requestGeneration) onCallRestFinish(); })
                        .setiFailureCallback(
                                () -> Log.d("GetItemsByCollection", "setiFailureCallback")
                        )
                        .<net.milevik.repository.rest.catalog.Impl.GetItemsByCollectionRest>setiSuccessCallback(
                                (key, dto, snackBar) -> { if (generation == requestGeneration) onCallRestSuccess(key, dto, snackBar); }
                        ).getByCollection(
                                category.getHandle(),
                                page,
                                limit,
                                new String[]{""}
                        );
            }
        }
    }

    /**
     * Always true, so the scroll listener's last condition always passes and the listener is
     * always attached.
     */
    private boolean isSkiped() {
        return true;
    }

    /**
     * Loads the next page once the last item is on screen. For example, with 52 rows (50 items and
     * 2 placeholders), 6 visible rows starting at position 46 give 46 + 6 = 52 >= 52, which
     * triggers callRest. A refresh still in progress, no further pages, an empty adapter, or no
     * visible position (-1) blocks it.
     */
    private final RecyclerView.OnScrollListener mRecyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int visibleItemCount = linearLayoutManager.getChildCount();
            int totalItemCount = linearLayoutManager.getItemCount();
            int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            if (binding.swpRefresh.isRefreshing() == false)
                if (hasMoreSkip)
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount)
                        if (firstVisibleItemPosition >= 0)
                            if (isSkiped())
                                if (totalItemCount > 0)
                                    callRest();
        }
    };

    /**
     * Shared by the swipe gesture and tag selection. Raising the generation first voids any
     * pending response; resetting nextPage, page and hasMoreSkip makes callRest clear the list and
     * request page one.
     */
    @Override
    public void onRefresh() {
        requestGeneration++;
        nextPage = false;
        page = 1;
        hasMoreSkip = true;
        callRest();
    }
}
