/*
 * Runs a paged product search for one text criterion and shows the results in a list with
 * swipe-to-refresh. The criterion comes from the fragment arguments or from the history-search
 * screen. Each request goes through callRest, whose show, success and finish callbacks update the
 * list, the paging flags and the loading indicators. Scrolling near the end asks for the next
 * page, while a refresh or a new criterion starts again at page one. A child fragment replaces the
 * list when nothing is found, and tapping a result opens its detail over the list.
 */
package net.milevik.shop.catalog.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.milevik.dtos.catalog.ItemCatalogListDto;
import net.milevik.dtos.core.ListPageDto;
import net.milevik.dtos.customer.address.CustomerAddressDto;
import net.milevik.dtos.location.CityDto;
import net.milevik.dtos.rest.ApiResponseDto;
import net.milevik.lib.utilities.Utils;
import net.milevik.shop.R;
import net.milevik.shop.catalog.ui.adapters.ItemListAdapter;
import net.milevik.shop.databinding.FragmentItemListBinding;
import net.milevik.shop.main.IMainListener;
import net.milevik.shop.main.controllers.EmarsysController;
import net.milevik.shop.main.ui.HistorySeachActivity;
import net.milevik.shop.main.ui.fragments.EmptySearchFragment;
import net.milevik.shop.plataform.ui.MilevikFragment;

