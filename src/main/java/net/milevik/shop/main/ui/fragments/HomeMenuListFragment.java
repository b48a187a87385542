/*
 * Shows a horizontal row of home menu entries for one menu handle. It reads the entries from the
 * local repository and refreshes them from the network shortly after the view appears.
 * onViewCreated shows the stored entries at once, showing a shimmer placeholder only when there
 * are none, and schedules requestMenu 200 ms later. requestMenu picks the web scraping or the
 * plain menu endpoint from a remote setting, and on success both reload the list through loadMenu.
 * Tapping an entry routes by its type to an in-app web page, a catalog list or a product detail
 * screen.
 */
package net.milevik.shop.main.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.milevik.dtos.catalog.CategoryDto;
import net.milevik.dtos.home.HomeMenuDto;
import net.milevik.dtos.home.MenuHandleDto;
import net.milevik.dtos.home.MenuTypeEnum;
import net.milevik.lib.utilities.GlobalApp;
import net.milevik.lib.utilities.Utils;
import net.milevik.repository.interfaces.IRepoHomeMenu;
import net.milevik.shop.R;
import net.milevik.shop.catalog.ui.fragments.ItemCatalogListFragment;
import net.milevik.shop.catalog.ui.fragments.ItemDetailFragment;
import net.milevik.shop.databinding.FragmentHomeMenuListBinding;
import net.milevik.shop.main.IMainListener;
import net.milevik.shop.main.ui.PageActivity;
import net.milevik.shop.main.ui.adapters.HomeMenuListAdapter;
import net.milevik.shop.plataform.ui.MilevikFragment;

public class HomeMenuListFragment extends MilevikFragment<FragmentHomeMenuListBinding, IMainListener> {
    /**
     * Shared with the adapter. loadMenu clears and refills it in place and then notifies the
     * adapter, and since the field is final the list object itself is never swapped.
     */
    private final List<HomeMenuDto> list = new ArrayList<>(0);
    public static final String ContentKey = "ContentKey";
    private MenuHandleDto content;
    private HomeMenuListAdapter collectionListAdapter;
    private IRepoHomeMenu repoHomeMenu;

    public static HomeMenuListFragment newInstance(MenuHandleDto content) {
        Bundle args = new Bundle();
        args.putParcelable(ContentKey, content);
        HomeMenuListFragment fragment = new HomeMenuListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentHomeMenuListBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentHomeMenuListBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The repository must be set before loadMenu, which runs later in this method and again
        // from the delayed request.
        repoHomeMenu = listener.getApplicationComponent().repoHomeMenu();
        content = requireArguments().getParcelable(ContentKey);
        collectionListAdapter = new HomeMenuListAdapter(list);
        binding.rv.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        binding.rv.setAdapter(collectionListAdapter);
        collectionListAdapter.setOnItemClickListener((v, dto, position) -> openItem(dto));

        // The network request starts 200 ms later, so the stored entries loaded just below are
        // drawn first.
        binding.rv.postDelayed(this::requestMenu, 200);

        loadMenu();

        // The shimmer appears only when the repository had nothing for this handle. The request's
        // finish callback hides it again.
        if(list.size() == 0) {
            binding.rv.showShimmerAdapter();
        }
    }

