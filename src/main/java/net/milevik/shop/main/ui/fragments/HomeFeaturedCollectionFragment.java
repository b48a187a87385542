/*
 * Shows a featured collection as a horizontal row of products with a "view more" link.
 * onViewCreated reads the collection and title from the arguments, builds the adapter and
 * schedules requestCollection 200 ms later. The request goes to either a web-scraping endpoint or
 * the regular endpoint, chosen by a remote string. Both show a shimmer while loading, hide it when
 * finished, and pass the first page of items to loadList. Tapping a product opens
 * ItemDetailFragment, and "view more" opens the full ItemCatalogListFragment for the collection.
 */
package net.milevik.shop.main.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import net.milevik.dtos.catalog.CategoryDto;
import net.milevik.dtos.catalog.ItemCatalogListDto;
import net.milevik.dtos.core.ListPageDto;
import net.milevik.dtos.home.FeaturedCollectionDto;
import net.milevik.dtos.rest.ApiResponseDto;
import net.milevik.lib.utilities.GlobalApp;
import net.milevik.lib.utilities.Utils;
import net.milevik.repository.rest.catalog.Impl.GetItemsByCollectionRest;
import net.milevik.repository.rest.catalog.Impl.GetItemsByCollectionWebScrappingRest;
import net.milevik.shop.R;
import net.milevik.shop.catalog.ui.adapters.ItemCatalogListAdapter;
import net.milevik.shop.catalog.ui.fragments.ItemCatalogListFragment;
import net.milevik.shop.catalog.ui.fragments.ItemDetailFragment;
import net.milevik.shop.databinding.FragmentHomeFeaturedCollectionBinding;
import net.milevik.shop.main.IMainListener;
import net.milevik.shop.plataform.ui.MilevikFragment;

public class HomeFeaturedCollectionFragment extends MilevikFragment<FragmentHomeFeaturedCollectionBinding, IMainListener> {
    public static final String ContentKey = "ContentKey";
    public static final String TitleKey = "TitleKey";

    /**
     * Backing list handed to the adapter; loadList refills it in place and then notifies the
     * adapter.
     */
    private final List<ItemCatalogListDto> list = new ArrayList<>(0);
    private ItemCatalogListAdapter itemCatalogListAdapter;
    private FeaturedCollectionDto content;
    private String title;

    public static HomeFeaturedCollectionFragment newInstance(String title, FeaturedCollectionDto content) {
        Bundle args = new Bundle();
        args.putParcelable(ContentKey, content);
        args.putString(TitleKey, title);
        HomeFeaturedCollectionFragment fragment = new HomeFeaturedCollectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentHomeFeaturedCollectionBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentHomeFeaturedCollectionBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        content = requireArguments().getParcelable(ContentKey);
        title = requireArguments().getString(TitleKey);

        binding.lblTitle.setText(title);

        itemCatalogListAdapter = new ItemCatalogListAdapter(listener, requireActivity(), list, 2.2, getParentFragmentManager(), null);

        binding.rvItems.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvItems.setAdapter(itemCatalogListAdapter);

        binding.lblViewMore.setOnClickListener(this::openMore);

        itemCatalogListAdapter.setOnItemClickListener((view1, item, position) -> openItem(item));

        // The fetch is posted on the RecyclerView and runs 200 ms after the view is set up.
        binding.rvItems.postDelayed(this::requestCollection, 200);
        setSemiboldTypeFace(binding.lblTitle);
    }

    private void requestCollection() {
        try {
            // Only the exact remote value "1" selects web scraping; any other value, null
            // included, uses the regular REST call.
            if ("1".equals(listener.getRemoteString(R.string.web_scrapping_enabled))) {
                // The scraping request also receives the cache dictionary from the application
                // component and asks for page 1 with itemPerSection items.
                new GetItemsByCollectionWebScrappingRest(
                        GlobalApp.getInstance(),
                        listener.getApplicationComponent().repoRemoteString(),
                        listener.getApplicationComponent().cacheDictionaryFactory().getCacheItemsByCollectionListPageDictionary())
                        .setiShowProgressDialog(this::callRestShow)
                        .setiFinishCallback(this::onCallRestFinish)
                        .<GetItemsByCollectionWebScrappingRest>setiFailureCallback(() -> Log.d("GetItemsByRest", "setiFailureCallback"))
                        .<GetItemsByCollectionWebScrappingRest>setiSuccessTCallback((type, response, url) -> loadList(response.getItems()))
                        .get(content.getCollectionHandle(), new String[]{}, 1, content.getItemPerSection());
            } else {
                // The regular request also asks for page 1 sized by itemPerSection, and its
                // response is unwrapped in onCallRestSuccess.
                new GetItemsByCollectionRest(GlobalApp.getInstance(), listener.getApplicationComponent().repoParametro())
                        .setiShowProgressDialog(this::callRestShow)
                        .setiFinishCallback(this::onCallRestFinish)
                        .setiFailureCallback(() -> Log.d("GetItemsByRest", "setiFailureCallback"))
                        .<GetItemsByCollectionRest>setiSuccessCallback(this::onCallRestSuccess)
                        .getByCollection(content.getCollectionHandle(), 1, content.getItemPerSection());
            }
        } catch (Exception e) {
            // Exceptions raised while building or sending either request go to Utils.onException.
            Utils.onException(e);
        }
    }

    private void callRestShow(CharSequence value) throws Exception {
        // The null checks make a callback that arrives while no view is bound do nothing.
        if (binding != null && binding.rvItems != null) {
            binding.rvItems.showShimmerAdapter();
        }
    }

    private void onCallRestSuccess(String url, ApiResponseDto<ListPageDto<ItemCatalogListDto>> response, String value) throws Exception {
        // The regular endpoint wraps the page in ApiResponseDto, so the items are taken from
        // getData() before they reach loadList.
        loadList(response.getData().getItems());
    }

    private void onCallRestFinish() throws Exception {
        if (binding != null && binding.rvItems != null) {
            binding.rvItems.hideShimmerAdapter();
        }
    }

    /**
     * Replaces the current items instead of appending, so each response shows only its own page.
     */
    private void loadList(List<ItemCatalogListDto> items) {
        list.clear();
        list.addAll(items);
        if (itemCatalogListAdapter != null) {
            itemCatalogListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The link does nothing when the collection has no handle; otherwise the full catalog list is
     * added on top of frame_fragment with this fragment's title.
     */
    private void openMore(View view) {
        if (Utils.isNotNullEmpty(content.getCollectionHandle())) {
            getParentFragmentManager().beginTransaction()
                    .setCustomAnimations(
                            R.anim.push_right_in,
                            R.anim.push_right_out,
                            R.anim.push_left_in,
                            R.anim.push_left_out)
                    .add(
                            R.id.frame_fragment,
                            ItemCatalogListFragment.newInstance(new CategoryDto(content.getCollectionHandle(), title)),
                            "ItemCatalogListFragment")
                    .addToBackStack("ItemCatalogListFragment")
                    .commit();
        }
    }

    /**
     * The item handle in the tag and back-stack name gives each opened product its own entry.
     */
    private void openItem(ItemCatalogListDto item) {
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(
                        R.anim.push_right_in,
                        R.anim.push_right_out,
                        R.anim.push_left_in,
                        R.anim.push_left_out)
                .add(R.id.frame_fragment, ItemDetailFragment.newInstance(item), "ItemDetailFragmentHF" + item.getHandle())
                .addToBackStack("ItemDetailFragmentHF" + item.getHandle())
                .commit();
    }
}