public class ItemListFragment extends MilevikFragment<FragmentItemListBinding, IMainListener> implements SwipeRefreshLayout.OnRefreshListener {
    public static final String CriteriaKey = "CriteriaKey";
    /**
     * Always starts with two blank entries ahead of the results. The empty-result check and the
     * scroll threshold count them, so a search with 50 hits holds 52 entries.
     */
    protected final List<ItemCatalogListDto> items = new ArrayList<>(0);
    protected ItemListAdapter adapter;
    protected LinearLayoutManager linearLayoutManager;
    /**
     * False while the first page is loading, which selects the shimmer instead of the loading
     * footer. It takes tmpNextPage's value only when a request finishes, so later requests append
     * rather than clear.
     */
    protected boolean nextPage;
    /**
     * Holds the last success response's isNext flag until onCallRestFinish copies it into
     * nextPage.
     */
    protected boolean tmpNextPage;
    private String SearchCriteria = "";
    /**
     * Page size sent to the search call; page is 1-based and grows by one after every successful
     * request, so a failed page is asked for again.
     */
    protected int limit = 50;
    /**
     * Cleared when the server reports no further page. callRest then returns at once, so scrolling
     * stops asking for pages until onRefresh sets it back.
     */
    protected boolean hasMoreSkip = true;
    protected int page = 1;
    private EmptySearchFragment emptySearchFragment;
    private final RecyclerView.OnScrollListener mRecyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int visibleItemCount = linearLayoutManager.getChildCount();
            int totalItemCount = linearLayoutManager.getItemCount();
            int firstVisibleItemPos = linearLayoutManager.findFirstVisibleItemPosition();
            // No new request while the refresh indicator set in callRestShow is still on;
            // onCallRestFinish clears it. This keeps fast scrolling from sending the same page
            // twice.
            if (!binding.swpRefresh.isRefreshing()) {
                // Fires when the last entry is on screen. With 52 entries, the first visible at 45
                // and 6 visible, 6 + 45 + 1 = 52 meets the total and the next page is requested.
                if (hasMoreSkip && (visibleItemCount + firstVisibleItemPos + 1) >= totalItemCount) {
                    // findFirstVisibleItemPosition returns -1 when nothing is laid out, which this
                    // check rejects.
                    if (firstVisibleItemPos >= 0 && isSkiped() && totalItemCount > 1) {
                        callRest();
                    }
                }
            }
        }
    };

    /**
     * Stores the criterion in the arguments bundle, which onViewCreated reads back.
     */
    public static ItemListFragment newInstance(String criteria) {
        ItemListFragment itemListFragment = new ItemListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CriteriaKey, criteria);
        itemListFragment.setArguments(bundle);
        return itemListFragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SearchCriteria = requireArguments().getString(CriteriaKey);
        // Seeds the two leading placeholders; callRest re-adds them whenever it starts from the
        // first page.
        items.add(new ItemCatalogListDto());
        items.add(new ItemCatalogListDto());
        adapter = new ItemListAdapter(listener, items, getParentFragmentManager(), EmarsysController.getTypeConfig("search-emarsys"));
        linearLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        binding.rvItems.setLayoutManager(linearLayoutManager);
        binding.rvItems.setAdapter(adapter);
        binding.swpRefresh.setOnRefreshListener(this);
        // Adds the detail screen on top in the parent manager and puts it on the back stack. This
        // fragment is not removed, so Back returns to the list as it was. The tag carries the item
        // handle.
        adapter.setOnItemClickListener((view1, data, pos) -> getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.push_right_in, R.anim.push_right_out, R.anim.push_left_in, R.anim.push_left_out)
                .add(R.id.frame_fragment, ItemDetailFragment.newInstance(data), "ItemDetailFragmentL" + data.getHandle())
                .addToBackStack("ItemDetailFragmentL" + data.getHandle())
                .commit()
        );
        binding.btnBack.setOnClickListener(v -> {
            requireActivity().onBackPressed();
        });
        binding.btnSearch.setOnClickListener(v -> openHistorySearch(false));
        binding.btnBarcode.setOnClickListener(v -> openHistorySearch(true));
        // The label is set and the scroll listener attached before the first request is sent.
        loadSearchCriteria();
        if (isSkiped()) {
            binding.rvItems.addOnScrollListener(mRecyclerViewOnScrollListener);
            callRest();
        }
        binding.rvItems.setNestedScrollingEnabled(false);
        loadAddress(listener.getApplicationComponent().repoSession().getCustomerAddress(),
                listener.getApplicationComponent().repoSession().getCity());
        emptySearchFragment = EmptySearchFragment.newInstance();
        // The empty-result view lives in frame_default through the child manager;
        // onCallRestTSuccess swaps between it and the list.
        getChildFragmentManager().beginTransaction().replace(R.id.frame_default, emptySearchFragment).commit();
    }

    private void loadSearchCriteria() {
        binding.lblSearch.setText(SearchCriteria);
    }

    private void openHistorySearch(boolean openAssistant) {
        historySearchLauncher.launch(HistorySeachActivity.newIntentInstance(requireContext(),
                SearchCriteria,
                openAssistant));
    }

    /**
     * Pushes the current criterion to the adapter and redraws every row.
     */
    public void loadAddress(CustomerAddressDto customerAddressDto, CityDto cityDto) {
        adapter.setCriteria(SearchCriteria);
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the shimmer for a first page or a loading footer for a later one, and turns on the
     * refresh indicator that blocks the scroll trigger.
     */
    private void callRestShow(CharSequence charSequence) throws Exception {
        Utils.isNotNullAnd(() -> {
            if (!nextPage) {
                binding.rvItems.showShimmerAdapter();
            } else {
                adapter.addLoading();
            }
            binding.swpRefresh.setRefreshing(true);
        }, binding, binding.rvItems, binding.swpRefresh);
    }

    /**
     * Unwraps the response envelope of the plain search call, so both search variants share
     * onCallRestTSuccess.
     */
    private void onCallRestSuccess(String tag, ApiResponseDto<ListPageDto<ItemCatalogListDto>> responseDto, String tag1) throws Exception {
        onCallRestTSuccess(tag, responseDto.getData(), tag1);
    }

    private void onCallRestTSuccess(String tag, ListPageDto<ItemCatalogListDto> data, String tag1) throws Exception {
        // The footer added by callRestShow for a later page is removed before the new rows are
        // appended.
        if (adapter.ismIsLoadingFooterAdded()) {
            adapter.removeLoading();
        }
        page++;
        items.addAll(data.getItems());
        adapter.setCriteria(SearchCriteria);
        adapter.notifyDataSetChanged();
        tmpNextPage = data.isNext();
        // hasMoreSkip follows the server's flag at once, while nextPage waits for
        // onCallRestFinish.
        hasMoreSkip = tmpNextPage;
        // More than the two placeholders means results exist. The criterion is then stored in the
        // search history and logged as a successful search, on every successful page, not only the
        // first.
        if (items.size() > 2 && Utils.isNotNullEmpty(SearchCriteria)) {
            listener.getApplicationComponent().repoHistorySearch().store(SearchCriteria);
            logSearchMeta(true);
        }
        // Only the two leading placeholder entries remain: the search found nothing
        if (items.size() == 2 && Utils.isNotNullEmpty(SearchCriteria)) {
            emptySearchFragment.updateCriteria(SearchCriteria);
            invisibleView(binding.swpRefresh);
            showView(binding.frameDefault);
            logSearchMeta(false);
        } else {
            invisibleView(binding.frameDefault);
            showView(binding.swpRefresh);
        }
    }

    private void logSearchMeta(boolean success) {
        // Logs a search event with the criterion and a success flag of "1" or "0".
        listener.logMetaEvent("fb_mobile_search", new Pair[]{
                new Pair<>("fb_content_type", "product"),
                new Pair<>("fb_search_string", SearchCriteria),
                new Pair<>("fb_success", success ? "1" : "0")
        });
    }

    /**
     * Runs after each request, whether it succeeded or not.
     */
    private void onCallRestFinish() throws Exception {
        Utils.isNotNullAnd(() -> {
            // The shimmer is only shown for a first page, so it is only hidden then. nextPage is
            // read before it is updated, so this matches what callRestShow chose.
            if (!nextPage) {
                binding.rvItems.hideShimmerAdapter();
            }
            nextPage = tmpNextPage;
            binding.swpRefresh.setRefreshing(false);
        }, binding, binding.rvItems, binding.swpRefresh);
    }

    /**
     * Starts one page request for the current criterion and page, first resetting the list to the
     * two placeholders when on the first page. A remote web_scrapping_enabled value of "1" selects
     * the web-scrapping search, whose success callback gets the page directly. Any other value
     * uses the plain search, unwrapped by onCallRestSuccess.
     */
    public void callRest() {
        if (!hasMoreSkip) return;
        if (!nextPage) {
            items.clear();
            items.add(new ItemCatalogListDto());
            items.add(new ItemCatalogListDto());
            adapter.notifyDataSetChanged();
        }
        if ("1".equals(listener.getRemoteString(R.string.web_scrapping_enabled))) {
            listener.getActivityComponent().itemsByNameWebScrapping()
                    .setiShowProgressDialog(this::callRestShow)
                    .<net.milevik.repository.rest.catalog.Impl.GetItemsByNameWebScrappingRest>setiFinishCallback(this::onCallRestFinish)
                    .<net.milevik.repository.rest.catalog.Impl.GetItemsByNameWebScrappingRest>setiSuccessTCallback(this::onCallRestTSuccess)
                    .get(SearchCriteria, page, limit);
        } else {
            listener.getActivityComponent().itemsByName()
                    .setiShowProgressDialog(this::callRestShow)
                    .setiFinishCallback(this::onCallRestFinish)
                    .<net.milevik.repository.rest.catalog.Impl.GetItemsByNameRest>setiSuccessCallback(this::onCallRestSuccess)
                    .get(SearchCriteria, page, limit);
        }
    }

    @Override
    protected FragmentItemListBinding inflateBinding(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean b) {
        return FragmentItemListBinding.inflate(layoutInflater, viewGroup, b);
    }

    /**
     * Registered as a field initializer so it happens during construction, before the fragment is
     * created, as registerForActivityResult requires.
     */
    ActivityResultLauncher<Intent> historySearchLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        // A confirmed result replaces the criterion with the RESULT_TEXT extra and
                        // restarts the search from page one; the keyboard is hidden a second
                        // later.
                        SearchCriteria = data.getStringExtra("RESULT_TEXT");
                        loadSearchCriteria();
                        onRefresh();
                        binding.lblSearch.postDelayed(this::hideKeyboard, 1000);
                    }
                }
            });

    @Override
    public void onRefresh() {
        // Resetting all three paging values makes callRest clear the list and request page 1, even
        // after paging had ended.
        nextPage = false;
        page = 1;
        hasMoreSkip = true;
        callRest();
    }

    /**
     * Returns true, so the scroll listener is attached and the first request is sent every time.
     */
    private boolean isSkiped() {
        return true;
    }
}
