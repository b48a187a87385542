/*
 * Shows one catalog product and lets the user add it to the cart, buy it now, take a buy-X-get-Y
 * offer or check out a membership product. onViewCreated reads either a list item or a full
 * catalog item from the arguments, builds the list item from the catalog item when needed, creates
 * a pending cart line (cartDetail) from the session cart and wires every button. When only the
 * list item was passed, the full catalog item is fetched by id, and loadItemCatalog then fills the
 * purchase mode, status message, information rows and substitutes. The click handlers share cart,
 * cartDetail and itemCatalog, and addToCart swaps in a fresh cartDetail after each add so the next
 * tap starts from a new line.
 */
package net.milevik.shop.catalog.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

import net.milevik.dtos.cart.CartDetailDto;
import net.milevik.dtos.cart.CartDto;
import net.milevik.dtos.catalog.ItemCatalogDto;
import net.milevik.dtos.catalog.ItemCatalogListDto;
import net.milevik.dtos.catalog.ProductRecommendationDto;
import net.milevik.dtos.catalog.RegionAvailableDto;
import net.milevik.dtos.location.CityDto;
import net.milevik.dtos.setting.CampaignBuyXgetYDto;
import net.milevik.dtos.setting.EmarsysConfigDto;
import net.milevik.dtos.setting.OnlineMembeshipDto;
import net.milevik.dtos.setting.SettingGeneralDto;
import net.milevik.enums.CartItemMeta;
import net.milevik.enums.UxCamEventEnum;
import net.milevik.lib.enums.TipoAlerta;
import net.milevik.lib.utilities.GlobalApp;
import net.milevik.lib.utilities.Utils;
import net.milevik.lib.utilities.interfaces.IDialogoConfirmarOkCancel;
import net.milevik.repository.interfaces.IRepoSession;
import net.milevik.shop.R;
import net.milevik.shop.catalog.ui.adapters.ItemAlternativesAdapter;
import net.milevik.shop.catalog.ui.adapters.ItemRecommendedAdapter;
import net.milevik.shop.catalog.ui.controllers.Campaign2x1Controller;
import net.milevik.shop.catalog.ui.controllers.CampaignBuyXGetYController;
import net.milevik.shop.catalog.ui.controllers.OnlineMembershipController;
import net.milevik.shop.catalog.ui.controllers.PriceComparedController;
import net.milevik.shop.databinding.FragmentItemDetailBinding;
import net.milevik.shop.main.IMilevikBaseActivity;
import net.milevik.shop.main.IMainListener;
import net.milevik.shop.main.controllers.EmarsysController;
import net.milevik.shop.main.ui.HistorySeachActivity;
import net.milevik.shop.main.ui.VisorImagenActivity;
import net.milevik.shop.main.ui.fragments.EmarsysProductsView;
import net.milevik.shop.main.utils.MilevikUtilities;
import net.milevik.shop.order.ui.CheckoutOnlineMembershipActivity;
import net.milevik.shop.plataform.ui.MilevikFragment;
import net.milevik.shop.session.ui.controllers.ConfirmUserDataController;

/**
 * Detail screen fragment bound to FragmentItemDetailBinding, talking to its host through the
 * IMainListener held in listener. Create it through one of the newInstance methods, because
 * onViewCreated requires the arguments bundle.
 */
public class ItemDetailFragment extends MilevikFragment<FragmentItemDetailBinding, IMainListener> {

    /**
     * Argument key for a list-level item. Each newInstance sets only one of the two keys, so
     * onViewCreated reads both and one comes back null.
     */
    public static final String ItemKey = "ItemKey";
    public static final String ItemCatalogKey = "ItemCatalogKey";

    /**
     * Set from the arguments or, when absent, built from itemCatalog in onViewCreated, so the
     * click handlers can use it once the view exists.
     */
    protected ItemCatalogListDto item;
    /**
     * Null when the fragment was opened with a list item, until the product-by-id request returns
     * in onViewCreated.
     */
    protected ItemCatalogDto itemCatalog;
    /**
     * Backing list handed to itemRecommendedAdapter. It is cleared and refilled in place, so the
     * adapter keeps the same list reference.
     */
    private final List<ProductRecommendationDto> productRecommendations = new ArrayList<>(0);
    /**
     * Backing list for itemAlternativesAdapter, refilled from the catalog item's substitutes in
     * loadItemCatalog.
     */
    private final List<ItemCatalogListDto> productAlternatives = new ArrayList<>(0);
    private ItemRecommendedAdapter itemRecommendedAdapter;
    private ItemAlternativesAdapter itemAlternativesAdapter;

    /**
     * Session cart read in onViewCreated, or a new empty CartDto when the session has none.
     */
    private CartDto cart;
    protected SettingGeneralDto settingGeneral;
    protected OnlineMembeshipDto onlineMembeship;
    protected CampaignBuyXgetYDto campaignBuyXgetY;
    private IRepoSession repoSession;

    /**
     * Pending cart line whose quantity the quantity dialog, the campaign buttons and the
     * membership rule change before it is added.
     */
    private CartDetailDto cartDetail;
    /**
     * True while the description is expanded; the description button flips it and loadDescript
     * reads it.
     */
    private boolean showAllDescript = false;
    private CityDto city;

    /**
     * Built with this fragment when the fragment is constructed; used for the signed-in data check
     * and for login in onBuyNowOnlineMembershipClick.
     */
    private ConfirmUserDataController confirmUserDataController = new ConfirmUserDataController(this);

