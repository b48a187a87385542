/*
 * Shows the shopping cart stored in the session repository, lets the user change quantities and
 * start checkout, and keeps the session copy in step with the screen. The fragment edits its own
 * `cart` and a `detail` list that it shares with the adapter. loadQuantity recalculates amounts,
 * picks a shipping rate from those fetched by loadShippingRates, saves the cart to the session and
 * switches between the empty and filled layouts. loadCart builds the cart from product handles
 * with one request per distinct handle, and tracks open requests in pendingProducts so the final
 * save, refresh and optional checkout run after the last one ends. goCheckout clears the cart's
 * checkout flag, logs events and opens the checkout screen, and an OK or first-user result sends
 * the user home.
 */
package net.milevik.shop.main.ui.cart;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.milevik.dtos.cart.CartDetailDto;
import net.milevik.dtos.cart.CartDto;
import net.milevik.dtos.catalog.ItemCatalogDto;
import net.milevik.dtos.catalog.ItemCatalogListDto;
import net.milevik.dtos.customer.address.CustomerAddressDto;
import net.milevik.dtos.location.CityDto;
import net.milevik.dtos.orders.ShippingRatesDto;
import net.milevik.dtos.setting.EmarsysConfigDto;
import net.milevik.dtos.setting.SettingGeneralDto;
import net.milevik.enums.CartItemMeta;
import net.milevik.enums.UxCamEventEnum;
import net.milevik.lib.enums.TipoAlerta;
import net.milevik.lib.utilities.GlobalApp;
import net.milevik.lib.utilities.Utils;
import net.milevik.lib.utilities.interfaces.IDialogoConfirmarOkCancel;
import net.milevik.repository.rest.catalog.Impl.GetProductByHandleRest;
import net.milevik.repository.rest.customer.Impl.GetCustomerAddressesRest;
import net.milevik.repository.rest.orders.Impl.ShippingRatesRest;
import net.milevik.shop.R;
import net.milevik.shop.catalog.ui.adapters.DetailCartListAdapter;
import net.milevik.shop.customer.ui.PickCustomerAddressActivity;
import net.milevik.shop.databinding.FragmentCartBinding;
import net.milevik.shop.main.IMilevikBaseActivity;
import net.milevik.shop.main.IMainListener;
import net.milevik.shop.main.controllers.EmarsysController;
import net.milevik.shop.main.ui.fragments.EmarsysProductsView;
import net.milevik.shop.main.utils.MilevikUtilities;
import net.milevik.shop.order.ui.CheckoutActivity;
import net.milevik.shop.plataform.ui.MilevikFragment;
import net.milevik.shop.session.ui.controllers.ConfirmUserDataController;

/**
 * The listener supplies the session repository, the REST components, event logging, the cart badge
 * and navigation to home used throughout.
 */