    private void requestMenu() {
        // Re-reads the repository before the network call, so entries stored since onViewCreated
        // show at once.
        loadMenu();

        String enabled = listener.getRemoteString(R.string.web_scrapping_enabled);
        // A remote setting of exactly "1" selects the web scraping endpoint; any other value,
        // including null, uses the plain menu endpoint. In both branches the success callback
        // ignores the returned data and re-reads the repository, and failures are only logged. The
        // finish callback hides the shimmer only if the binding is still set.
        if("1".equals(enabled)) {
            getActivityComponent()
                    .homeMenuWebScrapping()
                    .<net.milevik.repository.rest.home.Impl.GetHomeMenuWebScrappingRest>setiSuccessTCallback((code, dto, message) -> loadMenu())
                    .setiFailureCallback(() -> {
                        Log.d("homeMenus", "setiFailureCallback");
                    })
                    .<net.milevik.repository.rest.home.Impl.GetHomeMenuWebScrappingRest>setiFinishCallback(() -> { if(binding != null) binding.rv.hideShimmerAdapter(); })
                    .get(content.getMenuHandle());
        } else {
            getActivityComponent()
                    .homeMenus()
                    .setiSuccessCallback((code, dto, message) -> {
                        loadMenu();
                    })
                    .setiFailureCallback(() -> {
                        Log.d("homeMenus", "setiFailureCallback");
                    })
                    .<net.milevik.repository.rest.home.Impl.GetHomeMenuRest>setiFinishCallback(() -> { if(binding != null) binding.rv.hideShimmerAdapter(); })
                    .get(content.getMenuHandle());
        }
    }

    private void loadMenu() {
        // Replaces the whole list with the repository's entries for the current handle and redraws
        // every row, so repeated calls never duplicate entries.
        list.clear();
        list.addAll(repoHomeMenu.getBy(content.getMenuHandle()));
        collectionListAdapter.notifyDataSetChanged();
    }

    private void openItem(HomeMenuDto dto) {
        // Null entries and entries with no type are ignored, as is any type other than the four
        // handled below.
        if(dto != null && Utils.isNotNullEmpty(dto.getType())) {
            if(dto.getType().equals(MenuTypeEnum.HttpLink)) {
                startActivity(PageActivity.newInstance(GlobalApp.getInstance(), dto.getTitulo(), dto.getUrl()));
            } else if(dto.getType().equals(MenuTypeEnum.PageLink)) {
                // Page links carry only a path, which is appended to the remote web_base string.
                // HTTP links above are opened with their URL as given.
                String url = listener.getRemoteString(R.string.web_base) + dto.getUrl();
                startActivity(PageActivity.newInstance(GlobalApp.getInstance(), dto.getTitulo(), url));
            } else if(dto.getType().equals(MenuTypeEnum.CollectionLink)) {
                // Collections open as a catalog list keyed by the entry's handle and titled with
                // its title. The list is added over frame_fragment and recorded on the back stack.
                getParentFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(
                                R.anim.push_right_in,
                                R.anim.push_right_out,
                                R.anim.push_left_in,
                                R.anim.push_left_out
                        )
                        .add(R.id.frame_fragment,
                                ItemCatalogListFragment.newInstance(
                                        new CategoryDto(dto.getHandle(), dto.getTitulo())
                                ),
                                "ItemCatalogListFragment")
                        .addToBackStack("ItemCatalogListFragment")
                        .commit();
            } else if(dto.getType().equals(MenuTypeEnum.ProductLink)) {
                // Products are first fetched by handle, showing the home_menu_loading_item text
                // meanwhile. The detail screen is pushed only on success, with a tag and back
                // stack name built from the product's handle.
                getActivityComponent()
                        .productByHandle()
                        .<net.milevik.repository.rest.catalog.Impl.GetProductByHandleRest>setiSuccessCallback((code, dto1, message) -> {
                            getParentFragmentManager()
                                    .beginTransaction()
                                    .setCustomAnimations(
                                            R.anim.push_right_in,
                                            R.anim.push_right_out,
                                            R.anim.push_left_in,
                                            R.anim.push_left_out
                                    )
                                    .add(R.id.frame_fragment,
                                            ItemDetailFragment.newInstance(dto1.getData()),
                                            "ItemDetailFragmentHMM" + dto1.getData().getHandle())
                                    .addToBackStack("ItemDetailFragmentHMM" + dto1.getData().getHandle())
                                    .commit();
                        })
                        .get(getRemoteString(R.string.home_menu_loading_item), dto.getHandle());
            }
        }
    }

}