    /**
     * Opens the screen from a list item; the full catalog item is then fetched by id in
     * onViewCreated.
     */
    public static ItemDetailFragment newInstance(ItemCatalogListDto item) {
        ItemDetailFragment itemDetailFragment = new ItemDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(ItemKey, item);
        itemDetailFragment.setArguments(args);
        return itemDetailFragment;
    }

    /**
     * Opens the screen from a full catalog item, so onViewCreated skips the fetch and loads the
     * details at once.
     */
    public static ItemDetailFragment newInstance(ItemCatalogDto item) {
        ItemDetailFragment itemDetailFragment = new ItemDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(ItemCatalogKey, item);
        itemDetailFragment.setArguments(args);
        return itemDetailFragment;
    }

    /**
     * Shows the description at two lines, or unlimited lines when expanded, then decides the label
     * of the toggle button. Collapsed text that gets cut shows "see more", expanded text shows
     * "see less", and collapsed text that fits hides the button.
     */
    public void loadDescript() {
        if (showAllDescript) {
            getBinding().lblItemDescript.setMaxLines(Integer.MAX_VALUE);
        } else {
            getBinding().lblItemDescript.setMaxLines(2);
        }
        getBinding().lblItemDescript.setText(item.getDescription());
        // The check runs 100 ms later, after the view has had time to lay out the new text,
        // because the ellipsis can only be measured on laid-out text.
        getBinding().lblItemDescript.postDelayed(() -> {
            try {
                if (Utils.hasBeenEllipsized(getBinding().lblItemDescript)) {
                    getBinding().btnDescription.setText(listener.getRemoteString(R.string.item_detail_see_more));
                    showView(getBinding().btnDescription);
                } else if (showAllDescript) {
                    getBinding().btnDescription.setText(listener.getRemoteString(R.string.item_detail_see_less));
                    showView(getBinding().btnDescription);
                } else {
                    hideView(getBinding().btnDescription);
                }
            } catch (Exception e) {
                // Any exception in the delayed check goes to Utils.onException instead of escaping
                // the posted runnable.
                Utils.onException(e);
            }
        }, 100);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.item = requireArguments().getParcelable(ItemKey);
        this.itemCatalog = requireArguments().getParcelable(ItemCatalogKey);
        // Opened from a catalog item: a list item is built from its fields so the rest of the code
        // can always read from item.
        if (this.item == null) {
            this.item = new ItemCatalogListDto(
                    itemCatalog.getId(),
                    itemCatalog.getVariantId(),
                    itemCatalog.getHandle(),
                    itemCatalog.getTags(),
                    itemCatalog.getImageUrl(),
                    itemCatalog.getTitle(),
                    itemCatalog.getDescription(),
                    itemCatalog.getPrice(),
                    itemCatalog.getCompareAtPrice(),
                    true
            );
        }
        // These tracking and analytics calls run on each onViewCreated, so recreating the view
        // logs the view event again.
        EmarsysController.trackItemView(item.getHandle());
        listener.logUxCamEvent(UxCamEventEnum.ViewItem,
                new Pair<>("shopify_product_id", item.getId()),
                new Pair<>("product_id", item.getHandle()),
                new Pair<>("product_title", item.getTitle())
        );
        listener.logMetaEvent(
                "fb_mobile_content_view",
                item.getPrice().doubleValue(),
                new Pair[]{
                        new Pair("fb_content_type", "product"),
                        new Pair("fb_content_id", item.getVariantId()),
                        new Pair("fb_description", item.getTitle())
                });
        // Session data is read once here; city is later used to find this product's stock, and
        // settingGeneral supplies the low-stock threshold.
        repoSession = listener.getApplicationComponent().repoSession();
        cart = repoSession.getCart();
        city = repoSession.getCity();
        settingGeneral = repoSession.getGeneral();
        if (cart == null) {
            cart = new CartDto();
        }
        // The pending line takes the cart's next detail index so it does not clash with lines
        // already in the cart.
        cartDetail = new CartDetailDto(cart.getNextDetailIndex(), item);
        // When the fragment was opened with a list item, itemCatalog is still null here; the
        // success callback of the fetch below computes the factor again.
        cartDetail.setQuantity(Campaign2x1Controller.buildQuantityFactor(listener, itemCatalog));
        getBinding().lblItemTitle.setText(item.getTitle());
        loadDescript();
        PriceComparedController.processPrice(listener, item.getPrice(), item.getCompareAtPrice(), getBinding().lblPrice, getBinding().lblPriceCompare, getBinding().lblPriceCompareLabel, item.getTags());
        // setImageSrc returns an image URL, which is written back into item.
        item.setImageUrl(getBinding().imgLogo.setImageSrc(item.getImageUrl()));
        // ORs the strike-through flag into the existing paint flags, so the other flags are kept.
        getBinding().lblPriceCompare.setPaintFlags(getBinding().lblPriceCompare.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        getBinding().btnBack.setOnClickListener(v -> requireActivity().onBackPressed());
        getBinding().btnQuantity.setOnClickListener(this::onOpenQuantityClick);
        getBinding().btnAddToCart.setOnClickListener(this::onAddToCartClick);
        getBinding().btnBuyNow.setOnClickListener(this::onBuyNowClick);
        getBinding().btnShowBranchOffices.setOnClickListener(this::onShowBranchOfficesClick);
        getBinding().btnSearch.setOnClickListener(this::onSearchClick);
        getBinding().btnBarcode.setOnClickListener(this::onBarcodeClick);
        getBinding().btnShare.setOnClickListener(this::onShareClick);
        // Buy-X-get-Y add: sets the pending quantity to the campaign's get value and attaches the
        // catalog item's campaign data before the normal add. After the add, addToCart carries
        // this quantity into the next pending line.
        getBinding().btnBuyXGetYAdd.setOnClickListener(v -> {
            if (campaignBuyXgetY != null) {
                cartDetail.setQuantity(campaignBuyXgetY.getGetValue());
                cartDetail.setBuyXGetY(itemCatalog.getBuyXGetY());
                onAddToCartClick(v);
            }
        });
        // Offer button that adds a single unit with the campaign data attached; loadItemCatalog
        // shows it only when the campaign allows buying one.
        getBinding().btnAddOnlyOne.setOnClickListener(v -> {
            if (campaignBuyXgetY != null) {
                cartDetail.setQuantity(1);
                cartDetail.setBuyXGetY(itemCatalog.getBuyXGetY());
                onAddToCartClick(v);
            }
        });
        // Flips between collapsed and expanded and redraws the description along with its button.
        getBinding().btnDescription.setOnClickListener(v -> {
            showAllDescript = !showAllDescript;
            loadDescript();
        });
        // Kept hidden until loadItemCatalog finds a unit of measure.
        hideView(getBinding().lblMeasureUnit);
        loadQuantity();
        // Requests recommendations for this product id. Progress shows the shimmer placeholder,
        // errors are only logged, and success replaces the list contents and shows the section
        // only when it has entries.
        listener.getActivityComponent().productRecommendations()
                .setiShowProgressDialog(show -> {
                    getBinding().rvRecommendations.showShimmerAdapter();
                })
                .setiErrorLogicoCallback((tag, message, result) -> {
                    Log.d(tag, message);
                })
                .<net.milevik.repository.rest.catalog.Impl.GetProductRecommendationsRest>setiSuccessCallback((tag, response, message) -> {
                    productRecommendations.clear();
                    productRecommendations.addAll(response.getData());
                    itemRecommendedAdapter.notifyDataSetChanged();
                    getBinding().rvRecommendations.hideShimmerAdapter();
                    if (productRecommendations.size() > 0) {
                        showView(getBinding().lyRecommendations);
                    } else {
                        hideView(getBinding().lyRecommendations);
                    }
                })
                .get(item.getId());
        // The scale argument 2 and the repository come from the host; the adapter only draws the
        // shared lists.
        itemRecommendedAdapter = new ItemRecommendedAdapter(listener, requireActivity(), productRecommendations, 2);
        // Anonymous subclass so that each data refresh also shows or hides the alternatives
        // section. It changes no layout when binding is null.
        itemAlternativesAdapter = new ItemAlternativesAdapter(listener, requireActivity(), listener.getApplicationComponent().repoParametro(), productAlternatives) {

            @Override
            public void customNotifyDataSetChanged() {
                super.customNotifyDataSetChanged();
                if (binding != null && getBinding().lyAlternatives != null) {
                    if (productAlternatives.size() > 0) {
                        showView(getBinding().lyAlternatives);
                    } else {
                        hideView(getBinding().lyAlternatives);
                    }
                }
            }
        };
        // A recommendation is not a list item, so its fields are copied into a new
        // ItemCatalogListDto. The new detail screen is then added on top of this one and put on
        // the back stack, with a tag built from the handle, so Back returns here.
        itemRecommendedAdapter.setOnItemClickListener((vista, source, position) -> {
            ItemCatalogListDto item = new ItemCatalogListDto();
            item.setId(source.getId());
            item.setHandle(source.getHandle());
            item.setVariantId(source.getVariantId());
            item.setTitle(source.getTitle());
            item.setTags(source.getTags());
            item.setDescription(source.getDescription());
            item.setImageUrl(source.getImageUrl());
            item.setPrice(source.getPrice());
            item.setCompareAtPrice(source.getCompareAtPrice());
            getParentFragmentManager().beginTransaction()
                    .setCustomAnimations(
                            R.anim.push_right_in,
                            R.anim.push_right_out,
                            R.anim.push_left_in,
                            R.anim.push_left_out)
                    .add(R.id.frame_fragment, newInstance(item), "ItemDetailRec" + item.getHandle())
                    .addToBackStack("ItemDetailRec" + item.getHandle())
                    .commit();
        });
        // Alternatives are already list items and are passed straight to a new detail screen added
        // on the back stack.
        itemAlternativesAdapter.setOnItemClickListener((view1, source, position) -> {
            getParentFragmentManager().beginTransaction()
                    .setCustomAnimations(
                            R.anim.push_right_in,
                            R.anim.push_right_out,
                            R.anim.push_left_in,
                            R.anim.push_left_out)
                    .add(R.id.frame_fragment, newInstance(source), "ItemDetailAlternative" + source.getHandle())
                    .addToBackStack("ItemDetailAlternative" + source.getHandle())
                    .commit();
        });
        getBinding().rvRecommendations.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        getBinding().rvRecommendations.setAdapter(itemRecommendedAdapter);
        getBinding().rvAlternatives.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        getBinding().rvAlternatives.setAdapter(itemAlternativesAdapter);
        // Shimmer placeholders run and the add and buy buttons stay hidden until loadItemCatalog
        // picks the purchase mode.
        getBinding().shimmerQuantity.startShimmerAnimation();
        getBinding().shimmerAddCart.startShimmerAnimation();
        getBinding().shimmerBuyNow.startShimmerAnimation();
        hideView(getBinding().btnAddToCart);
        hideView(getBinding().btnBuyNow);
        // No full catalog item: fetch it by id. The finish callback stops the alternatives shimmer
        // if the view still exists, and success stores the result, recomputes the quantity factor
        // and loads the details.
        if (itemCatalog == null) {
            listener.getActivityComponent().productById()
                    .setiFinishCallback(() -> {
                        if (binding != null && getBinding().rvAlternatives != null) {
                            getBinding().rvAlternatives.hideShimmerAdapter();
                        }
                    })
                    .<net.milevik.repository.rest.catalog.Impl.GetProductByIdRest>setiSuccessCallback((tag, response, message) -> {
                        itemCatalog = response.getData();
                        // Same factor as above, now computed from the fetched catalog item.
                        this.cartDetail.setQuantity(Campaign2x1Controller.buildQuantityFactor((IMilevikBaseActivity) listener, itemCatalog));
                        loadItemCatalog();
                    }).get(item.getId());
        } else {
            loadItemCatalog();
        }
        // While the fetch is pending these run with itemCatalog null; loadItemCatalog calls both
        // again once the item arrives.
        loadOnlineMembership();
        loadCampaignBuyXgetY();
    }

    /**
     * Finds a membership whose rule matches the item tags. A match forces the pending quantity to
     * 1, so each call resets any quantity chosen earlier.
     */
    private void loadOnlineMembership() {
        onlineMembeship = OnlineMembershipController.getOnlineMemebershipMatch(listener, this.item.getTags());
        if (onlineMembeship != null) {
            cartDetail.setQuantity(1);
        }
    }

    /**
     * Asks the campaign controller for a buy-X-get-Y offer, then replaces it with a fixed 2X1
     * offer built from remote strings when the 2x1 rule applies. A null result means neither offer
     * applies and the regular quantity and cart controls are used.
     */
    private void loadCampaignBuyXgetY() {
        campaignBuyXgetY = CampaignBuyXGetYController.getCampaignBuyXgetY(listener, itemCatalog);
        if (Campaign2x1Controller.apply(listener, itemCatalog)) {
            campaignBuyXgetY = new CampaignBuyXgetYDto(
                    "2X1",
                    true,
                    getRemoteString(R.string.item_detail_buy2x1_label),
                    getRemoteString(R.string.item_detail_buy2x1_leyend),
                    false,
                    1,
                    2
            );
        }
    }

    /**
     * Fills the screen from itemCatalog, which must be set by now. It does nothing when binding is
     * null. The purchase mode is chosen first: membership, then campaign, then regular.
     */
    private void loadItemCatalog() {
        try {
            if (binding != null) {
                loadOnlineMembership();
                loadCampaignBuyXgetY();
                boolean hasStatusMessage = false;
                // Both offer buttons start hidden, so only the campaign branch can show them.
                hideView(getBinding().btnBuyXGetYAdd);
                hideView(getBinding().btnAddOnlyOne);
                if (onlineMembeship != null) {
                    hideView(getBinding().lyQuantity);
                    hideView(getBinding().btnAddToCart);
                    // "Comprar ahora" is the membership's way to its own checkout.
                    showView(getBinding().btnBuyNow);
                } else if (campaignBuyXgetY != null) {
                    // Campaign mode hides the regular quantity, add and buy controls; the offer
                    // buttons take their place.
                    hideView(getBinding().lyQuantity);
                    hideView(getBinding().btnAddToCart);
                    hideView(getBinding().btnBuyNow);
                    // Puts the campaign's get and buy values into the placeholders "getValue" and
                    // "buyValue" of the button template.
                    MilevikUtilities.putValues(listener, getBinding().btnBuyXGetYAdd, R.string.item_detail_buy_x_get_y_add,
                            new AbstractMap.SimpleEntry<>("getValue", campaignBuyXgetY.getGetValue()),
                            new AbstractMap.SimpleEntry<>("buyValue", campaignBuyXgetY.getBuyValue()));
                    showView(getBinding().btnBuyXGetYAdd);
                    // The single-unit button appears only when the campaign allows it, and its
                    // label shows the unit of measure.
                    if (campaignBuyXgetY.isBuyOneEnabled()) {
                        MilevikUtilities.putValue(listener, getBinding().btnAddOnlyOne, R.string.item_detail_add_only_one,
                                "unidad", itemCatalog.getUnidadMedidad());
                        showView(getBinding().btnAddOnlyOne);
                    }
                    if (Utils.isNotNullEmpty(campaignBuyXgetY.getLabel())) {
                        setBoldItalicTypeFace(getBinding().lblBuyXGetY);
                        getBinding().lblBuyXGetY.setText(campaignBuyXgetY.getLabel());
                        showView(getBinding().lblBuyXGetY);
                    } else {
                        hideView(getBinding().lblBuyXGetY);
                    }
                    if (Utils.isNotNullEmpty(campaignBuyXgetY.getDiscountLeyend())) {
                        getBinding().lblBuyXGetYLeyend.setText(campaignBuyXgetY.getDiscountLeyend());
                        showView(getBinding().lblBuyXGetYLeyend);
                    } else {
                        hideView(getBinding().lblBuyXGetYLeyend);
                    }
                } else {
                    // Regular mode: the quantity and cart shimmers stop and the normal controls
                    // appear.
                    getBinding().shimmerQuantity.stopShimmerAnimation();
                    getBinding().shimmerAddCart.stopShimmerAnimation();
                    showView(getBinding().lyQuantity);
                    showView(getBinding().btnBuyNow);
                    showView(getBinding().btnAddToCart);
                }

                // Done in every mode: the loading placeholder is replaced by the button row.
                getBinding().shimmerBuyNow.stopShimmerAnimation();
                hideView(getBinding().lyShimmerQuantity);
                showView(getBinding().lyButtonsCart);
                // Shows the image of the full catalog item and attaches that item to the pending
                // line.
                getBinding().imgLogo.setImageSrc(itemCatalog.getImageUrl());
                this.cartDetail.setItemComplete(itemCatalog);
                // A null substitute list becomes empty so the conversion to alternatives below
                // always has a list.
                if (itemCatalog.getProductoSustituto() == null) {
                    itemCatalog.setProductoSustituto(new ArrayList<>(0));
                }
                if (Utils.isNotNullEmpty(this.itemCatalog.getUnidadMedidad())) {
                    getBinding().lblMeasureUnit.setText(this.itemCatalog.getUnidadMedidad().toLowerCase());
                    showView(getBinding().lblMeasureUnit);
                }
                // Manejo de los estados especiales e información al detalle
                double stock = 0;
                // Stock stays 0 when there is no city, no locations, or no region entry whose city
                // equals the session city code.
                if (city != null && !itemCatalog.getLocationAvailable().isEmpty()) {
                    RegionAvailableDto availableDto = Utils.find(itemCatalog.getRegionAvailable(), city.getCode(), (region, value) -> value.equals(region.getCiudad()), null);
                    if (availableDto != null) {
                        stock = availableDto.getAvailable();
                    }
                }
                // At most one status message is chosen, the first that matches in this order: made
                // to order, not sold online, marked unavailable, no stock, low stock. Each check
                // runs only while message is still empty.
                String message = "";
                int messageColor = R.color.black;
                // Made-to-order is detected by the item flag text containing a remote string, so
                // both texts must match.
                if (itemCatalog.getArticuloFlag().contains(getRemoteString(R.string.item_detail_por_encargo))) {
                    messageColor = R.color.item_status_yellow;
                    message = getRemoteString(R.string.item_detail_por_encargo_message);
                    hasStatusMessage = true;
                }
                if (Utils.isNullOrEmpty(message) && !itemCatalog.isVentaOnline()) {
                    messageColor = R.color.item_status_red;
                    message = getRemoteString(R.string.item_detail_venta_offline_message);
                    hasStatusMessage = true;
                }
                // isAvailable is a nullable Boolean; null counts as available and only an explicit
                // false matches.
                if (Utils.isNullOrEmpty(message) && (item.isAvailable() != null && !item.isAvailable())) {
                    messageColor = R.color.item_status_yellow;
                    message = getRemoteString(R.string.item_detail_no_available);
                    hasStatusMessage = true;
                }
                // Example: an item sold online and available, with stock 0, gets the red
                // out-of-stock message and hasStatusMessage. With a minimum of 5 and stock 3 it
                // gets the yellow warning instead, and hasStatusMessage stays false.
                if (Utils.isNullOrEmpty(message) && (stock <= 0)) {
                    messageColor = R.color.item_status_red;
                    message = getRemoteString(R.string.item_detail_no_available_stock);
                    hasStatusMessage = true;
                } else if (Utils.isNullOrEmpty(message) && settingGeneral != null && settingGeneral.getStockMinimo() != null && (stock <= settingGeneral.getStockMinimo())) {
                    // Low stock only warns; the item can still be bought
                    messageColor = R.color.item_status_yellow;
                    message = getRemoteString(R.string.item_detail_no_available_min_stock);
                }
                // A blocking status hides quantity and cart buttons whatever the mode; otherwise
                // the quantity row is shown again only in regular mode.
                if (hasStatusMessage) {
                    hideView(getBinding().lyQuantity);
                    hideView(getBinding().lyButtonsCart);
                } else {
                    if (onlineMembeship != null) {
                        hideView(getBinding().lyQuantity);
                    } else if (campaignBuyXgetY != null) {
                        hideView(getBinding().lyQuantity);
                    } else {
                        showView(getBinding().lyQuantity);
                    }
                    showView(getBinding().lyButtonsCart);

                }
                // The membership payment legend takes the place of any status message. Other
                // messages are rendered as HTML in the chosen color.
                if (onlineMembeship != null) {
                    getBinding().lblItemMessage.setText(OnlineMembershipController.buildPaymentLeyend(listener, onlineMembeship));
                    showView(getBinding().lblItemMessage);
                } else if (Utils.isNotNullEmpty(message)) {
                    getBinding().lblItemMessage.setText(Html.fromHtml(message));
                    Utils.setColorText(getBinding().lblItemMessage, messageColor);
                    showView(getBinding().lblItemMessage);
                } else {
                    hideView(getBinding().lblItemMessage);
                }
                productAlternatives.clear();
                // Each substitute becomes a list item that carries only its handle; the adapter
                // refresh then shows or hides the section.
                productAlternatives.addAll(Utils.Convert(itemCatalog.getProductoSustituto(), (substitute) -> new ItemCatalogListDto(substitute.getHandle())));
                itemAlternativesAdapter.customNotifyDataSetChanged();
                // The rows that set hasInfo decide whether the information block is shown.
                boolean hasInfo = false;
                if (Utils.isNotNullEmpty(itemCatalog.getComposicion())) {
                    getBinding().lblComposition.setText(itemCatalog.getComposicion());
                    showView(getBinding().lyComposition);
                } else {
                    hideView(getBinding().lyComposition);
                }
                if (Utils.isNotNullEmpty(itemCatalog.getCondicionConservacion())) {
                    getBinding().lblConservationCondition.setText(itemCatalog.getCondicionConservacion());
                    showView(getBinding().lyConservationCondition);
                    hasInfo = true;
                } else {
                    hideView(getBinding().lyConservationCondition);
                }
                if (Utils.isNotNullEmpty(itemCatalog.getPaisOrigen())) {
                    getBinding().lblOriginCountry.setText(itemCatalog.getPaisOrigen());
                    showView(getBinding().lyOriginCountry);
                    hasInfo = true;
                } else {
                    hideView(getBinding().lyOriginCountry);
                }
                if (Utils.isNotNullEmpty(itemCatalog.getDistribuidor())) {
                    getBinding().lblDistributeur.setText(itemCatalog.getDistribuidor());
                    showView(getBinding().lyDistributeur);
                    hasInfo = true;
                } else {
                    hideView(getBinding().lyDistributeur);
                }
                if (Utils.isNotNullEmpty(itemCatalog.getMarcaEcommerce())) {
                    getBinding().lblBrand.setText(itemCatalog.getMarcaEcommerce());
                    showView(getBinding().lyBrand);
                    hasInfo = true;
                } else {
                    hideView(getBinding().lyBrand);
                }
                if (Utils.isNotNullEmpty(itemCatalog.getRegistroSanitario())) {
                    getBinding().lblSanitaryRegist.setText(itemCatalog.getRegistroSanitario());
                    showView(getBinding().lySanitaryRegist);
                    hasInfo = true;
                } else {
                    hideView(getBinding().lySanitaryRegist);
                }
                if (Utils.isNotNullEmpty(itemCatalog.getHandle())) {
                    getBinding().lblSku.setText(itemCatalog.getHandle());
                    showView(getBinding().lySku);
                    hasInfo = true;
                } else {
                    hideView(getBinding().lySku);
                }
                // The city is read from the session again; the stock row shows the raw available
                // count for the region that matches the city code.
                CityDto cityDto = repoSession.getCity();
                if (cityDto != null && Utils.isNotNullEmpty(cityDto.getCode())) {
                    RegionAvailableDto availableDto = Utils.find(itemCatalog.getRegionAvailable(), cityDto.getCode(), (source, value) -> value.equals(source.getCiudad()), null);
                    if (availableDto != null) {
                        getBinding().lblStock.setText("" + availableDto.getAvailable());
                        showView(getBinding().lyStock);
                        hasInfo = true;
                    } else {
                        hideView(getBinding().lyStock);
                    }
                } else {
                    hideView(getBinding().lyStock);
                }
                if (getBinding().lyInformation != null) {
                    if (hasInfo) {
                        showView(getBinding().lyInformation);
                    } else {
                        hideView(getBinding().lyInformation);
                    }
                }
                // Tapping the image opens the image viewer with the catalog title and image URL.
                if (getBinding().imgLogo != null) {
                    getBinding().imgLogo.setOnClickListener((v) -> {
                        startActivity(
                                VisorImagenActivity.newIntent(getContext(), itemCatalog.getTitle(), itemCatalog.getImageUrl())
                        );
                    });
                }
                // The two recommendation frames are built only after the catalog item is loaded,
                // using the item handle as their criteria.
                loadRelatedEmarsysFrame();
                loadAlsoBoughtEmarsysFrame();
            }
        } catch (Exception ex) {

        }
    }


    /**
     * Opens the quantity picker with the current quantity and the campaign factor. The picker
     * returns a Bundle whose "SelectedQuantityKey" value, 1 if missing, becomes the pending
     * quantity, and the quantity label is redrawn.
     */
    private void onOpenQuantityClick(View view) {
        showDialogFragment(
                DialogPickQuantity.newInstance(
                        (parcelable) -> {
                            Bundle bundle = (Bundle) parcelable;
                            this.cartDetail.setQuantity(bundle.getDouble("SelectedQuantityKey", 1));
                            loadQuantity();
                        }, this.cartDetail.getQuantity(), Campaign2x1Controller.buildQuantityFactor(listener, itemCatalog)),
                "DialogPickQuantity");
    }

    /**
     * Logs the add-to-cart event, adds the pending line and confirms with a custom toast.
     */
    private void onAddToCartClick(View view) {
        listener.logUxCamEvent(
                UxCamEventEnum.AddToCart,
                new Pair<>("type", "add_to_cart"),
                new Pair<>("shopify_product_id", item.getId()),
                new Pair<>("product_id", item.getHandle()),
                new Pair<>("product_title", item.getTitle()),
                new Pair<>("product_price", item.getPrice())
        );
        addToCart();
        showToast();
    }

    /**
     * The toast uses a custom layout with a remote text and is created on the application
     * instance, shown at the bottom with a vertical offset of 140.
     */
    private void showToast() {
        LayoutInflater inflater = getLayoutInflater();
        View customToastLayout = inflater.inflate(R.layout.toast_add_product, requireView().findViewById(R.id.toast_layout_root));
        TextView toastText = customToastLayout.findViewById(R.id.text);
        toastText.setText(listener.getRemoteString(R.string.item_detail_item_added));
        Toast customToast = new Toast(GlobalApp.getInstance());
        customToast.setGravity(Gravity.BOTTOM, 0, 140);
        customToast.setDuration(Toast.LENGTH_SHORT);
        customToast.setView(customToastLayout);
        customToast.show();
    }

    /**
     * Merges the pending line with any cart line of the same handle, saves the cart to the session
     * and refreshes the badge count. Example: cart holds 2 of this handle and the pending quantity
     * is 3, so the line saved has 5. A new pending line with the next index keeps quantity 3, so
     * the next tap adds 3 more.
     */
    private void addToCart() {
        CartDetailDto cartDetailDb = this.cart.getDetail(item.getHandle(), null);
        double quantity = cartDetail.getQuantity();
        if (cartDetailDb != null) {
            this.cartDetail.setQuantity(cartDetailDb.getQuantity() + quantity);
        }
        this.cart.addDetail(this.cartDetail);

        repoSession.setCart(this.cart);
        // The item count is cast to int for the badge.
        listener.loadCartCount((int) this.cart.itemsCount());

        this.cartDetail = new CartDetailDto(this.cart.getNextDetailIndex(), item);
        this.cartDetail.setItemComplete(this.itemCatalog);
        this.cartDetail.setQuantity(quantity);
        // The event is logged for the new pending line, which holds the added quantity and not the
        // merged total.
        logMetaChangeCart(cartDetail);
    }

    /**
     * Sends the add-to-cart event only for a positive quantity, valued at the line subtotal, with
     * details from the line's full catalog item.
     */
    private void logMetaChangeCart(CartDetailDto cartDetail) {
        if (cartDetail.getQuantity() > 0) {
            ItemCatalogDto itemCatalog = cartDetail.getItemComplete();
            listener.logMetaEvent(
                    "fb_mobile_add_to_cart",
                    cartDetail.getSubtotal(),
                    new Pair[]{
                            new Pair("fb_content_type", "product"),
                            new Pair("fb_currency", "BOB"),
                            new Pair("fb_description", itemCatalog.getTitle()),
                            new Pair("fb_content_id", itemCatalog.getVariantId())
                    });
        }
    }

    /**
     * Membership products go to their own checkout; any other product is added to the cart and the
     * cart screen is opened.
     */
    private void onBuyNowClick(View view) {
        if (onlineMembeship != null) {
            onBuyNowOnlineMembershipClick(view);
        } else {
            listener.logUxCamEvent(
                    UxCamEventEnum.AddToCart,
                    new Pair<>("type", "buy_now"),
                    new Pair<>("shopify_product_id", item.getId()),
                    new Pair<>("product_id", item.getHandle()),
                    new Pair<>("product_title", item.getTitle()),
                    new Pair<>("product_price", item.getPrice()));
            addToCart();
            // The checkout flag is set on the cart read back from the session after setCart, not
            // on the local field, and saved with it: the cart screen goes on to checkout once its
            // shipping rates are in. Checkout needs a session, so a guest only gets the cart, whose
            // "Comprar" asks to log in.
            if (this.repoSession.hasIdentity()) {
                CartDto cartToCheckout = this.repoSession.getCart();
                cartToCheckout.setGoToCheckout(true);
                this.repoSession.setCart(cartToCheckout);
            }
            listener.goToCart();
        }
    }

    /**
     * Shares text built from the share template, with the item handle in its "handleId"
     * placeholder, titled with the app name and the item title.
     */
    private void onShareClick(View view) {
        Utils.share(getContext(), MilevikUtilities.buildValue(listener, R.string.product_detail_share_template, "handleId", this.item.getHandle()), getString(R.string.app_name), item.getTitle());
    }

    /**
     * Logs the availability event and opens the branch office list for this handle on the back
     * stack.
     */
    private void onShowBranchOfficesClick(View view) {
        listener.logUxCamEvent(
                UxCamEventEnum.DisponibilidadEnSucursales,
                new Pair<>("shopify_product_id", item.getId()),
                new Pair<>("product_id", item.getHandle()),
                new Pair<>("product_title", item.getTitle()),
                new Pair<>("product_price", item.getPrice()));
        listener.logMetaEvent(
                "FindLocation",
                item.getPrice().doubleValue(),
                new Pair[]{
                        new Pair("fb_content_type", "product"),
                        new Pair("fb_currency", "BOB"),
                        new Pair("fb_description", item.getTitle()),
                        new Pair("fb_content_id", item.getVariantId())
                });
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(
                        R.anim.push_right_in,
                        R.anim.push_right_out,
                        R.anim.push_left_in,
                        R.anim.push_left_out)
                .add(R.id.frame_fragment, BranchOfficeListFragment.newInstance(this.item.getHandle()), "BranchOfficeListFragment")
                .addToBackStack("BranchOfficeListFragment")
                .commit();
    }

    /**
     * Search and barcode open the same history search activity; only the barcode button passes
     * true as its last argument.
     */
    private void onSearchClick(View view) {
        historySearchLauncher.launch(HistorySeachActivity.newIntentInstance(requireContext(), "", false));
    }

    private void onBarcodeClick(View view) {
        historySearchLauncher.launch(HistorySeachActivity.newIntentInstance(requireContext(), "", true));
    }

    /**
     * Registered as a field initializer, so it is set up while the fragment is created, before it
     * starts. An OK result with data opens an item list for the returned "RESULT_TEXT", and the
     * keyboard is hidden one second later.
     */
    ActivityResultLauncher<Intent> historySearchLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        getBinding().tltSearch.postDelayed(() -> hideKeyboard(), 1000);
                        String text = data.getStringExtra("RESULT_TEXT");
                        getParentFragmentManager().beginTransaction()
                                .setCustomAnimations(
                                        R.anim.push_right_in,
                                        R.anim.push_right_out,
                                        R.anim.push_left_in,
                                        R.anim.push_left_out)
                                .add(R.id.frame_fragment, ItemListFragment.newInstance(text), "ItemsFragment")
                                .addToBackStack("ItemsFragment")
                                .commit();
                    }

                }
            });

    /**
     * The quantity is cast to int for display, so 2.5 shows as 2.
     */
    private void loadQuantity() {
        MilevikUtilities.putValue(listener, getBinding().lblQuantity, R.string.item_detail_quantity, "quantity", "" + (int) cartDetail.getQuantity());
    }

    @Override
    protected FragmentItemDetailBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return FragmentItemDetailBinding.inflate(inflater, container, attachToParent);
    }

    /**
     * Result code 1 or RESULT_OK (-1) from the membership checkout sends the user home; any other
     * result stays on this screen.
     */
    ActivityResultLauncher<Intent> checkoutResultLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        if (result.getResultCode() == 1 || result.getResultCode() == Activity.RESULT_OK) {
                            listener.goToHome();
                        }
                    });

    /**
     * Builds a separate cart holding only the pending line, flags it for checkout and computes its
     * amounts, then sends it with the membership to the checkout screen. The session cart is not
     * changed.
     */
    private void goCheckoutOnlineMembeship() {
        CartDto cartTemp = new CartDto();
        cartTemp.addDetail(cartDetail);
        cartTemp.setGoToCheckout(true);
        cartTemp.calcAmounts();
        listener.logUxCamEventSimple(UxCamEventEnum.InitCheckout);
        // The checkout analytics list the lines and total of the session cart field, not the
        // one-line cart being checked out.
        List<CartItemMeta> cartItemMeta = Utils.Convert(
                cart.getDetail(),
                (cartDetail) -> new CartItemMeta(
                        cartDetail.getItemCatalog().getId(),
                        cartDetail.getItemCatalog().getHandle(),
                        cartDetail.getItemCatalog().getTitle(),
                        cartDetail.getItemCatalog().getPrice(),
                        cartDetail.getQuantity(),
                        cartDetail.getSubtotal(),
                        cartDetail.getDiscountAmout(),
                        cartDetail.getTotal()
                )
        );
        listener.logMetaEvent(
                "fb_mobile_initiated_checkout",
                cart.getTotalWithoutDelivery(),
                new Pair[]{
                        new Pair("fb_num_items", cart.getDetail().size()),
                        new Pair("fb_content_type", "product_group"),
                        new Pair("fb_currency", "BOB"),
                        new Pair("fb_payment_info_available", "0"),
                        new Pair("fb_content", Utils.getGsonBuilder().create().toJson(cartItemMeta))
                });
        checkoutResultLauncher.launch(CheckoutOnlineMembershipActivity.newIntentInstance(requireActivity(), cartTemp, onlineMembeship));

    }

    /**
     * Builds the related-products view when its config exists, or hides the section otherwise. The
     * frame is emptied first so repeated loads do not stack views, and configure runs after the
     * view is attached and shown.
     */
    private void loadRelatedEmarsysFrame() {
        try {
            EmarsysConfigDto config = EmarsysController.getTypeConfig("product_related_emarsys");
            if (config != null) {
                getBinding().frameEmarsysRelated.removeAllViews();
                EmarsysProductsView view = new EmarsysProductsView(getContext());
                view.setEmarsysConfig(config, getParentFragmentManager());
                view.setCriteria(this.item.getHandle());
                getBinding().frameEmarsysRelated.addView(view);
                showView(getBinding().lyRelated);
                view.configure();
            } else {
                hideView(getBinding().lyRelated);
            }
        } catch (Exception ex) {
            Utils.onException(ex);
        }
    }

    /**
     * Same steps as loadRelatedEmarsysFrame, with the "also bought" config, frame and section.
     */
    private void loadAlsoBoughtEmarsysFrame() {
        try {
            EmarsysConfigDto config = EmarsysController.getTypeConfig("product_also_bougth_emarsys");
            if (config != null) {
                getBinding().frameEmarsysAlsoBought.removeAllViews();
                EmarsysProductsView view = new EmarsysProductsView(getContext());
                view.setEmarsysConfig(config, getParentFragmentManager());
                view.setCriteria(this.item.getHandle());
                getBinding().frameEmarsysAlsoBought.addView(view);
                showView(getBinding().lyAlsoBought);
                view.configure();
            } else {
                hideView(getBinding().lyAlsoBought);
            }
        } catch (Exception ex) {
            Utils.onException(ex);
        }
    }

    /**
     * A signed-in user goes through the user data check before the membership checkout. A guest is
     * asked to log in, and accepting starts login with the checkout as its callback; cancelling
     * does nothing.
     */
    public void onBuyNowOnlineMembershipClick(View view) {
        IRepoSession repoSession = listener.getApplicationComponent().repoSession();
        if (repoSession.hasIdentity()) {
            confirmUserDataController.validateCompleteUserData(listener, false, unused -> goCheckoutOnlineMembeship());
        } else {
            showAlert(new IDialogoConfirmarOkCancel() {
                          @Override
                          public void aceptar(Parcelable object) {
                              confirmUserDataController.launchLogin((IMilevikBaseActivity) listener, true, unused -> goCheckoutOnlineMembeship());
                          }

                          @Override
                          public void cancelar() {

                          }
                      }, getRemoteString(R.string.check_out_no_session_title), getRemoteString(R.string.check_out_no_session_message),
                    null, getRemoteString(R.string.check_out_no_session_accept), getRemoteString(R.string.check_out_no_session_cancel), "check_out_no_session", TipoAlerta.CONFIRMACION);
        }
    }
}