public class CartFragment extends MilevikFragment<FragmentCartBinding,
        IMainListener> {

    /**
     * Starts true so the first LoadEmarsysFrame call builds the frame. Quantity edits and detected
     * session changes set it again, and only LoadEmarsysFrame clears it, once the frame is shown.
     */
    private boolean changeCart = true;
    /**
     * Stays null until onViewCreated, and adapterNotifyDataSetChanged does nothing while it is
     * null, so an onResume before the view exists changes nothing.
     */
    private DetailCartListAdapter adapter;
    /**
     * Replaced outright by loadCart when resetCart is set and by adapterNotifyDataSetChanged when
     * the session is read again; both places, like onViewCreated, replace a null session cart with
     * an empty CartDto.
     */
    private CartDto cart;
    /**
     * The adapter holds this same list instance, so it is always cleared and refilled in place,
     * never reassigned; otherwise the adapter would keep showing the old rows.
     */
    private final List<CartDetailDto> detail = new ArrayList<>(0);
    /**
     * Filled only by the success callback of loadShippingRates; while it is empty loadQuantity
     * finds no matching rate.
     */
    private final List<ShippingRatesDto> shippingRates = new ArrayList<>(0);

    public CartFragment() {
    }

    public static CartFragment newInstance() {
        return new CartFragment();
    }

    /**
     * Built with this fragment when the fragment is created and used for the login and user-data
     * checks done before checkout.
     */
    private final ConfirmUserDataController confirmUserDataController = new ConfirmUserDataController(this);

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        cart = listener.getApplicationComponent().repoSession().getCart();

        if (cart == null) {
            cart = new CartDto();
        }

        // The list is a field that outlives a recreated view, so clearing it first stops the rows
        // from being added twice.
        detail.clear();
        detail.addAll(cart.getDetail());

        adapter = new DetailCartListAdapter(
                listener.getApplicationComponent().repoRemoteString(), detail, listener) {
            @Override
            public void onEditQuantity(CartDetailDto c) {
                // Order matters: the event is logged, changeCart is set so the frame will refresh,
                // the edited list is handed to the cart, and only then does loadQuantity recompute
                // amounts from it and save them.
                logMetaChangeCart(c);
                changeCart = true;
                cart.setDetail(detail);
                loadQuantity();
                LoadEmarsysFrame();
            }
        };

        binding.rvItems.setLayoutManager(new LinearLayoutManager(requireContext(),
                RecyclerView.VERTICAL, false));

        binding.rvItems.setAdapter(adapter);

        binding.btnBuyNow.setOnClickListener(v -> {
            // loadShippingRates disables the button while rates load, so a tap during loading does
            // nothing.
            if (v.isEnabled()) {
                if (listener.getApplicationComponent().repoSession().hasIdentity()) {
                    // A signed-in user goes through validateCompleteUserData first, and goCheckout
                    // runs only from its callback.
                    confirmUserDataController.validateCompleteUserData((IMilevikBaseActivity) listener, false, o -> goCheckout());
                } else {
                    // Without a session, a confirm dialog offers to log in; cancelling does
                    // nothing.
                    IDialogoConfirmarOkCancel ini = new IDialogoConfirmarOkCancel() {
                        @Override
                        public void aceptar(Parcelable sender) {
                            // After login, loadAddresses only sets the session city or opens the
                            // address picker; it does not start checkout, so the user has to tap
                            // buy again.
                            confirmUserDataController.launchLogin((IMilevikBaseActivity) listener, true
                                    , result -> loadAddresses());
                        }

                        @Override
                        public void cancelar() {

                        }
                    };

                    showAlert(ini,
                            getRemoteString(R.string.check_out_no_session_title),
                            getRemoteString(R.string.check_out_no_session_message),
                            null,
                            getRemoteString(R.string.check_out_no_session_accept),
                            getRemoteString(R.string.check_out_no_session_cancel),
                            "check_out_no_session",
                            TipoAlerta.CONFIRMACION);
                }
            }
        });

        binding.lyClearCart.btnExploreProducts.setOnClickListener(v -> listener.goToHome());
        // Rates are requested only when the cart already has lines.
        if (cart.getDetail().size() > 0) {
            loadShippingRates();
        }

        // The view starts in the empty state; loadQuantity below switches to the cart layout when
        // there are lines.
        hideView(binding.lyCart);
        hideView(binding.btnBuyNow);
        showView(binding.lyClearCart.getRoot());
        LoadEmarsysFrame();

        loadQuantity();
    }

    /**
     * Fetches rates for the session city and disables the buy button while the request runs, so
     * checkout cannot start with a stale delivery price. With no session city (an account that has
     * not picked an address yet) there are no rates to ask for.
     */
    private void loadShippingRates() {
        CityDto city = listener.getApplicationComponent().repoSession().getCity();
        if (city == null) {
            return;
        }


        ((ShippingRatesRest) ((ShippingRatesRest) ((ShippingRatesRest) listener.getActivityComponent().shippingRates()
                .setiShowProgressDialog(phrases -> {
                    // Shimmer placeholders replace the delivery and total amounts while the
                    // request runs, and the buy button is greyed out and disabled.
                    hideView(binding.lblDeliveryAmount);
                    binding.shimmerDelivery.startShimmerAnimation();
                    showView(binding.shimmerDelivery);
                    hideView(binding.lblTotalAmount);
                    binding.shimmerTotal.startShimmerAnimation();
                    showView(binding.shimmerTotal);
                    Utils.setBackgroundTint(binding.btnBuyNow, ContextCompat.getColor(GlobalApp.getInstance(), R.color.default_background));
                    binding.btnBuyNow.setTextColor(Color.BLACK);
                    binding.btnBuyNow.setEnabled(false);

                }))
                .setiFinishCallback(() -> {
                    // The finish callback undoes the loading state and enables the buy button
                    // again.
                    showView(binding.lblDeliveryAmount);
                    binding.shimmerDelivery.stopShimmerAnimation();
                    hideView(binding.shimmerDelivery);
                    showView(binding.lblTotalAmount);
                    binding.shimmerTotal.stopShimmerAnimation();
                    hideView(binding.shimmerTotal);
                    Utils.setBackgroundTint(binding.btnBuyNow, ContextCompat.getColor(GlobalApp.getInstance(), R.color.colorPrimary));
                    binding.btnBuyNow.setTextColor(Color.WHITE);
                    binding.btnBuyNow.setEnabled(true);
                    // A cart that onFinishLoad flagged for checkout goes on once the rates are in.
                    // goCheckout clears the flag, so a checkout already started from onFinishLoad
                    // is not started a second time here.
                    if (cart.isGoToCheckout()) {
                        goCheckout();
                    }
                }))
                .setiSuccessCallback((successPhrases, response, aviso) -> {
                    // The rates are replaced, not added to, and loadQuantity then picks the
                    // delivery rate again against the new list.
                    shippingRates.clear();
                    shippingRates.addAll(response.getData());
                    loadQuantity();
                    LoadEmarsysFrame();
                }))
                .rates(city.getCode(), null);

    }

    private void goCheckout() {
        // The flag is cleared before anything else so that the flag checks in onFinishLoad and in
        // the rates finish callback cannot launch checkout again.
        cart.setGoToCheckout(false);
        listener.logUxCamEventSimple(UxCamEventEnum.InitCheckout);
        // One summary per cart line, serialized to JSON below as the event's content payload.
        List<CartItemMeta> items = Utils.Convert(cart.getDetail(), c -> new CartItemMeta(
                c.getItemCatalog().getId(),
                c.getItemCatalog().getHandle(),
                c.getItemCatalog().getTitle(),
                c.getItemCatalog().getPrice(),
                c.getQuantity(),
                c.getSubtotal(),
                c.getDiscountAmout(),
                c.getTotal()
        ));

        // The event value is the cart total without delivery.
        listener.logMetaEvent("fb_mobile_initiated_checkout", cart.getTotalWithoutDelivery(),
                new Pair<>("fb_num_items", cart.getDetail().size()),
                new Pair<>("fb_content_type", "product_group"),
                new Pair<>("fb_currency", "BOB"),
                new Pair<>("fb_payment_info_available", "0"),
                new Pair<>("fb_content", Utils.getGsonBuilder().create().toJson(items)));

        // The result is handled by checkoutResultLauncher.
        checkoutResultLauncher.launch(CheckoutActivity.newIntentInstance(requireActivity()));
    }

    private void loadAddresses() {
        if (this.getApplicationComponent().repoSession().hasIdentity()) {
            ((GetCustomerAddressesRest) this.getActivityComponent().customerAddresses()
                    .setiSuccessCallback((successPhrases, response, aviso) -> {
                        // Finds an address whose isDefault() equals the passed true, or null when
                        // none is marked default.
                        CustomerAddressDto defaultAddress = Utils.find(response.getData(), true,
                                (customerAddressDto, results) -> customerAddressDto.isDefault() == results, null);
                        // If there is no default address, or changeCityController rejects it, the
                        // address picker opens; its result is ignored by
                        // pickCustomerResultLauncher.
                        if (defaultAddress == null || this.getActivityComponent().changeCityController().isNotValid(defaultAddress)) {
                            pickCustomerResultLauncher.launch(PickCustomerAddressActivity.newIntentInstance(GlobalApp.getInstance(), true, true));
                        } else {
                            // The default address's city value is used for both CityDto
                            // constructor arguments.
                            listener.getApplicationComponent().repoSession().setCity(
                                    new CityDto(defaultAddress.getCity(), defaultAddress.getCity()));
                        }
                    })).get(getRemoteString(R.string.main_loading_customer_addresses));
        }
    }

    /**
     * Reloads the cart from the session and refreshes only on change, found by comparing Gson JSON
     * before and after. For example, if another screen raised a line from 1 to 2 in the session,
     * the JSON differs and the list is rebuilt. A missing session cart serializes as "null", which
     * also counts as a change and shows an empty cart.
     */
    public void adapterNotifyDataSetChanged() {
        if (adapter != null) {
            String oldCart = Utils.getGsonBuilder().create().toJson(cart);
            cart = listener.getApplicationComponent().repoSession().getCart();
            String newCart = Utils.getGsonBuilder().create().toJson(cart);
            if (cart == null) {
                cart = new CartDto();
            }
            // A change that LoadEmarsysFrame has not yet consumed keeps forcing a refresh even
            // when the JSON is equal.
            changeCart = changeCart || !oldCart.equals(newCart);
            if (changeCart) {
                detail.clear();
                detail.addAll(cart.getDetail());
                adapter.notifyDataSetChanged();
                loadQuantity();
                LoadEmarsysFrame();
            }
        }
    }

    /**
     * Builds the cart from product handles. It can start from an empty cart, counts repeated
     * handles, overwrites both codes and sends one product request per distinct handle. The cart
     * is saved and rates are requested right away. When the last request ends, onFinishLoad saves
     * and refreshes again and may start checkout.
     */
    public void loadCart(String[] productsHandles, boolean resetCart, String discountCode, String paymentGatewayCode, boolean goToCheckout) {

        if (resetCart) {
            cart = new CartDto();
            detail.clear();
        }

        // Number of times each handle was requested
        HashMap<String, Integer> productsToAdd = new HashMap<>(0);

        // For example, ["a", "b", "a"] gives {a=2, b=1}, so "a" is fetched once and added with
        // quantity 2.
        for (String productsHandle : productsHandles) {
            if (!productsToAdd.containsKey(productsHandle)) {
                productsToAdd.put(productsHandle, 1);
            } else {
                productsToAdd.replace(productsHandle, productsToAdd.get(productsHandle) + 1);
            }
        }

        // Both codes are overwritten on every call: a null or empty argument clears what the cart
        // held before.
        if (Utils.isNotNullEmpty(paymentGatewayCode)) {
            cart.setPaymentGatewayCode(paymentGatewayCode);
        } else {
            cart.setPaymentGatewayCode(null);
        }

        if (Utils.isNotNullEmpty(discountCode)) {
            cart.setDiscountCode(discountCode);
        } else {
            cart.setDiscountCode(null);
        }

        for (Map.Entry<String, Integer> p : productsToAdd.entrySet()) {
            // Each handle is registered before its request is sent, so onFinishLoad can find and
            // remove it when that request ends.
            synchronized (pendingProducts) {
                pendingProducts.add(p.getKey());
            }
            // A non-null product is added with its requested quantity and a toast is shown. A null
            // product still reaches onFinishLoad through onFinish, so the pending list still
            // shrinks.
            GetProductByHandleRest rest = new GetProductByHandleRest(this.requireContext(),
                    listener.getApplicationComponent().repoParametro()) {
                @Override
                protected void onSuccessData(ItemCatalogDto result) throws Exception {
                    if (result != null) {
                        addToCart(result, getQuantity());
                        showToast();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    onFinishLoad(getHandle(), isGoToCheckout());
                }
            };
            // These values are stored on the request and read back in its callbacks through
            // getHandle, getQuantity and isGoToCheckout.
            rest.setGoToCheckout(goToCheckout);
            rest.setHandle(p.getKey());
            rest.setQuantity(p.getValue());
            ((GetProductByHandleRest) rest
                    .setiFailureCallback(() -> Log.e("GetProductByHandleRest", "setiFailureCallback")))

                    .get(getRemoteString(R.string.home_menu_loading_item), p.getKey());
        }

        // Saved before any product arrives, so the session already holds the reset and the new
        // codes.
        listener.getApplicationComponent().repoSession().setCart(cart);

        // Rates are requested in parallel with the product requests; onFinishLoad does not request
        // them again.
        loadShippingRates();

    }

    // Handles whose product request has not finished yet
    private final List<String> pendingProducts = new ArrayList<>();

    /**
     * Handles not in the list are ignored. For example, with pending [a, b], finishing "a" leaves
     * [b] and does nothing else; finishing "b" empties the list and triggers the save, refresh and
     * optional checkout.
     */
    private void onFinishLoad(String handle, boolean goToCheckout) {
        synchronized (pendingProducts) {
            if (pendingProducts.contains(handle)) {
                pendingProducts.remove(handle);
                if (pendingProducts.isEmpty()) {
                    listener.getApplicationComponent().repoSession().setCart(cart);
                    loadQuantity();
                    // This reads back the cart that was just saved, so its JSON matches and the
                    // list is rebuilt only if changeCart is still set.
                    adapterNotifyDataSetChanged();
                    LoadEmarsysFrame();
                    // The checkout flag from the last finishing request is stored on the cart and
                    // cleared by goCheckout, so checkout starts only once.
                    cart.setGoToCheckout(goToCheckout);
                    if (cart.isGoToCheckout()) {
                        goCheckout();
                    }
                }
            }
        }
    }

    /**
     * Only lines with a positive quantity are logged; a quantity of zero or less logs nothing. The
     * event value is the line subtotal.
     */
    private void logMetaChangeCart(CartDetailDto cd) {
        if (cd.getQuantity() > 0) {
            ItemCatalogDto item = cd.getItemComplete();
            listener.logMetaEvent("fb_mobile_add_to_cart", cd.getSubtotal(),
                    new Pair<>("fb_content_type", "product"),
                    new Pair<>("fb_currency", "BOB"),
                    new Pair<>("fb_description", item.getTitle()),
                    new Pair<>("fb_content_id", item.getVariantId()));
        }
    }

    /**
     * Adds a fetched product as a new detail line. When the cart already has a line for the same
     * handle, the new line's quantity is the old quantity plus the requested one. For example, an
     * existing 2 plus a request for 1 gives 3.
     */
    private void addToCart(ItemCatalogDto product, Integer quantity) {
        listener.logUxCamEvent(UxCamEventEnum.AddToCart, new Pair<>("type", "add_to_cart"),
                new Pair<>("shopify_product_id", product.getId()),
                new Pair<>("product_id", product.getHandle()),
                new Pair<>("product_title", product.getTitle()),
                new Pair<>("product_price", product.getPrice()));

        // Locks on the current cart object, so adds to the same cart instance run one at a time.
        synchronized (cart) {
            CartDetailDto cd = new CartDetailDto(cart.getNextDetailIndex(),
                    new ItemCatalogListDto(
                            product.getId(),
                            product.getVariantId(),
                            product.getHandle(),
                            product.getTags(),
                            product.getImageUrl(),
                            product.getTitle(),
                            product.getDescription(),
                            product.getPrice(),
                            product.getCompareAtPrice(),
                            true)
            );

            cd.setItemComplete(product);

            cd.setQuantity(quantity.doubleValue());

            // Looks up an existing line by handle; null means the product is new to the cart.
            CartDetailDto cdAux = cart.getDetail(product.getHandle(), null);

            double qq = cd.getQuantity();

            if (cdAux != null) {
                cd.setQuantity(cdAux.getQuantity() + qq);
            }

            // Logged after the quantities are summed, so the event reflects the combined line.
            logMetaChangeCart(cd);

            cart.addDetail(cd);

            // The shared list is refilled from the cart so the adapter shows the result of
            // addDetail.
            detail.clear();
            detail.addAll(cart.getDetail());

            adapter.notifyDataSetChanged();

        }
        // Runs outside the lock; it recalculates amounts and saves the cart to the session.
        loadQuantity();
    }

    private void showToast() {
        LayoutInflater inflater = getLayoutInflater();
        // Inflates a custom toast layout, which is shown near the bottom with a 140 pixel vertical
        // offset.
        View layout = inflater.inflate(R.layout.toast_add_product,
                requireView().findViewById(R.id.toast_layout_root));

        TextView text = layout.findViewById(R.id.text);
        text.setText(listener.getRemoteString(R.string.item_detail_item_added));
        Toast toast = new Toast(GlobalApp.getInstance());
        toast.setGravity(Gravity.BOTTOM, 0, 140);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks up cart changes made by other screens while this fragment was not in the
        // foreground.
        adapterNotifyDataSetChanged();
    }

    /**
     * Applies the minimum order amount from the general settings. An empty cart hides both the
     * button and the message. With no setting, a non-positive minimum or no message, the button is
     * shown. Otherwise, for example, with a minimum of 100 a subtotal of 80 hides the button and
     * shows the message, and a subtotal of 100 shows the button.
     */
    void loadMinimalAmount() {
        if (cart != null && cart.getDetail().size() > 0) {
            SettingGeneralDto general = getApplicationComponent().repoSession().getGeneral();
            if (general == null || general.getMontoMinimoPedido() == null
                    || general.getMontoMinimoPedido() <= 0
                    || general.getMensajeMontoMinimoPedido() == null) {
                hideView(binding.tltMontoMinimo);
                showView(binding.btnBuyNow);
            } else {
                binding.tltMontoMinimo.setText(general.getMensajeMontoMinimoPedido());
                if (cart.getSubtotal() < general.getMontoMinimoPedido()) {
                    hideView(binding.btnBuyNow);
                    showView(binding.tltMontoMinimo);
                } else {
                    showView(binding.btnBuyNow);
                    hideView(binding.tltMontoMinimo);
                }
            }
        } else {
            hideView(binding.tltMontoMinimo);
            hideView(binding.btnBuyNow);
        }
    }

    void loadQuantity() {
        // Fractional counts are cut off, not rounded: 2.5 items becomes 2 for the badge and the
        // label.
        int q = Double.valueOf(cart.itemsCount()).intValue();

        // Amounts are computed first so that rate matching uses the current subtotal.
        cart.calcAmounts();

        ShippingRatesDto defaultShippingRate = null;
        // A rate matches when the subtotal is at or above its minimum and at or below its maximum.
        // An open bound on one side falls back to comparing the subtotal with itself, which always
        // matches.
        List<ShippingRatesDto> rates = Utils.where(shippingRates, cart.getSubtotal(), (ShippingRatesDto shippingRatesDto,
                                                                                       Double results) -> results >= (shippingRatesDto.getMin_order_subtotal() != null
                ? shippingRatesDto.getMin_order_subtotal() : (shippingRatesDto.getMax_order_subtotal() == null ? 1000000 : results))
                && results <= (shippingRatesDto.getMax_order_subtotal() != null
                ? shippingRatesDto.getMax_order_subtotal() : (shippingRatesDto.getMin_order_subtotal() == null ? 0 : results)));

        // The most expensive of the matching rates wins. For example, with A {min 0, max 300,
        // price 15} and B {min 100, no max, price 10}, a subtotal of 150 matches both and A is
        // chosen, while 350 matches only B. A rate with neither bound needs a subtotal of at least
        // 1000000 and at most 0, so it never matches here.
        for (ShippingRatesDto r : rates) {
            if (defaultShippingRate == null || defaultShippingRate.getPrice() < r.getPrice()) {
                defaultShippingRate = r;
            }
        }

        if (defaultShippingRate == null) {
            // When nothing matches, Utils.max chooses from all fetched rates using a price
            // comparison.
            defaultShippingRate = Utils.max(shippingRates, (a, b) -> b.getPrice() > a.getPrice());
        }

        cart.setShippingRate(defaultShippingRate);
        // Computed again so that the total includes the chosen delivery price.
        cart.calcAmounts();

        listener.loadCartCount(q);

        binding.lblTotalQuantity.setText(String.valueOf(q));

        // Singular or plural text is chosen by the number of cart lines, not by the summed item
        // count shown in lblTotalQuantity.
        if (cart.getDetail().size() == 1) {
            MilevikUtilities.putValue(listener, binding.lblQuantity, R.string.cart_item_added, "quantity",
                    cart.getDetail().size());
        } else {
            MilevikUtilities.putValue(listener, binding.lblQuantity, R.string.cart_items_added, "quantity",
                    cart.getDetail().size());
        }

        MilevikUtilities.putAmount(listener, binding.lblSubTotalAmount, cart.getSubtotal());
        MilevikUtilities.putAmount(listener, binding.lblTotalAmount, cart.getTotal());

        if (cart.getShippingRate() != null) {
            MilevikUtilities.putAmount(listener, binding.lblDeliveryAmount, cart.getShippingRate().getPrice());
        } else {
            MilevikUtilities.putAmount(listener, binding.lblDeliveryAmount, 0.0);
        }

        // Every recalculation saves the cart, so after loadQuantity the session matches the
        // screen.
        listener.getApplicationComponent().repoSession().setCart(cart);

        if (cart.getDetail().size() > 0) {
            showView(binding.lyCart);
            showView(binding.btnBuyNow);
            hideView(binding.lyClearCart.getRoot());
        } else {
            hideView(binding.lyCart);
            hideView(binding.btnBuyNow);
            showView(binding.lyClearCart.getRoot());
        }

        // Runs after the layout toggle because it may hide the buy button that was just shown.
        loadMinimalAmount();
        SettingGeneralDto general = getApplicationComponent().repoSession().getGeneral();

        // The promotion legend shows only when the settings have text for it and at least one line
        // has a non-empty getBuyXGetY value; the "" argument is not used by the predicate.
        if (general != null && Utils.isNotNullEmpty(general.getBuyXGetYLeyend())
                && Utils.any(cart.getDetail(), "", (c, results) -> Utils.isNotNullEmpty(c.getBuyXGetY()))) {
            binding.lblBuyXGetYLeyend.setText(general.getBuyXGetYLeyend());
            showView(binding.lyBuyXGetYLeyend);
        } else {
            hideView(binding.lyBuyXGetYLeyend);
        }
    }

    @Override
    protected FragmentCartBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return FragmentCartBinding.inflate(inflater, container, attachToParent);
    }

    /**
     * Acts only while changeCart is set, and only for a non-empty cart with an enabled
     * "cart_emarsys" config whose count is above zero. The first time it creates the view and adds
     * it to the frame; later calls reuse that view and pass it the current items. changeCart is
     * cleared only when the frame is shown, so the other branches retry on the next call.
     * Exceptions go to Utils.onException, so the rest of the cart refresh still runs.
     */
    private void LoadEmarsysFrame() {
        if (changeCart) {
            if (cart.getDetail().size() > 0) {
                try {
                    SettingGeneralDto general = this.getApplicationComponent().repoSession().getGeneral();
                    if (general != null && general.getEmarsysConfig() != null) {
                        EmarsysConfigDto emarsysConfig = Utils.firstOrDefault(Utils.where(general.getEmarsysConfig(),
                                "cart_emarsys", (e, results) -> e.getType() != null && e.getType().equals(results)));
                        if (emarsysConfig != null && emarsysConfig.isEnable() && emarsysConfig.getCount() > 0) {
                            List<EmarsysController.CartItemFcb> items = EmarsysController.Convert(cart.getDetail());
                            EmarsysProductsView emarsysView;

                            // An empty frame means the view has not been created yet.
                            if (binding.frameEmarsys.getChildCount() == 0) {
                                emarsysView = new EmarsysProductsView(this.getContext());
                                emarsysView.setEmarsysConfig(emarsysConfig, getParentFragmentManager());
                                binding.frameEmarsys.addView(emarsysView);
                            } else {
                                emarsysView = (EmarsysProductsView) binding.frameEmarsys.getChildAt(0);
                                emarsysView.setCartItemFcbs(items);
                            }
                            emarsysView.setBackgroundBColor(R.color.celeste_fondo_claro);
                            emarsysView.configure();
                            showView(binding.frameEmarsys);
                            changeCart = false;
                        } else {
                            hideView(binding.frameEmarsys);
                        }
                    } else {
                        hideView(binding.frameEmarsys);
                    }
                } catch (Exception ex) {
                    Utils.onException(ex);
                }
            } else {
                hideView(binding.frameEmarsys);
            }
        }
    }

    /**
     * Both launchers are registered as field initializers, which meets the Activity Result API
     * rule that registration happens before the fragment is created. The picker's result is
     * ignored.
     */
    ActivityResultLauncher<Intent> pickCustomerResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
            });

    ActivityResultLauncher<Intent> checkoutResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only RESULT_OK or RESULT_FIRST_USER returns home; any other result, such as a
                // cancel, leaves the cart on screen.
                if (result.getResultCode() == Activity.RESULT_FIRST_USER || result.getResultCode() == Activity.RESULT_OK) {
                    listener.goToHome();
                }
            });

}
