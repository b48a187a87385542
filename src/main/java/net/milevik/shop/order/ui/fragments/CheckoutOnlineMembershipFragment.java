/*
 * Runs the checkout screen for buying an online membership. It takes a cart and a membership from
 * the fragment arguments, lists the cart's items, and shows the invoice identity, the payment
 * method and the totals with a free-shipping line. onViewCreated reads the arguments and cached
 * session data, then fetches the account; that callback fills the cart's invoice identity and card
 * digits and redraws both sections. Three activity-result launchers bring back invoice data, a
 * chosen payment method and the outcome of the post-order screens, and each one writes into the
 * shared cart before redrawing. onBuyNowClick validates the cart, builds a CreateOrderParam and
 * sends it through the endpoint that matches the invoicing type. onCreateOrdenSuccess then logs
 * the purchase and sends the user to a payment web page, a QR flow or a success screen.
 */
package net.milevik.shop.order.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.maps.model.LatLng;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import net.milevik.dtos.cart.CartDetailDto;
import net.milevik.dtos.cart.CartDto;
import net.milevik.dtos.customer.address.CustomerAddressDto;
import net.milevik.dtos.orders.CreateOrderDto;
import net.milevik.dtos.orders.CustomerNitNombreDto;
import net.milevik.dtos.orders.PaymentMethodDto;
import net.milevik.dtos.orders.ShippingRatesDto;
import net.milevik.dtos.rest.ApiResponseDto;
import net.milevik.dtos.session.AccountDto;
import net.milevik.dtos.setting.OnlineMembeshipDto;
import net.milevik.dtos.setting.SettingGeneralDto;
import net.milevik.enums.CartItemMeta;
import net.milevik.enums.UxCamEventEnum;
import net.milevik.lib.utilities.StringFormat;
import net.milevik.lib.utilities.Utils;
import net.milevik.param.orders.CreateOrderParam;
import net.milevik.param.orders.DetailCreateOrderParam;
import net.milevik.param.orders.FacturacionInfoParam;
import net.milevik.param.orders.ShippingAddressCreateOrderParam;
import net.milevik.repository.rest.session.Impl.InfoAccountRest;
import net.milevik.shop.R;
import net.milevik.shop.catalog.ui.controllers.OnlineMembershipController;
import net.milevik.shop.databinding.FragmentOnlineMembershipCheckoutBinding;
import net.milevik.shop.main.ICheckoutListener;
import net.milevik.shop.main.controllers.EmarsysController;
import net.milevik.shop.main.utils.MilevikUtilities;
import net.milevik.shop.order.ui.CustomerInvoiceDataActivity;
import net.milevik.shop.order.ui.PaymentOrderActivity;
import net.milevik.shop.order.ui.PickPaymentTypeActivity;
import net.milevik.shop.order.ui.SuccessOrderActivity;
import net.milevik.shop.order.ui.adapters.DetailCheckoutItemAdapter;
import net.milevik.shop.order.ui.controllers.QrPaymentTesabizController;
import net.milevik.shop.order.ui.controllers.SpecialProductsController;
import net.milevik.shop.plataform.GlobalApplication;
import net.milevik.shop.plataform.ui.MilevikFragment;

/**
 * The binding is typed to the online membership checkout layout, and the listener is an
 * ICheckoutListener that supplies remote strings, REST components, analytics and navigation.
 */
public class CheckoutOnlineMembershipFragment extends MilevikFragment<FragmentOnlineMembershipCheckoutBinding, ICheckoutListener> {


