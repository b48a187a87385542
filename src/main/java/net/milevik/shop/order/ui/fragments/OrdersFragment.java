/*
 * Shows the user's orders as a paged, pull-to-refresh list and opens an order's detail on tap.
 * refresh resets paging and loads the first page, and the scroll listener calls loadData when the
 * list nears its end. Paging state is shared across the REST callbacks. nextPage is the cursor
 * being requested, with null meaning the first page. tmpNextPage holds the cursor from the last
 * success, and hasMoreSkip blocks further loads once no cursor comes back. The progress callback
 * shows a shimmer for the first page or a footer loader for later pages, the success callback
 * appends data, and the finish callback commits the cursor.
 */
package net.milevik.shop.order.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.milevik.dtos.orders.OrderListItemDto;
import net.milevik.param.orders.GetOrdersParam;
import net.milevik.repository.rest.orders.Impl.OrdersRest;
import net.milevik.shop.databinding.FragmentOrdersBinding;
import net.milevik.shop.main.IMilevikBaseActivity;
import net.milevik.shop.main.IMainListener;
import net.milevik.shop.order.ui.OrderController;
import net.milevik.shop.order.ui.adapters.OrderAdapter;
import net.milevik.shop.plataform.ui.MilevikFragment;

public class OrdersFragment extends MilevikFragment<FragmentOrdersBinding, IMainListener> {
    /**
     * Set in the success callback but copied into nextPage only in the finish callback. This way
     * nextPage still tells the success handler whether the current request was for the first page.
     */
    protected String tmpNextPage;
    protected String nextPage;
    protected LinearLayoutManager linearLayoutManager;
    /**
     * Page size sent with every request.
     */
    protected int limit = 5;
    protected boolean hasMoreSkip = true;
    private OrderAdapter orderAdapter;
    private final List<OrderListItemDto> list = new ArrayList<>(0);

    public OrdersFragment() {
        super();
    }

    public static OrdersFragment newInstance() {
        OrdersFragment fragment = new OrdersFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentOrdersBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        return FragmentOrdersBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        orderAdapter = new OrderAdapter(listener, list);
        linearLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        binding.rvItems.setLayoutManager(linearLayoutManager);
        binding.rvItems.setAdapter(orderAdapter);
        binding.btnBack.setOnClickListener(v -> {
            requireActivity().onBackPressed();
        });

        binding.refresh.setOnRefreshListener(this::refresh);
        orderAdapter.setOnItemClickListener((v, item, isLongClick) -> {
            // The cast assumes the hosting listener also implements IMilevikBaseActivity.
            OrderController.openOrder((IMilevikBaseActivity) listener, item);
        });
        binding.rvItems.addOnScrollListener(mRecyclerViewOnScrollListener);
        refresh();

    }

    private void refresh() {
        // Re-enables loading and drops the cursor, so loadData clears the list and starts again
        // from the first page.
        hasMoreSkip = true;
        nextPage = null;
        binding.refresh.setRefreshing(true);
        loadData();
    }

    private void loadData() {
        if (!hasMoreSkip)
            return;
        // A null cursor means a first-page load, so stale rows are cleared before new ones arrive.
        if (nextPage == null) {
            list.clear();
            orderAdapter.notifyDataSetChanged();
        }
        ((OrdersRest) ((OrdersRest) ((OrdersRest) listener
                .getActivityComponent()
                .orders()
                .setiShowProgressDialog(rid -> {
                    if (nextPage == null)
                        binding.rvItems.showShimmerAdapter();
                    else
                        orderAdapter.addLoading();
                    binding.refresh.setRefreshing(true);
                }))
                .setiFinishCallback(() -> {
                    if (nextPage == null)
                        binding.rvItems.hideShimmerAdapter();

                    nextPage = tmpNextPage;
                    binding.refresh.setRefreshing(false);

                }))
                .setiSuccessCallback((rid, objRsp, ss) -> {
                    // Removes the footer loader before appending, so it does not end up in the
                    // middle of the list.
                    if (orderAdapter.ismIsLoadingFooterAdded()) {
                        orderAdapter.removeLoading();
                    }

                    list.addAll(objRsp.getData().getData());
                    orderAdapter.notifyDataSetChanged();

                    tmpNextPage = objRsp.getData().getNextPageInfo();

                    // The empty-state layout replaces the list only when the first page returns no
                    // orders.
                    if (nextPage == null && list.size() == 0) {
                        invisibleView(binding.refresh);
                        showView(binding.lyEmptyOrders.getRoot());
                    } else {
                        invisibleView(binding.lyEmptyOrders.getRoot());
                        showView(binding.refresh);
                    }
                    // A null next-page cursor from the server ends paging until the next refresh.
                    hasMoreSkip = tmpNextPage != null;

                }))
                .get(new GetOrdersParam(limit, nextPage));
    }

    // Loads the next page once the list is scrolled near its end.
    private final RecyclerView.OnScrollListener mRecyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            int visibleItemCount = linearLayoutManager.getChildCount();
            int totalItemCount = linearLayoutManager.getItemCount();
            int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();

            // Loads more when the last visible row is at or past the end. For example, with 5
            // items, the first visible at 2 and 3 visible, 3+2+1=6≥5 triggers a load. The
            // isRefreshing check stops duplicate requests while one is in flight, because the
            // progress callback sets refreshing and the finish callback clears it. Requiring
            // firstVisibleItemPosition≥0 excludes NO_POSITION.
            if (!binding.refresh.isRefreshing() && hasMoreSkip && (visibleItemCount + firstVisibleItemPosition + 1 >= totalItemCount) && firstVisibleItemPosition >= 0 && totalItemCount > 1) {
                loadData();
            }
        }
    };


}
