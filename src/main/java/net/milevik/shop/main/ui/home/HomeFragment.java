/*
 * Builds the shop home screen from the home sections stored locally, sorting them by their order
 * value and giving each one its own FrameLayout in the container, filled with a child fragment
 * chosen by section type. onViewCreated draws whatever sections are already stored. After that,
 * onResume and pull-to-refresh run the home-sections request, and its finish callback redraws
 * through loadHome. The address line comes from the session repository or from the location and
 * address picker results. Pending orders are fetched on their own and pushed into the
 * pending-orders section only when they change.
 */
package net.milevik.shop.main.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.milevik.dtos.catalog.CategoryDto;
import net.milevik.dtos.catalog.ItemCatalogDto;
import net.milevik.dtos.customer.address.CustomerAddressDto;
import net.milevik.dtos.home.CollectionListDetailsDto;
import net.milevik.dtos.home.EmarsysHomeSectionDto;
import net.milevik.dtos.home.FeaturedCollectionDto;
import net.milevik.dtos.home.SectionTypeEnum;
import net.milevik.dtos.location.CityDto;
import net.milevik.dtos.orders.PendingOrdersResult;
import net.milevik.dtos.session.login.IdentityDto;
import net.milevik.entities.HomeSection;
import net.milevik.lib.utilities.Utils;
import net.milevik.shop.R;
import net.milevik.shop.catalog.ui.fragments.ItemCatalogListFragment;
import net.milevik.shop.catalog.ui.fragments.ItemDetailFragment;
import net.milevik.shop.catalog.ui.fragments.ItemListFragment;
import net.milevik.shop.customer.ui.PickCustomerAddressActivity;
import net.milevik.shop.databinding.FragmentHomeBinding;
import net.milevik.shop.main.IMainListener;
import net.milevik.shop.main.controllers.EmarsysHomeRecommendationMultiple;
import net.milevik.shop.main.ui.HistorySeachActivity;
import net.milevik.shop.main.ui.fragments.EmarsysProductsFragment;
import net.milevik.shop.main.ui.fragments.HomeCollectionListFragment;
import net.milevik.shop.main.ui.fragments.HomeFeaturedCollectionFragment;
import net.milevik.shop.main.ui.fragments.HomeLogoListFragment;
import net.milevik.shop.main.ui.fragments.HomeMenuListFragment;
import net.milevik.shop.main.ui.fragments.HomePendingOrdersFragment;
import net.milevik.shop.main.ui.fragments.HomePromoMosaicsFragment;
import net.milevik.shop.main.ui.fragments.HomePxsImageWithTextOverlayFragment;
import net.milevik.shop.order.ui.OrderController;
import net.milevik.shop.plataform.ui.MilevikFragment;
import net.milevik.shop.session.ui.PickLocationActivity;