    /**
     * Argument keys that newInstance writes and onViewCreated reads back; both sides must use the
     * same constants.
     */
    public static final String CART = "CART";
    public static final String ONLINE_MEMEBERSHIP = "ONLINE_MEMEBERSHIP";
    /**
     * Owned copy of the cart's lines, refilled in onViewCreated. The same list instance is handed
     * to the adapter, used for the order lines and passed to calcAmounts, so it must be mutated in
     * place rather than reassigned.
     */
    private final List<CartDetailDto> detail = new ArrayList<>(0);
    public SpecialProductsController specialProductsController;
    private CartDto cart;
    private QrPaymentTesabizController qrPaymentTesabizController;
    private AccountDto account;
    private CustomerAddressDto customerAddress;
    private PaymentMethodDto paymentMethod;
    private OnlineMembeshipDto onlineMembeship;
    /**
     * Set only when an order is created, so the successLauncher callback can open that order.
     */
    private String orderId;
    /**
     * Separator text from remote strings. The account's fiscal card digits are split on it into
     * the first and last four digits, and it is placed between them in the card mask.
     */
    private String CeroComodin;
    /**
     * Starts as the session's cached copy and is replaced by each successful GetGeneral call in
     * onResume. While it is null, getTipoFacturacion treats the invoicing type as SFE.
     */
    private SettingGeneralDto settingGeneral;
    /**
     * Runs only on RESULT_OK with data. It replaces the cart's invoice identity with the one the
     * invoice screen returned, then redraws the NIT and name labels.
     */
    ActivityResultLauncher<Intent> invoiceDataResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                    CustomerNitNombreDto customerNitNombre = data.getParcelableExtra("CustomerNitNombreKey");
                    cart.setCustomerNitNombre(customerNitNombre);
                    loadInvoiceData();
                }
            }
        }
    });
    /**
     * A newly picked method clears any bank code and description, then copies its gateway code and
     * card digits into the cart. loadPaymentMethod still runs when the extra is absent and redraws
     * from the cart's current code.
     */
    ActivityResultLauncher<Intent> paymentMethodLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    Intent data = result.getData();
                    if (result.getResultCode() == Activity.RESULT_OK && data != null) {
                        paymentMethod = data.getParcelableExtra("ItemKey");
                        if (paymentMethod != null) {
                            cart.setBankCode(null);
                            cart.setBankDescription(null);
                            cart.setPaymentGatewayCode(paymentMethod.getCode());
                            cart.setCardNumberFirst(paymentMethod.getCardNumberFirst());
                            cart.setCardNumberLast(paymentMethod.getCardNumberLast());
                        }
                        loadPaymentMethod();
                    }
                }
            });
    /**
     * With GO_ORDER true and an order id known, it opens that order; any other returned data goes
     * home. A cancelled result or a missing intent leaves the screen as it is.
     */
    ActivityResultLauncher<Intent> successLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        if (data.getBooleanExtra("GO_ORDER", false) && Utils.isNotNullEmpty(orderId)) {
                            listener.openOrder(orderId);
                        } else {
                            listener.goToHome();
                        }
                    }
                }
            });

    /**
     * Factory that stores the cart and membership as parcelables so they survive fragment
     * recreation; onViewCreated requires both.
     */
    public static CheckoutOnlineMembershipFragment newInstance(CartDto cart, OnlineMembeshipDto onlineMembeship) {
        CheckoutOnlineMembershipFragment fragment = new CheckoutOnlineMembershipFragment();
        Bundle args = new Bundle();
        args.putParcelable(CART, cart);
        args.putParcelable(ONLINE_MEMEBERSHIP, onlineMembeship);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Expects cart.getCustomerNitNombre() to be non-null, which the account callback and the
     * invoice launcher ensure before calling. An empty NIT or name is replaced by the remote
     * default text.
     */
    private void loadInvoiceData() {
        String nit = cart.getCustomerNitNombre().getDocumentIdentity();
        String nombre = cart.getCustomerNitNombre().getCompleteName();

        if (Utils.isNullOrEmpty(nit)) {
            nit = cart.getCustomerNitNombre().getDocumentIdentity();
        }

        if (!Utils.isNotNullEmpty(nit)) {
            nit = listener.getRemoteString(R.string.invoice_data_nit_default);
        }

        if (Utils.isNullOrEmpty(nombre)) {
            nombre = cart.getCustomerNitNombre().getCompleteName();
        }

        if (!Utils.isNotNullEmpty(nombre)) {
            nombre = listener.getRemoteString(R.string.invoice_data_nombre_default);
        }

        binding.lblInvoiceDataNit.setText(nit);
        MilevikUtilities.putValue(listener, binding.lblInvoiceDataName, R.string.check_out_invoice_name, "value", nombre);

        // Only SFE invoicing flags a missing NIT. For example, an empty NIT becomes the default
        // text, equals it, and shows the error label; dosificacion always hides the label.
        if (getTipoFacturacion() == SettingGeneralDto.TipoFacturacionSFE) {
            if (nit.equals(listener.getRemoteString(R.string.invoice_data_nit_default)))
                showView(binding.tltInvoiceDataError);
            else
                hideView(binding.tltInvoiceDataError);
        } else {
            hideView(binding.tltInvoiceDataError);
        }
    }

    /**
     * Falls back to SFE when no settings are loaded, so order creation and the invoice error label
     * behave as for SFE.
     */
    public short getTipoFacturacion() {
        if (settingGeneral != null) {
            return settingGeneral.getTipoFacturacion();
        }

        return SettingGeneralDto.TipoFacturacionSFE;
    }

    /**
     * Resolves the gateway code from the cart first and then from the account's last payment
     * method. It maps the code to a membership payment method, shows its description and sets the
     * buy button's text from the method's finish title when it has one.
     */
    private void loadPaymentMethod() {
        if (Utils.isNullOrEmpty(cart.getPaymentGatewayCode()) && account != null) {
            if (Utils.isNotNullEmpty(account.getLastPaymentMethod())) {
                cart.setPaymentGatewayCode(account.getLastPaymentMethod());
            }
        }

        if (Utils.isNotNullEmpty(cart.getPaymentGatewayCode())) {
            // The lookup happens only when no method is held, so a method returned by the picker,
            // with the digits typed there, is not replaced. A looked-up method takes the cart's
            // stored card digits.
            if (paymentMethod == null) {
                paymentMethod = Utils.find(
                        OnlineMembershipController.getPaymentMethods(listener, onlineMembeship),
                        cart.getPaymentGatewayCode(),
                        (item, code) -> item.getCode().equals(code),
                        null);

                if (paymentMethod != null) {
                    paymentMethod.setCardNumberLast(cart.getCardNumberLast());
                    paymentMethod.setCardNumberFirst(cart.getCardNumberFirst());
                }
            }

            // When the code matches none of the membership's methods, paymentMethod stays null and
            // the label keeps its previous text, yet the error is hidden because a code exists.
            if (paymentMethod != null)
                binding.lblPaymentMethod.setText(paymentMethod.getDescript());

            hideView(binding.tltPaymentMethodError);
        } else {
            binding.lblPaymentMethod.setText(listener.getRemoteString(R.string.invoice_data_payment_type_default));
            showView(binding.tltPaymentMethodError);
        }

        if (paymentMethod != null && Utils.isNotNullEmpty(paymentMethod.getFinishOrderTitle())) {
            binding.btnBuyNow.setText(paymentMethod.getFinishOrderTitle());
        } else {
            binding.btnBuyNow.setText(listener.getRemoteString(R.string.check_out_buy_now));
        }
    }

    /**
     * Refreshes the general settings each time the screen resumes. Failures and logical errors are
     * only logged and keep the previous settingGeneral.
     */
    @Override
    public void onResume() {
        super.onResume();

        //region Rest.GetGeneral
        listener.getActivityComponent().general()
                .setiFailureCallback(() -> {
                    Log.d("GetGeneralRest", "setiFailureCallback");
                })
                .setiErrorLogicoCallback((tag, message, errores) -> {
                    Log.d("GetGeneralRest", "setiErrorLogicoCallback");
                })
                .<net.milevik.repository.rest.setting.Impl.GetGeneralRest>setiSuccessCallback((tag, data, message) -> {
                    settingGeneral = data.getData();
                }).get();
        //endregion Rest.GetGeneral
    }

    /**
     * The order matters here: arguments, the separator and session data are read first, then the
     * account request starts, the list and click handlers are wired, and totals and the legend are
     * drawn.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        specialProductsController = new SpecialProductsController(listener.getApplicationComponent().repoSession());
        qrPaymentTesabizController = new QrPaymentTesabizController(listener);
        onlineMembeship = requireArguments().getParcelable(ONLINE_MEMEBERSHIP);
        // Must be read before the account callback, which splits the fiscal card digits on it.
        CeroComodin = listener.getRemoteString(R.string.check_out_card_number_comodin);
        settingGeneral = listener.getApplicationComponent().repoSession().getGeneral();
        customerAddress = listener.getApplicationComponent().repoSession().getCustomerAddress();
        cart = requireArguments().getParcelable(CART);

        // Clearing first keeps a recreated view from listing the cart lines twice.
        detail.clear();
        detail.addAll(cart.getDetail());
        if (cart == null || detail.size() == 0) {
            listener.goToHome();
        }

        //region Rest.Account
        listener.getActivityComponent().infoAccount()
                .<InfoAccountRest>setiSuccessCallback((tag, data, message) -> {
                    // Invoice and payment data depend on the account, so both sections are redrawn
                    // only once it arrives.
                    account = data.getData();

                    if (account != null) {
                        // A stored fiscal document uses the fiscal identity, complement and name
                        // with the flag false. Otherwise the document is empty, the type is 0, the
                        // account's full name is used and the flag is true.
                        if (Utils.isNotNullEmpty(account.getFiscalDocumentIdentity()))
                            cart.setCustomerNitNombre(new CustomerNitNombreDto(account.getFiscalDocumentIdentity(), account.getFiscalDocumentIdentityTypeId(), "", account.getFiscalComplement(), account.getFiscalName(), account.getEmail(), account.getPhone(), false));
                        else
                            cart.setCustomerNitNombre(new CustomerNitNombreDto("", 0, "", "", account.getCompleteName(), account.getEmail(), account.getPhone(), true));

                        // split treats the separator as a regular expression. For example, digits
                        // "1234", separator, "5678" yield two parts, and the cart takes "1234" and
                        // "5678"; any other number of parts leaves the cart's digits untouched.
                        if (Utils.isNotNullEmpty(account.getFiscalDigitCard()) && account.getFiscalDigitCard().split(CeroComodin).length == 2) {
                            String[] values = account.getFiscalDigitCard().split(CeroComodin);
                            cart.setCardNumberFirst(values[0]);
                            cart.setCardNumberLast(values[1]);
                        }
                    }

                    loadInvoiceData();
                    loadPaymentMethod();
                }).info(listener.getRemoteString(R.string.check_out_loading_account_info));
        //endregion Rest.Account

        DetailCheckoutItemAdapter adapter = new DetailCheckoutItemAdapter(listener, detail);
        binding.rvItems.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        binding.rvItems.setAdapter(adapter);
        binding.btnInvoiceData.setOnClickListener(view1 -> openInvoiceData());
        binding.btnBack.setOnClickListener(view1 -> requireActivity().onBackPressed());
        // This first draw uses only the cart's own gateway code, because the account has not
        // arrived yet; the callback draws again with the account's last method.
        loadPaymentMethod();
        binding.btnPaymentMethod.setOnClickListener(view1 -> {
            openPaymentMethod(Utils.emptyList());
        });
        binding.btnBuyNow.setOnClickListener(this::onBuyNowClick);
        loadTotals();

        // Fills the "key" placeholder of the legend template with the membership key, lowercased
        // and trimmed, and then resolves the result through getRemoteString. Locale.ROOT keeps the
        // lowercasing independent of the device language.
        String leyend = getRemoteString(StringFormat.format(getString(R.string.online_mem_checkout_leyend), new HashMap<String, Object>() {{
            put("key", onlineMembeship.getKey().toLowerCase(Locale.ROOT).trim());
        }}));

        binding.lblLeyend.setText(leyend);
    }

    /**
     * Prefills the picker with the cart's digits, or else with the account's split fiscal digits.
     * The errors list, empty on normal opens, lets the picker show validation messages from
     * onBuyNowClick.
     */
    private void openPaymentMethod(List<CharSequence> errors) {
        String numCard1 = "";
        String numCard2 = "";

        if (Utils.isNotNullEmpty(cart.getCardNumberFirst())) {
            numCard1 = cart.getCardNumberFirst();
            numCard2 = cart.getCardNumberLast();
        } else if (account != null && Utils.isNotNullEmpty(account.getFiscalDigitCard()) && account.getFiscalDigitCard().split(CeroComodin).length == 2) {
            String[] values = account.getFiscalDigitCard().split(CeroComodin);
            numCard1 = values[0];
            numCard2 = values[1];
        }

        paymentMethodLauncher.launch(PickPaymentTypeActivity.newIntentInstance(requireContext(),
                listener.getRemoteString(R.string.pick_payment_method_title),
                cart.getPaymentGatewayCode(),
                numCard1,
                numCard2,
                errors,
                listener,
                onlineMembeship));
    }

    private void openInvoiceData() {
        invoiceDataResultLauncher.launch(CustomerInvoiceDataActivity.newIntentInstance(requireActivity(), cart.getCustomerNitNombre()));
    }

    /**
     * Does nothing until the cart and the account are loaded. It checks the gateway code, then a
     * non-empty invoice document other than "0", then a resolved method, and scrolls to the
     * related section on the first check that fails.
     */
    private void onBuyNowClick(View view) {
        if (cart != null && account != null && view.isEnabled()) {
            if (cart.getPaymentGatewayCode() != null) {
                if (cart.getCustomerNitNombre() != null
                        && cart.getCustomerNitNombre().getDocumentIdentity() != null
                        && Utils.isNotNullEmpty(cart.getCustomerNitNombre().getDocumentIdentity())
                        && !cart.getCustomerNitNombre().getDocumentIdentity().equals("0")) {
                    if (paymentMethod != null) {
                        String mask = "";
                        // Only methods whose keys include CARD_NUMBERS need card digits; any other
                        // method is sent with an empty mask.
                        if (paymentMethod.getKeys().contains("CARD_NUMBERS")) {
                            List<CharSequence> errors = new ArrayList<>(0);

                            Integer cardNumber = null;

                            // Each part must have exactly four characters, parse as an integer and
                            // not be zero. For example, "0000" parses to 0 and adds the not_0
                            // message, while "12a4" throws and adds a validity message.
                            if (Utils.isNullOrEmpty(paymentMethod.getCardNumberFirst()) || paymentMethod.getCardNumberFirst().length() != 4) {
                                errors.add(listener.getRemoteString(R.string.check_out_first_card_number_valid));
                            } else {
                                Integer firstCardNumber = null;
                                try {
                                    firstCardNumber = Integer.parseInt(paymentMethod.getCardNumberFirst());
                                } catch (Exception ex) {
                                    Utils.onException(ex, new Pair<String, Object>("cardNumberFirst", paymentMethod.getCardNumberFirst()));

                                    errors.add(listener.getRemoteString(R.string.check_out_first_card_number_valid));
                                }

                                if (firstCardNumber != null && firstCardNumber == 0) {
                                    errors.add(listener.getRemoteString(R.string.check_out_first_card_number_not_0));
                                }
                            }


                            if (Utils.isNullOrEmpty(paymentMethod.getCardNumberLast()) || paymentMethod.getCardNumberLast().length() != 4) {
                                errors.add(listener.getRemoteString(R.string.check_out_last_card_number_valid));
                            } else {
                                try {
                                    cardNumber = Integer.parseInt(paymentMethod.getCardNumberLast());
                                } catch (Exception ex) {
                                    Utils.onException(ex, new Pair<String, Object>("cardNumberLast", paymentMethod.getCardNumberLast()));

                                    errors.add(listener.getRemoteString(R.string.check_out_last_card_number_number));
                                }

                                if (cardNumber != null && cardNumber == 0) {
                                    errors.add(listener.getRemoteString(R.string.check_out_last_card_number_not_0));
                                }
                            }

                            // Any error reopens the picker with the collected messages and sends
                            // no order.
                            if (!errors.isEmpty()) {
                                this.openPaymentMethod(errors);
                                return;
                            }

                            // Uses the cart's digits, which the picker callback and
                            // loadPaymentMethod keep equal to the ones validated on paymentMethod.
                            mask = MilevikUtilities.buildValues(
                                    listener,
                                    R.string.check_out_card_number_mask,
                                    new AbstractMap.SimpleEntry<>("first", cart.getCardNumberFirst()),
                                    new AbstractMap.SimpleEntry<>("comodin", CeroComodin),
                                    new AbstractMap.SimpleEntry<>("last", cart.getCardNumberLast()));
                        }


                        // Quantity is cast to int, so any fraction is dropped; the unit price is
                        // the catalog price, and the discount fields come from each line.
                        List<DetailCreateOrderParam> createOrderDetail = Utils.Convert(detail, x -> new DetailCreateOrderParam(
                                x.getItemCatalog().getVariantId(),
                                (int) x.getQuantity(),
                                x.getItemCatalog().getPrice(),
                                x.getDiscountAmout(),
                                x.getDiscountTitle(),
                                x.getDiscountType(),
                                false));

                        // An address without coordinates sends 0,0. customerAddress is read from
                        // the session and is expected to be present.
                        LatLng coord = new LatLng(0, 0);
                        if (customerAddress.getLatLng() != null)
                            coord = new LatLng(customerAddress.getLatLng().getLatitud(), customerAddress.getLatLng().getLongitud());

                        // The shipping name and price come from the free-shipping rate that
                        // loadTotals placed on the cart, and the membership key is sent last.
                        CreateOrderParam param = new CreateOrderParam(
                                account.getEmail(),
                                createOrderDetail,
                                new ShippingAddressCreateOrderParam(
                                        "",
                                        customerAddress.getLast_name(),
                                        customerAddress.getAddress1(),
                                        customerAddress.getAddress2(),
                                        customerAddress.getPhone(),
                                        customerAddress.getCity()),
                                cart.getCustomerNitNombre().getDocumentIdentity(),
                                cart.getCustomerNitNombre().getCompleteName(),
                                cart.getBankCode(),
                                cart.getBankDescription(),
                                coord.latitude, coord.longitude,
                                cart.getShippingRate().getName(),
                                cart.getShippingRate().getPrice(),
                                cart.getPaymentGatewayCode(),
                                cart.getTotal(),
                                listener.getRemoteString(R.string.check_out_order_source_key),
                                cart.getGeneralDiscount(),
                                cart.getDiscountTitle(),
                                cart.getDiscountType(),
                                new FacturacionInfoParam(
                                        cart.getCustomerNitNombre().getDocumentIdentity(),
                                        String.valueOf(cart.getCustomerNitNombre().getDocumentIdentityTypeId()),
                                        cart.getCustomerNitNombre().getDocumentIdentityTypeDesc(),
                                        cart.getCustomerNitNombre().getComplement(),
                                        cart.getCustomerNitNombre().getCompleteName(),
                                        cart.getCustomerNitNombre().getEmail(),
                                        cart.getCustomerNitNombre().getPhone()),
                                mask,
                                "4.0.549",
                                onlineMembeship.getKey());
                        String msgLoading = listener.getRemoteString(R.string.check_out_create_order_loading);

                        // Sends through the endpoint for the current invoicing type; any other
                        // type sends nothing.
                        if (getTipoFacturacion() == SettingGeneralDto.TipoFacturacionDosificacion) {
                            listener.getActivityComponent().createOrder()
                                    .<net.milevik.repository.rest.orders.Impl.CreateOrderRest>setiSuccessCallback(this::onCreateOrdenSuccess)
                                    .create(param, msgLoading);
                        } else if (getTipoFacturacion() == SettingGeneralDto.TipoFacturacionSFE) {
                            listener.getActivityComponent().createOrder()
                                    .<net.milevik.repository.rest.orders.Impl.CreateOrderRest>setiSuccessCallback(this::onCreateOrdenSuccess)
                                    .createSfe(param, msgLoading);
                        }
                    } else {
                        // The button's top inside its parent plus its grandparent's top gives the
                        // scroll position, on the basis that the button sits two levels below the
                        // scroll content. The picker is then opened for the user.
                        int offset = ((View) binding.btnPaymentMethod.getParent().getParent()).getTop() + binding.btnPaymentMethod.getTop();
                        binding.lyCart.smoothScrollTo(0, offset);

                        Toast.makeText(requireContext(), listener.getRemoteString(R.string.check_out_payment_method_required), Toast.LENGTH_SHORT).show();
                        openPaymentMethod(Utils.emptyList());
                    }
                } else {
                    // Scrolls to the invoice error label, computed the same way, when the document
                    // identity is missing or "0".
                    int offset = ((View) binding.tltInvoiceDataError.getParent().getParent()).getTop() + binding.tltInvoiceDataError.getTop();
                    binding.lyCart.smoothScrollTo(0, offset);
                }
            } else {
                // Reached when no gateway code is set; scrolls to the payment method error label.
                int offset = ((View) binding.tltPaymentMethodError.getParent().getParent()).getTop() + binding.tltPaymentMethodError.getTop();
                binding.lyCart.smoothScrollTo(0, offset);
            }
        }
    }

    /**
     * Runs only after the server confirms the order. The analytics calls and the account refresh
     * come before navigation, so they happen whichever screen follows.
     */
    private void onCreateOrdenSuccess(String tag, ApiResponseDto<CreateOrderDto> data, String message) throws Exception {
        EmarsysController.trackPurchase(data.getData().getOrderId(), cart.getDetail(), 0.0);
        listener.logUxCamEventSimple(UxCamEventEnum.Purchase);

        // Converts the cart lines into item metadata, which is serialized to JSON for the purchase
        // event's content field.
        List<CartItemMeta> productos = Utils.Convert(cart.getDetail(), x -> new CartItemMeta(x.getItemCatalog().getId(), x.getItemCatalog().getHandle(), x.getItemCatalog().getTitle(), x.getItemCatalog().getPrice(), x.getQuantity(), x.getSubtotal(), x.getDiscountAmout(), x.getTotal()));
        listener.logMetaPurchase(
                cart.getTotalWithoutDelivery(),
                new Pair<>("fb_num_items", cart.getDetail().size()),
                new Pair<>("fb_content_type", "product_group"),
                new Pair<>("fb_currency", "BOB"),
                new Pair<>("fb_payment_info_available", "1"),
                new Pair<>("fb_content", Utils.getGsonBuilder().create().toJson(productos)));

        //region Refresh Account
        new InfoAccountRest(GlobalApplication.getInstance(), listener.getApplicationComponent().repoParametro(), listener.getApplicationComponent().repoSession())
                .<InfoAccountRest>setiFailureCallback(() -> Log.d("InfoAccountRest", "setiFailureCallback"))
                .info();
        //endregion Refresh Account

        orderId = data.getData().getOrderId();

        // The order id is stored before this point so successLauncher can open it. A response with
        // both HTML and a post URL opens the payment web page; otherwise the QR controller may
        // handle the response, and when it returns false the success screen opens. Each route goes
        // through successLauncher.
        if (Utils.isNotNullEmpty(data.getData().getPaymentWebViewHtmlResponse()) && Utils.isNotNullEmpty(data.getData().getPostUrl())) {
            CreateOrderDto createOrder = data.getData();

            successLauncher.launch(PaymentOrderActivity.newInstance(requireActivity(),
                    createOrder.getPaymentWebViewHtmlResponse(),
                    paymentMethod.getDescript(),
                    createOrder.getOrderId(),
                    createOrder.getOrderNumber(),
                    createOrder.getPostUrl(),
                    specialProductsController.ProcessSpecialProducts(cart)));
        } else {
            if (!qrPaymentTesabizController.ProcessResponse(requireContext(), successLauncher, paymentMethod.getDescript(), data.getData().getQrTesabizResponse(), cart)) {
                successLauncher.launch(SuccessOrderActivity.newInstance(requireActivity(), data.getData().getOrderId(), data.getData().getOrderNumber(), specialProductsController.ProcessSpecialProducts(cart)));
            }
        }
    }

    @Override
    protected FragmentOnlineMembershipCheckoutBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return FragmentOnlineMembershipCheckoutBinding.inflate(inflater, container, attachToParent);
    }

    /**
     * The loading shimmer is swapped for the total label, amounts are computed from detail before
     * the subtotal and total are read, and the shipping line is set to free shipping.
     */
    private void loadTotals() {
        showView(binding.lblTotalAmount);
        binding.shimmerTotal.stopShimmerAnimation();
        hideView(binding.shimmerTotal);

        cart.itemsCount();
        cart.calcAmounts(detail, false);
        MilevikUtilities.putAmount(listener, binding.lblSubTotalAmount, cart.getSubtotalWithoutLinealDiscount());
        MilevikUtilities.putAmount(listener, binding.lblTotalAmount, cart.getTotal());

        // Replaces any earlier shipping rate with a new one that carries only the free-shipping
        // name. onBuyNowClick later sends this rate's name and price.
        cart.setShippingRate(new ShippingRatesDto());
        cart.getShippingRate().setName(getRemoteString(R.string.online_mem_free_shipping));
        binding.lblDeliveryAmount.setText(cart.getShippingRate().getName());
        setBoldTypeFace(new TextView[]{binding.lblDeliveryAmount});

       // The colour comes from a remote string. An unparseable value throws, is reported, and
       // leaves the label's default colour.
       try {
           binding.lblDeliveryAmount.setTextColor(Color.parseColor(getRemoteString(R.string.online_mem_free_shipping_color)));
       } catch (Exception ex) {
           Utils.onException(ex, new Pair<String, Object>("online_mem_free_shipping_color", ex.getMessage()));
       }
    }
}