public class HomeFragment extends MilevikFragment<FragmentHomeBinding, IMainListener> {
    /**
     * Set only when loadHome builds a pending-orders section and null until then;
     * loadPendingOrders pushes changed results into it.
     */
    private HomePendingOrdersFragment pendingOrdersFragment;
    /**
     * Last pending-orders data received. It is kept across redraws so a rebuilt section starts
     * from it, and each new response is compared with it to skip unchanged updates.
     */
    private PendingOrdersResult pendingOrdersResult;
    /**
     * Largest item count asked for by any recommendation section in the latest build. It is reset
     * to 0 on each build, and 0 means no shared recommendation request is made.
     */
    private int emarsysLimit = 0;
    /**
     * Location picker result, used when the session has no identity; only a city comes back, so
     * the address is null and loadAddress shows the city form.
     */
    ActivityResultLauncher<Intent> pickLocationLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        loadAddress(null, data.getParcelableExtra("CityKey"));
                    }
                }
            });
    /**
     * Customer address picker result; both extras are passed, and loadAddress prefers the address
     * whenever it is non-null.
     */
    ActivityResultLauncher<Intent> pickCustomerAddressLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        loadAddress(data.getParcelableExtra("CustomerAddressKey"),
                                data.getParcelableExtra("CityKey"));
                    }
                }
            });

    /**
     * Sections last drawn; starts as an empty list so loadHome can compare it with the
     * repository's list on the first call.
     */
    private List<HomeSection> currentSections = new ArrayList<>(0);
    /**
     * One shared holder handed to every recommendation section, so a single getHomeRecommendations
     * call in loadHome serves all of them.
     */
    private EmarsysHomeRecommendationMultiple emarsysHomeRecommendationMultiple = new EmarsysHomeRecommendationMultiple();

    ActivityResultLauncher<Intent> historySearchLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        binding.lblSearch.postDelayed(this::hideKeyboard, 1000);
                        String itemText = data.getStringExtra("RESULT_TEXT");
                        // Opens an item list for the search text in the parent's frame_fragment;
                        // it is added with a back-stack entry rather than replacing, so back
                        // returns to home.
                        getParentFragmentManager()
                                .beginTransaction()
                                .setCustomAnimations(R.anim.push_right_in, R.anim.push_right_out, R.anim.push_left_in, R.anim.push_left_out)
                                .add(R.id.frame_fragment, ItemListFragment.newInstance(itemText), "ItemsFragment")
                                .addToBackStack("ItemsFragment")
                                .commit();
                    }
                }
            });

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected FragmentHomeBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return FragmentHomeBinding.inflate(inflater, parent, attachToParent);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The shimmer placeholder stays visible until loadHome draws at least one section or a
        // forced request finishes.
        binding.rvShimmer.showShimmerAdapter();
        showView(binding.rvShimmer);

        binding.btnSearch.setOnClickListener(v -> openHistorySearch(false));
        binding.btnBarcode.setOnClickListener(v -> openHistorySearch(true));
        // Shows the spinner and forces a full redraw once the sections request finishes, then
        // refetches pending orders, whose finish callback also clears the spinner.
        binding.refresh.setOnRefreshListener(() -> {
            requestHome(true, true);
            loadPendingOrders();
        });

        binding.rvShimmer.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        // Customers with a session identity pick from saved addresses; everyone else picks only a
        // city.
        binding.btnAddress.setOnClickListener(v -> {
            if (listener.getApplicationComponent().repoSession().hasIdentity()) {
                pickCustomerAddressLauncher.launch(PickCustomerAddressActivity.newIntentInstance(requireContext(), true, false));
            } else {
                pickLocationLauncher.launch(PickLocationActivity.newIntentInstance(requireContext()));
            }
        });
        // Draws the stored sections at once, before any network fetch; refresh is true so the list
        // is built even if it matches currentSections.
        loadHome(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadAddress();
        loadPendingOrders();
        // Refetches without the spinner and without forcing, so loadHome redraws only if the
        // stored sections changed.
        requestHome(false, false);
    }

    public void loadAddress() {
        loadAddress(listener.getApplicationComponent().repoSession().getCustomerAddress(), listener.getApplicationComponent().repoSession().getCity());
    }

    /**
     * Address wins over city: with an address the label reads send-to text, last name, city and
     * address1; with only a city it reads send-to text and the city description; with neither, the
     * address button is hidden.
     */
    public void loadAddress(CustomerAddressDto address, CityDto city) {
        if (address != null) {
            binding.lblAddress.setText(MessageFormat.format("{0} {1}, {2}, {3}",
                    getRemoteString(R.string.home_send_to),
                    address.getLast_name(),
                    address.getCity(),
                    address.getAddress1()).trim());
            showView(binding.btnAddress);
        } else if (city != null) {
            binding.lblAddress.setText(MessageFormat.format("{0} {1}",
                    getRemoteString(R.string.home_send_to),
                    city.getDescription()).trim());
            showView(binding.btnAddress);
        } else {
            hideView(binding.btnAddress);
        }
    }

    /**
     * showRefresher only controls the spinner and shimmer; forceRefresh is passed on to loadHome
     * once the request finishes.
     */
    private void requestHome(boolean showRefresher, boolean forceRefresh) {
        if (showRefresher) {
            binding.refresh.setRefreshing(showRefresher);
            binding.rvShimmer.startLayoutAnimation();
            showView(binding.rvShimmer);
        }
        // The finish callback does not use a response; loadHome rereads sections from the
        // replicable repository, so new sections reach the screen only through that repository.
        listener.getActivityComponent().homeSections()
                .setiFinishCallback(() -> {
                    if (showRefresher) {
                        binding.refresh.setRefreshing(false);
                        binding.rvShimmer.stopNestedScroll();
                        hideView(binding.rvShimmer);
                    }
                    loadHome(forceRefresh);
                })
                .<net.milevik.repository.rest.home.Impl.GetHomeSectionsRest>setiFailureCallback(() -> {
                    Log.d("requestHome", "setiFailureCallback");
                })
                .get();
    }

    /**
     * Tag and back-stack name include the item handle, so each opened item detail gets its own
     * entry.
     */
    public void openItem(ItemCatalogDto item) {
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.push_right_in, R.anim.push_right_out, R.anim.push_left_in, R.anim.push_left_out)
                .add(R.id.frame_fragment, ItemDetailFragment.newInstance(item), "ItemDetailFragmentHFF" + item.getHandle())
                .addToBackStack("ItemDetailFragmentHFF" + item.getHandle())
                .commit();
    }

    /**
     * Wraps the category id and name in a CategoryDto for the catalog list, stacked over home with
     * a back-stack entry.
     */
    public void openCollection(String storeCategory, String storeCategoryName) {
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.push_right_in, R.anim.push_right_out, R.anim.push_left_in, R.anim.push_left_out)
                .add(R.id.frame_fragment, ItemCatalogListFragment.newInstance(new CategoryDto(storeCategory, storeCategoryName)), "ItemCatalogListFragment")
                .addToBackStack("ItemCatalogListFragment")
                .commit();
    }

    /**
     * Runs only for a session identity with an access token; otherwise nothing is fetched and
     * pendingOrdersResult keeps its old value.
     */
    public void loadPendingOrders() {
        IdentityDto identity = listener.getApplicationComponent().repoSession().getIdentity();
        if (identity != null && identity.getAccess_token() != null) {
            listener.getActivityComponent().pendingOrders()
                    .setiFinishCallback(() -> binding.refresh.setRefreshing(false))
                    .setiFailureCallback(() -> Log.d("pendingOrders", "setiFailureCallback"))
                    .<net.milevik.repository.rest.orders.Impl.CustomerPendingOrdersRest>setiSuccessCallback((status, model, message) -> {
                        // Equality is checked before overwriting, so the stored result is always
                        // replaced but the section is reloaded only when the data differs.
                        boolean isEquals = Utils.AreEquals(pendingOrdersResult, model.getData());
                        pendingOrdersResult = model.getData();
                        if (pendingOrdersFragment != null && !isEquals) {
                            pendingOrdersFragment.loadPendingOrderResult(pendingOrdersResult);
                        }
                    })
                    .get();
        }
    }

    /**
     * Rebuilds everything when refresh is true or the stored list differs from currentSections;
     * otherwise it returns without touching any view.
     */
    public void loadHome(boolean refresh) {
        List<HomeSection> menuList = listener.getApplicationComponent().repoReplicable().getall(HomeSection.class);
        if (refresh || !Utils.AreEquals(currentSections, menuList)) {
            currentSections = menuList;
            try {
                // View work is posted to the UI thread whichever thread calls this;
                // requireActivity throws IllegalStateException when detached, which the catch
                // logs.
                requireActivity().runOnUiThread(() -> {
                    // Sorts ascending by orderSection, so orders 3, 1, 2 draw as 1, 2, 3; the sort
                    // happens in place on the list read from the repository.
                    Collections.sort(currentSections, (leftSide, rightSide) -> Integer.compare(leftSide.getOrderSection(), rightSide.getOrderSection()));
                    binding.container.removeAllViews();
                    MilevikFragment<?, ?> innerFragment;
                    // Each section layout gets a view id counting down from Integer.MAX_VALUE: the
                    // first three use MAX_VALUE, MAX_VALUE-1 and MAX_VALUE-2. Each fragment
                    // transaction targets that id and also uses it as the tag.
                    int index = Integer.MAX_VALUE;
                    emarsysLimit = 0;
                    for (HomeSection section : currentSections) {
                        FrameLayout layout = new FrameLayout(requireContext());
                        layout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        layout.setId(index);
                        // Reset for each section, so an unknown type, or a recommendation section
                        // whose details parse to null, leaves an empty layout with no fragment.
                        innerFragment = null;
                        if (SectionTypeEnum.DynamicMenuList.equals(section.getType())) {
                            innerFragment = HomeMenuListFragment.newInstance(section.parseMenuHandle());
                        } else if (SectionTypeEnum.DynamicPromoMosaic.equals(section.getType())) {
                            innerFragment = HomePromoMosaicsFragment.newInstance(section.parsePromoMosaic().getSlides());
                        } else if (SectionTypeEnum.DynamicCollectionList.equals(section.getType())) {
                            CollectionListDetailsDto details = section.parseCollectionList();
                            innerFragment = HomeCollectionListFragment.newInstance(section.getTitle(), details.isOneRowScroll(), details.getItemPerSection(), details.getCollectionListDetails());
                        } else if (SectionTypeEnum.DynamicFeaturedCollection.equals(section.getType())) {
                            FeaturedCollectionDto details = section.parseFeaturedCollection();
                            innerFragment = HomeFeaturedCollectionFragment.newInstance(section.getTitle(), details);
                        } else if (SectionTypeEnum.DynamicLogoList.equals(section.getType())) {
                            innerFragment = HomeLogoListFragment.newInstance(section.getTitle(), section.parseLogoList().getBrandListDetails());
                        } else if (SectionTypeEnum.PxsImageWithTextOverlay.equals(section.getType())) {
                            innerFragment = HomePxsImageWithTextOverlayFragment.newInstance(section.getTitle(), section.parsePxsImageWithTextOverlay());
                        } else if (SectionTypeEnum.PendingOrders.equals(section.getType())) {
                            // A placeholder result lets the section be drawn before the first
                            // pending-orders response arrives.
                            if (pendingOrdersResult == null) {
                                pendingOrdersResult = new PendingOrdersResult();
                            }
                            // Kept in the field so later loadPendingOrders responses reach the
                            // section now on screen.
                            pendingOrdersFragment = HomePendingOrdersFragment.newInstance(pendingOrdersResult);
                            innerFragment = pendingOrdersFragment;
                        } else if (SectionTypeEnum.Emarsys.equals(section.getType())) {
                            EmarsysHomeSectionDto details = section.parseEmarsys();
                            if (details != null) {
                                // Keeps the largest per-section count, so sections asking for 8
                                // and 12 give a limit of 12 for the single shared request.
                                if (details.getItemPerSection() > emarsysLimit) {
                                    emarsysLimit = details.getItemPerSection();
                                }
                                innerFragment = EmarsysProductsFragment.newInstance(section.getTitle(), details.getLogic(), "home", details.getItemPerSection(), true, emarsysHomeRecommendationMultiple);
                            }
                        }

                        // The layout is added even when no fragment fills it, so its id still
                        // takes part in the countdown.
                        binding.container.addView(layout);
                        if (innerFragment != null) {
                            getParentFragmentManager().beginTransaction()
                                    .replace(index, innerFragment, String.valueOf(index))
                                    .commit();
                        }
                        index--;
                    }
                    // One request for every recommendation section, posted 200 ms after the
                    // section transactions are committed.
                    if (emarsysLimit > 0) {
                        getView().postDelayed(() -> emarsysHomeRecommendationMultiple.getHomeRecommendations(emarsysLimit), 200);
                    }
                    // With an empty list the shimmer stays, so the placeholder remains until
                    // sections arrive.
                    if (currentSections.size() > 0) {
                        binding.rvShimmer.stopNestedScroll();
                        hideView(binding.rvShimmer);
                    }
                });
            } catch (Exception e) {
                Utils.onException(e);
                Log.d("loadHome", e.getMessage(), e);
            }
        }
    }

    /**
     * openLector is true from the barcode button and false from the search button; the search
     * activity always starts with empty text.
     */
    private void openHistorySearch(boolean openLector) {
        historySearchLauncher.launch(HistorySeachActivity.newIntentInstance(requireContext(), "", openLector));
    }

    /**
     * Passes the order id and the activity listener to OrderController, which opens order
     * tracking.
     */
    public void openOrder(String orderSid) {
        OrderController.openOrderTracking(listener, orderSid);
    }
}
