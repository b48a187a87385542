/*
 * Runs the checkout screen: it shows the cart lines, totals and discounts, collects delivery
 * address, invoice data and payment method, and places the order. Cart, address, city, settings
 * and account are read from repoSession() in onViewCreated and onResume, and every cart change is
 * written back with setCart. Address, invoice and payment choices come back through
 * activity-result launchers that update cart and redraw their sections. Discounts come either from
 * the automatic calculateDiscountV2 call or from a typed coupon or points code;
 * applyDiscountResult decides which one owns the lines. onBuyNowClick checks location, gateway,
 * invoice id and card digits in that order, sends the order, and onCreateOrdenSuccess routes to
 * the web payment, QR or success screen.
 */
package net.milevik.shop.order.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.uxcam.UXCam;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

import net.milevik.dtos.cart.CartDetailDto;
import net.milevik.dtos.cart.CartDto;
import net.milevik.dtos.customer.address.CustomerAddressDto;
import net.milevik.dtos.discount.ApplyDiscountItemResult;
import net.milevik.dtos.discount.ApplyDiscountResult;
import net.milevik.dtos.location.CityDto;
import net.milevik.dtos.orders.CalculateDiscountDetailDto;
import net.milevik.dtos.orders.CalculateDiscountDto;
import net.milevik.dtos.orders.CreateOrderDto;
import net.milevik.dtos.orders.CustomerNitNombreDto;
import net.milevik.dtos.orders.PaymentMethodDto;
import net.milevik.dtos.rest.ApiResponseDto;
import net.milevik.dtos.session.AccountDto;
import net.milevik.dtos.setting.SettingGeneralDto;
import net.milevik.enums.CartItemMeta;
import net.milevik.enums.UxCamEventEnum;
import net.milevik.lib.enums.TipoAlerta;
import net.milevik.lib.presentation.util.UtilsMap;
import net.milevik.lib.utilities.GlobalApp;
import net.milevik.lib.utilities.Utils;
import net.milevik.lib.utilities.interfaces.IDialogoConfirmarOkCancel;
import net.milevik.param.discount.ApplyDiscountItemParam;
import net.milevik.param.discount.ApplyDiscountParam;
import net.milevik.param.discount.FarmaclubCodeDiscountParam;
import net.milevik.param.orders.CalculateDiscountParam;
import net.milevik.param.orders.CreateOrderParam;
import net.milevik.param.orders.DetailCreateOrderParam;
import net.milevik.param.orders.FacturacionInfoParam;
import net.milevik.param.orders.ShippingAddressCreateOrderParam;
import net.milevik.repository.rest.session.Impl.InfoAccountRest;
import net.milevik.shop.R;
import net.milevik.shop.catalog.ui.controllers.Campaign2x1Controller;
import net.milevik.shop.customer.ui.PickCustomerAddressActivity;
import net.milevik.shop.databinding.FragmentCheckoutBinding;
import net.milevik.shop.main.ICheckoutListener;
import net.milevik.shop.main.IMilevikBaseActivity;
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
import net.milevik.shop.session.ui.controllers.VinculateFarmaclubController;
import net.milevik.shop.session.ui.fragments.DialogVinculateAccount;

/**
 * binding and listener are inherited from MilevikFragment and are used throughout; listener
 * supplies the application and activity components, remote strings and navigation. The fragment is
 * also the map callback, so onMapReady is where the map preview gets its position.
 */
public class CheckoutFragment extends MilevikFragment<FragmentCheckoutBinding, ICheckoutListener> implements OnMapReadyCallback {

    /**
     * Lines that are shown and sent in the order. After a discount response these are rebuilt from
     * the server's lines, so they can differ from cart.getDetail() in discount fields, and lines
     * the server did not return are dropped. The list is final and refilled in place, never
     * replaced, and each refill is followed by notifyDataSetChanged on the adapter built over it.
     */
    private final List<CartDetailDto> detail = new ArrayList<>(0);
    /**
     * Session cart. It is never null after onViewCreated, because an empty session gets a new
     * CartDto, and every change meant to last is saved with repoSession().setCart.
     */
    private CartDto cart;
    private DetailCheckoutItemAdapter detailCheckoutItemAdapter;
    /**
     * Set only by a successful coupon or points apply. While it is non-null, loadAutoDiscount
     * skips the server recalculation and loadTotals honours its free-shipping flag. The two clear
     * buttons set it back to null, which lets the automatic discount run again.
     */
    private ApplyDiscountResult applyDiscountResult;
    /**
     * Starts as the session account and is replaced by the infoAccount response. Coupon and points
     * applying, the automatic discount and order creation all read it, and they skip their work
     * when it is null.
     */
    private AccountDto account;
    private CustomerAddressDto customerAddress;
    private CityDto city;
    private QrPaymentTesabizController qrPaymentTesabizController;
    private SpecialProductsController specialProductsController;
    private VinculateFarmaclubController vinculateFarmaclubController;

    /**
     * Invoice data screen result. On RESULT_OK with data, the returned CustomerNitNombreDto
     * replaces the cart's invoice data, the cart is saved, and the NIT, name and SFE warning are
     * redrawn.
     */
    ActivityResultLauncher<Intent> invoiceDataResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            CustomerNitNombreDto item = data.getParcelableExtra("CustomerNitNombreKey");
                            cart.setCustomerNitNombre(item);
                            listener.getApplicationComponent().repoSession().setCart(cart);
                            loadInvoiceData();
                        }
                    }
                }
            });
    /**
     * Payment picker result. The picked method replaces paymentMethod, so loadPaymentMethod will
     * not look it up again. Bank code and description are cleared because they belong to the
     * previous gateway, and the method's card digits are copied onto the cart so that the card
     * mask and the picker's next launch use them. loadPaymentMethod runs even when no method came
     * back, so the label and button text are redrawn from whatever code the cart still holds.
     */
    ActivityResultLauncher<Intent> paymentMethodLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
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
                            listener.getApplicationComponent().repoSession().setCart(cart);
                        }
                        loadPaymentMethod();
                    }
                }
            });
    /**
     * Set in onCreateOrdenSuccess before the payment or success screen is launched, so
     * successLauncher can open that order when the screen returns GO_ORDER.
     */
    private String orderId;
    /**
     * Result of the payment or success screen. The app jumps to the order only when that screen
     * asks for it with GO_ORDER and an order id was already stored by onCreateOrdenSuccess; any
     * other completed result goes home.
     */
    ActivityResultLauncher<Intent> successLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null && data.getBooleanExtra("GO_ORDER", false) && Utils.isNotNullEmpty(orderId)) {
                        listener.openOrder(orderId);
                    } else {
                        listener.goToHome();
                    }
                }
            });

    /**
     * Null until onMapReady. loadAddressData moves the map only when this is set; before that,
     * onMapReady positions the map itself from latLng and city.
     */
    private GoogleMap googleMap;
    private PaymentMethodDto paymentMethod;
    private SettingGeneralDto settingGeneral;
    /**
     * Remote string read in onViewCreated. It is used as the split pattern (a regular expression,
     * as String.split takes) for the account's fiscal card digits, and as the middle part of the
     * card mask sent with the order.
     */
    private String CeroComodin;

    /**
     * Takes no arguments; everything the screen shows comes from the session repository when the
     * view is created and resumed.
     */
    public static CheckoutFragment newInstance() {
        return new CheckoutFragment();
    }

    /**
     * Address picker result. The city and address extras go to loadAddressData, which also sets
     * latLng, the check that allows buying. Nothing is applied when the session has no cart. The
     * locals here shadow the fields of the same name; loadAddressData is what assigns the fields.
     */
    ActivityResultLauncher<Intent> addressDataResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            CustomerAddressDto customerAddress = data.getParcelableExtra("CustomerAddressKey");
                            CityDto city = data.getParcelableExtra("CityKey");
                            if (listener.getApplicationComponent().repoSession().getCart() != null) {
                                loadAddressData(customerAddress, city);
                            }
                        }
                    }
                }
            });

    /**
     * Needs cart.getCustomerNitNombre() to be non-null. An empty NIT or name is shown as the
     * remote default text, and that default also decides whether the SFE warning is shown. For
     * example, an empty documentIdentity shows the default NIT, and under SFE billing the warning
     * appears.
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

        // Only SFE billing treats a missing NIT as an error worth flagging. Any other billing type
        // always hides the warning, whatever the NIT shows.
        if (getTipoFacturacion() == SettingGeneralDto.TipoFacturacionSFE) {
            if (nit.equals(listener.getRemoteString(R.string.invoice_data_nit_default))) {
                showView(binding.tltInvoiceDataError);
            } else {
                hideView(binding.tltInvoiceDataError);
            }
        } else {
            hideView(binding.tltInvoiceDataError);
        }
    }

    /**
     * With no settings loaded, this falls back to SFE. The SFE invoice warning and the createSfe
     * order call are then used.
     */
    public short getTipoFacturacion() {
        return settingGeneral != null ? settingGeneral.getTipoFacturacion() : SettingGeneralDto.TipoFacturacionSFE;
    }

    /**
     * Applies a picked address. The city goes to the session, and the map moves only if it is
     * ready. If the map is not ready yet, onMapReady later uses latLng and city. item may be
     * null; the address lines are then left as they are.
     */
    private void loadAddressData(CustomerAddressDto item, CityDto city) {
        listener.getApplicationComponent().repoSession().setCity(city);
        customerAddress = item;
        this.city = city;
        // latLng is what onBuyNowClick checks and sends, whether or not the map is ready. An
        // address without coordinates clears it, so buying stays blocked until a located address
        // is picked.
        latLng = customerAddress != null && customerAddress.getLatLng() != null ? new LatLng(customerAddress.getLatLng().getLatitud(), customerAddress.getLatLng().getLongitud()) : null;
        // Zoom 15 is used for an exact address and 11 for a city-only view. The marker is shown
        // only when there is a real point, and the address warning tracks the same condition.
        if (this.googleMap != null) {
            if (latLng != null) {
                UtilsMap.situarMapa(this.googleMap, latLng, 15.0f);
                binding.marker.setVisibility(View.VISIBLE);
                hideView(binding.tltAddressDataError);
            } else {
                showView(binding.tltAddressDataError);
                if (this.city != null) {
                    UtilsMap.situarMapa(this.googleMap, new LatLng(this.city.getLatitud(), this.city.getLongitud()), 11.0f);
                }
                binding.marker.setVisibility(View.GONE);
            }
        }
        // The city label and address lines are redrawn whether or not the map exists yet, so this
        // part of the screen never waits for the map.
        if (this.city != null) {
            binding.lblCurrentCity.setText(this.city.getDescription());
            showView(binding.lblCurrentCity);
        } else {
            hideView(binding.lblCurrentCity);
        }
        if (customerAddress != null) {
            MilevikUtilities.putValues(listener, binding.lblCurrentAddress,
                    R.string.check_out_address,
                    new AbstractMap.SimpleEntry<>("address1", customerAddress.getAddress1()),
                    new AbstractMap.SimpleEntry<>("address2", customerAddress.getAddress2())
            );
        }
    }

    /**
     * Gets the payment method from the cart's gateway code. When the cart has no code, it falls
     * back to the account's last used method and saves that choice. It then redraws the method
     * label, the missing-method warning and the buy button text.
     */
    private void loadPaymentMethod() {
        if (Utils.isNullOrEmpty(cart.getPaymentGatewayCode()) && account != null && Utils.isNotNullEmpty(account.getLastPaymentMethod())) {
            cart.setPaymentGatewayCode(account.getLastPaymentMethod());
            listener.getApplicationComponent().repoSession().setCart(cart);
        }
        if (Utils.isNotNullEmpty(cart.getPaymentGatewayCode())) {
            // The method is looked up only when none is held. A method picked through
            // paymentMethodLauncher keeps its own card digits, while one found here by code takes
            // the cart's digits, so the card check in onBuyNowClick sees them. If the code matches
            // no replicated method, the field stays null and the label keeps its earlier text.
            if (paymentMethod == null) {
                paymentMethod = Utils.find(
                        ((GlobalApplication) GlobalApplication.getInstance()).getApplicationComponent().repoReplicable().getall(PaymentMethodDto.class),
                        cart.getPaymentGatewayCode(), (x, y) -> x.getCode().equals(y), null);
                if (paymentMethod != null) {
                    paymentMethod.setCardNumberLast(cart.getCardNumberLast());
                    paymentMethod.setCardNumberFirst(cart.getCardNumberFirst());
                }
            }
            if (paymentMethod != null) {
                binding.lblPaymentMethod.setText(paymentMethod.getDescript());
            }
            hideView(binding.tltPaymentMethodError);
        } else {
            binding.lblPaymentMethod.setText(listener.getRemoteString(R.string.invoice_data_payment_type_default));
            showView(binding.tltPaymentMethodError);
        }
        // A method can give its own text for the buy button, such as a title tied to its flow;
        // otherwise the default remote text is used.
        if (paymentMethod != null && Utils.isNotNullEmpty(paymentMethod.getFinishOrderTitle())) {
            binding.btnBuyNow.setText(paymentMethod.getFinishOrderTitle());
        } else {
            binding.btnBuyNow.setText(listener.getRemoteString(R.string.check_out_buy_now));
        }
    }

    /**
     * Runs each time the screen returns, including after the picker activities close. It reloads
     * settings, address and city from the session, so the map and labels follow whatever the
     * session now holds.
     */
    @Override
    public void onResume() {
        super.onResume();
        settingGeneral = listener.getApplicationComponent().repoSession().getGeneral();
        customerAddress = listener.getApplicationComponent().repoSession().getCustomerAddress();
        city = listener.getApplicationComponent().repoSession().getCity();
        loadAddressData(customerAddress, city);

        // When paying with points is turned off, the coupon radio is checked and hidden, and the
        // toggle handler is run directly so that only the coupon input shows. A click listener
        // would not fire on its own from setChecked.
        if (settingGeneral != null && settingGeneral.isEnablePayFarmaclub()) {
            showView(binding.rbPagoPuntos);
        } else {
            hideView(binding.rbPagoPuntos);
            binding.rbCuponDescuentos.setChecked(true);
            hideView(binding.rbCuponDescuentos);
            onChangeBeneficiosFarmaclub(binding.rbCuponDescuentos);
        }
    }

    /**
     * Shows a toast with a custom layout, 140 pixels above the bottom edge. It inflates against
     * requireView(), so it must only run while the fragment's view exists, as the discount success
     * callback does.
     */
    private void showToast(final String message) {
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.toast_add_product, (ViewGroup) requireView().findViewById(R.id.toast_layout_root));

        TextView text = view.findViewById(R.id.text);
        text.setText(message);

        Toast toast = new Toast(GlobalApp.getInstance());
        toast.setGravity(Gravity.BOTTOM, 0, 140);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    /**
     * Order matters here. CeroComodin is read before the account callback that splits on it, cart
     * is read before detail is copied from it, and the adapter is built before loadPaymentMethod
     * and loadAutoDiscount, whose loadDiscounts calls notifyDataSetChanged on it.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        vinculateFarmaclubController = new VinculateFarmaclubController(listener);
        CeroComodin = listener.getRemoteString(R.string.check_out_card_number_comodin);
        this.settingGeneral = listener.getApplicationComponent().repoSession().getGeneral();

        specialProductsController = new SpecialProductsController(listener.getApplicationComponent().repoSession());
        qrPaymentTesabizController = new QrPaymentTesabizController(listener);
        cart = listener.getApplicationComponent().repoSession().getCart();
        customerAddress = listener.getApplicationComponent().repoSession().getCustomerAddress();
        city = listener.getApplicationComponent().repoSession().getCity();

        // An empty session gives an empty cart rather than null, so the code below and every
        // handler can use cart without checks. With no lines, loadAutoDiscount then leaves the
        // screen.
        if (cart == null) {
            cart = new CartDto();
        }
        detail.clear();
        detail.addAll(this.cart.getDetail());
        // goToCheckout is a one-shot flag. It is cleared and saved so that arriving here does not
        // redirect to checkout again.
        if (cart.isGoToCheckout()) {
            cart.setGoToCheckout(false);
            listener.getApplicationComponent().repoSession().setCart(cart);
        }

        this.account = listener.getApplicationComponent().repoSession().getAccount();

        // When the account arrives, the invoice data is rebuilt from its fiscal fields, or from
        // the plain account name with the last flag set to true when it has no fiscal document.
        // This overwrites any invoice data already on the cart. The automatic discount is also
        // rerun, because it was skipped while account was null.
        listener.getActivityComponent().infoAccount()
                .<InfoAccountRest>setiSuccessCallback((response_success, result, success_message) -> {
                    account = result.getData();
                    if (account != null) {
                        loadAutoDiscount();
                        //asignando información por defecto
                        if (Utils.isNotNullEmpty(account.getFiscalDocumentIdentity())) {
                            cart.setCustomerNitNombre(new CustomerNitNombreDto(
                                    account.getFiscalDocumentIdentity(),
                                    account.getFiscalDocumentIdentityTypeId(),
                                    "",
                                    account.getFiscalComplement(),
                                    account.getFiscalName(),
                                    account.getEmail(),
                                    account.getPhone(),
                                    false));
                        } else {
                            //cargar con datos de la cuenta
                            cart.setCustomerNitNombre(new CustomerNitNombreDto("", 0, "",
                                    "", account.getCompleteName(), account.getEmail(), account.getPhone(), true));
                        }
                        // The stored card digits must split into exactly two parts. For example,
                        // "1234" + separator + "5678" gives ["1234", "5678"] and fills the first
                        // and last digits. "1234" + separator gives one part, because trailing
                        // empty parts are dropped, so nothing is set.
                        if (Utils.isNotNullEmpty(account.getFiscalDigitCard()) && account.getFiscalDigitCard().split(CeroComodin).length == 2) {
                            String[] digitos = account.getFiscalDigitCard().split(CeroComodin);
                            cart.setCardNumberFirst(digitos[0]);
                            cart.setCardNumberLast(digitos[1]);
                        }
                    }
                    listener.getApplicationComponent().repoSession().setCart(cart);
                    loadInvoiceData();
                    loadPaymentMethod();
                })
                .info(listener.getRemoteString(R.string.check_out_loading_account_info));

        // latLng is set here, before the map exists, so a buy click made before onMapReady can
        // already pass the location check.
        if (customerAddress == null || customerAddress.getLatLng() == null) {
            showView(binding.tltAddressDataError);
        } else {
            latLng = new LatLng(customerAddress.getLatLng().getLatitud(), customerAddress.getLatLng().getLongitud());
            hideView(binding.tltAddressDataError);
        }

        detailCheckoutItemAdapter = new DetailCheckoutItemAdapter(listener, detail);
        binding.rvItems.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        binding.rvItems.setAdapter(detailCheckoutItemAdapter);

        // The Search and Done IME actions and a hardware Enter key-down all apply the code.
        // Returning true consumes the event; any other action falls through to default handling.
        binding.txtDiscountCode.setOnEditorActionListener((v, actionId, event) -> {
            if (
                    (actionId == EditorInfo.IME_ACTION_SEARCH) ||
                            (actionId == EditorInfo.IME_ACTION_DONE) ||
                            ((event != null) && (event.getAction() == KeyEvent.ACTION_DOWN) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
            ) {
                applyDiscountCode(binding.txtDiscountCode, binding.btnApplyDiscountCode);
                return true;
            }
            return false;
        });
        binding.txtDiscountCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The typed code is kept trimmed and upper-case. setText calls this watcher again,
                // and on that second pass the text already matches its normalized form, so it
                // reaches the else branch that updates the apply button. For example, typing "ab "
                // becomes "AB", and a cursor at 3 is clamped to 2.
                if (!s.toString().trim().toUpperCase().equals(s.toString())) {
                    int initSelection = binding.txtDiscountCode.getSelectionStart();
                    binding.txtDiscountCode.setText(s.toString().trim().toUpperCase());
                    int resultSelection = initSelection >= binding.txtDiscountCode.getText().length() ? binding.txtDiscountCode.getText().length() : initSelection;
                    binding.txtDiscountCode.setSelection(resultSelection);
                } else {
                    // The apply and clear buttons follow whether the code is blank. This is also
                    // how loadDiscounts' disabled "Aplicado" state is undone: editing the text
                    // enables the button again.
                    if (Utils.isNotNullEmpty(s.toString().trim())) {
                        binding.btnApplyDiscountCode.setBackgroundResource(R.drawable.btn_primary_background);
                        binding.btnApplyDiscountCode.setEnabled(true);
                        Utils.setColorText(binding.btnApplyDiscountCode, R.color.white);
                        showView(binding.btnClearDicountCode);
                    } else {
                        binding.btnApplyDiscountCode.setBackgroundResource(R.drawable.btn_default_background);
                        Utils.setColorText(binding.btnApplyDiscountCode, R.color.white);
                        binding.btnApplyDiscountCode.setEnabled(false);
                        hideView(binding.btnClearDicountCode);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });


        binding.txtFarmaclubCedula.setOnEditorActionListener((v, actionId, event) -> {
            if (
                    (actionId == EditorInfo.IME_ACTION_SEARCH) ||
                            (actionId == EditorInfo.IME_ACTION_DONE) ||
                            ((event != null) && (event.getAction() == KeyEvent.ACTION_DOWN) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
            ) {
                applyDiscountCode(binding.txtFarmaclubCedula, binding.btnApplyFarmaclubCode);
                return true;
            }
            return false;
        });
        binding.txtFarmaclubCedula.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The identity field is not case-normalized; only its blankness drives the apply
                // and clear buttons.
                if (Utils.isNotNullEmpty(s.toString().trim())) {
                    binding.btnApplyFarmaclubCode.setBackgroundResource(R.drawable.btn_primary_background);
                    binding.btnApplyFarmaclubCode.setEnabled(true);
                    Utils.setColorText(binding.btnApplyFarmaclubCode, R.color.white);
                    showView(binding.btnClearFarmaclubCedula);
                } else {
                    binding.btnApplyFarmaclubCode.setBackgroundResource(R.drawable.btn_default_background);
                    Utils.setColorText(binding.btnApplyFarmaclubCode, R.color.white);
                    binding.btnApplyFarmaclubCode.setEnabled(false);
                    hideView(binding.btnClearFarmaclubCedula);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        binding.btnInvoiceData.setOnClickListener(v -> openInvoiceData());
        // The address picker opens from the map, edit and address buttons. All three share
        // addressDataResultLauncher, and only the last flag differs between edit and pick.
        binding.btnMap.setOnClickListener(v -> addressDataResultLauncher.launch(PickCustomerAddressActivity.newIntentInstance(requireContext(), true, false)));
        binding.btnBack.setOnClickListener(v -> requireActivity().onBackPressed());
        binding.btnEditAddressData.setOnClickListener(v -> addressDataResultLauncher.launch(PickCustomerAddressActivity.newIntentInstance(requireContext(), true, true)));
        binding.btnEditResumenPedido.setOnClickListener(v -> requireActivity().onBackPressed());

        binding.btnClearDicountCode.setOnClickListener(this::clearDiscountCode);
        binding.btnClearFarmaclubCedula.setOnClickListener(this::clearFarmaclubCedula);


        loadPaymentMethod();
        loadAutoDiscount();

        if (this.city != null) {
            binding.lblCurrentCity.setText(city.getDescription());
            showView(binding.lblCurrentCity);
        } else {
            hideView(binding.lblCurrentCity);
        }
        // customerAddress can be null here, as checked near the start of this method. Its address
        // lines are then not shown.
        if (customerAddress != null) {
            MilevikUtilities.putValues(listener, binding.lblCurrentAddress,
                    R.string.check_out_address,
                    new AbstractMap.SimpleEntry<>("address1", customerAddress.getAddress1()),
                    new AbstractMap.SimpleEntry<>("address2", customerAddress.getAddress2())
            );
        }

        binding.btnCustomerAddress.setOnClickListener(v -> addressDataResultLauncher.launch(PickCustomerAddressActivity.newIntentInstance(requireContext(), true, false)));

        // Opening the picker by hand passes no errors. onBuyNowClick passes card errors so the
        // picker can show them.
        binding.btnPaymentMethod.setOnClickListener(v -> openPaymentMethod(Utils.emptyList()));
        binding.btnBuyNow.setOnClickListener(this::onBuyNowClick);
        binding.btnApplyDiscountCode.setOnClickListener(view1 -> applyDiscountCode(binding.txtDiscountCode, binding.btnApplyDiscountCode));
        binding.btnApplyFarmaclubCode.setOnClickListener(view1 -> applyDiscountCode(binding.txtFarmaclubCedula, binding.btnApplyFarmaclubCode));
        // A code the cart carries (from a push or in-app message) is applied as a typed coupon.
        if (Utils.isNotNullEmpty(cart.getDiscountCode())) {
            applyDiscountCode(cart.getDiscountCode());
        }

        // The map fragment is added half a second after the view is posted, and only if this
        // fragment is still attached. getMapAsync later calls onMapReady here. Any failure is only
        // logged, and the screen then works without a map.
        view.postDelayed(() -> {
            try {
                if (!isDetached()) {
                    Fragment mapFragment = SupportMapFragment.newInstance();
                    getChildFragmentManager().beginTransaction().replace(R.id.map_frame, mapFragment, "supportMapFragment")
                            .commit();
                    ((SupportMapFragment) mapFragment).getMapAsync(this);
                }
            } catch (Exception e) {
                Utils.onException(e);
            }
        }, 500);
        // When session recording is on, the two typed fields are hidden from it.
        if (listener.isUxCamEnabled()) {
            UXCam.occludeSensitiveView(binding.txtDiscountCode);
            UXCam.occludeSensitiveView(binding.txtFarmaclubCedula);

        }
        // Both radios are handled by onChangeBeneficiosFarmaclub, which unchecks the other one
        // itself.
        binding.rbPagoPuntos.setOnClickListener(this::onChangeBeneficiosFarmaclub);
        binding.rbCuponDescuentos.setOnClickListener(this::onChangeBeneficiosFarmaclub);
    }

    /**
     * Keeps the two benefit radios exclusive and swaps the inputs to match. In points mode with a
     * linked account (non-empty ErpMilevikId), the identity field is locked to the account's
     * document id. Each mode clears the other mode's text, which makes that field's watcher
     * disable its apply button.
     */
    private void onChangeBeneficiosFarmaclub(View v) {
        RadioButton ca = (RadioButton) v;

        if (ca.isChecked()) {
            if (ca.getId() == R.id.rb_cupon_descuentos) {
                binding.rbPagoPuntos.setChecked(false);
            } else {
                binding.rbCuponDescuentos.setChecked(false);
            }
        }

        if (binding.rbPagoPuntos.isChecked()) {
            binding.lyInfoFarmaclubNumeroIdentidad.setHint(getRemoteString(R.string.farmaclub_success_ci_label));
            AccountDto account = listener.getApplicationComponent().repoSession().getAccount();
            if (account != null && Utils.isNotNullEmpty(account.getErpMilevikId())) {
                binding.txtFarmaclubCedula.setEnabled(false);
                binding.txtFarmaclubCedula.setText(account.getDocumentoIdentidad());
                hideView(binding.btnClearFarmaclubCedula);
                hideKeyboard();
            }

            hideView(binding.lyApplyDiscount);
            showView(binding.lyFarmaclubDiscount);
            binding.txtDiscountCode.setText("");
        } else if (binding.rbCuponDescuentos.isChecked()) {
            binding.lyInfoFarmaclubNumeroIdentidad.setHint(getRemoteString(R.string.check_out_hint_discount_code));
            binding.txtDiscountCode.setText("");
            binding.txtDiscountCode.setEnabled(true);
            showView(binding.lyApplyDiscount);
            hideView(binding.lyFarmaclubDiscount);
            binding.txtFarmaclubCedula.setText("");
        } else {
            hideView(binding.lyApplyDiscount);
            hideView(binding.lyFarmaclubDiscount);
        }
    }


    /**
     * Removes the applied coupon. With applyDiscountResult null and the cart's discount fields
     * reset, detail is restored from the cart lines and loadAutoDiscount asks the server for the
     * automatic discount again.
     */
    private void clearDiscountCode(View view) {
        binding.txtDiscountCode.setText("");
        applyDiscountResult = null;
        cart.setDiscountCode(null);
        listener.getApplicationComponent().repoSession().setCart(cart);

        cart.setDiscountType(null);
        cart.setGeneralDiscount(0);
        cart.setDiscountTitle(null);
        detail.clear();
        detail.addAll(cart.getDetail());
        detailCheckoutItemAdapter.notifyDataSetChanged();
        loadAutoDiscount();
    }

    /**
     * Does the same reset for the points field. Both clear buttons reset the same shared discount
     * state on the cart, whichever field was used to apply it.
     */
    private void clearFarmaclubCedula(View view) {
        binding.txtFarmaclubCedula.setText("");
        applyDiscountResult = null;
        cart.setDiscountCode(null);
        listener.getApplicationComponent().repoSession().setCart(cart);

        cart.setDiscountType(null);
        cart.setGeneralDiscount(0);
        cart.setDiscountTitle(null);
        detail.clear();
        detail.addAll(cart.getDetail());
        detailCheckoutItemAdapter.notifyDataSetChanged();
        loadAutoDiscount();
    }

    /**
     * Sends the code with every cart line's index, quantity, catalog price and product id. On
     * success, the code is stored and detail is rebuilt from the returned lines matched to cart
     * lines by product id. Each line's discount is quantity times the unit discount, for example 3
     * × 2.5 = 7.5. Because applyDiscountResult is now set, the loadAutoDiscount call at the end
     * only redraws totals and discount labels.
     */
    private void applyDiscountCode(String code) {
        ApplyDiscountParam param = new ApplyDiscountParam(code, account.getCustomerId());
        for (CartDetailDto detailDto : cart.getDetail()) {
            param.getItems().add(new ApplyDiscountItemParam(
                    detailDto.getIndex(),
                    detailDto.getQuantity(),
                    detailDto.getItemCatalog().getPrice(),
                    detailDto.getItemCatalog().getId()));
        }
        getActivityComponent().applyDiscountCodeRest()
                .setiErrorLogicoCallback((response_errorLogico, result, errorsLogico) -> {
                    // Only the first logical error is shown to the user; an empty error list is
                    // passed to the listener's generic handling.
                    if (errorsLogico.size() > 0) {
                        showAlert(value -> {
                        }, "Aviso", errorsLogico.get(0).getMessage(), "FarmaclubCodeDiscountRest", TipoAlerta.MENSAJE);
                    } else {
                        listener.onErrorLogico(getActivityComponent().applyDiscountCodeRest(), response_errorLogico, result, errorsLogico, null);
                    }
                }).<net.milevik.repository.rest.discount.Impl.ApplyDiscountCodeRest>setiSuccessCallback((response, result, message) -> {
                    showToast(getRemoteString(R.string.check_out_apply_discount_success));
                    cart.setDiscountCode(code);
                    listener.getApplicationComponent().repoSession().setCart(cart);

                    applyDiscountResult = result.getData();

                    cart.setDiscountType(applyDiscountResult.getTipoDescuento());
                    cart.setGeneralDiscount(applyDiscountResult.getMontoDescuento());
                    cart.setDiscountTitle(applyDiscountResult.getDescripcionDescuento());
                    detail.clear();
                    for (ApplyDiscountItemResult item : applyDiscountResult.getLineas()) {
                        CartDetailDto itemCart = Utils.find(cart.getDetail(), item.getIdProducto(), (x, y) -> x.getItemCatalog().getId().equals(y), null);
                        // Returned lines whose product id matches no cart line are skipped, so
                        // they drop out of what is shown and ordered.
                        if (itemCart != null) {
                            CartDetailDto newItemCart = new CartDetailDto(
                                    itemCart.getItemCatalog(),
                                    itemCart.getItemComplete(),
                                    item.getIndex(),
                                    item.getCantidad(),
                                    item.getCantidad() * item.getMontoDescuento(),
                                    item.getDescripcionDescuento(),
                                    item.getTipoDescuento());

                            detail.add(newItemCart);
                        }
                    }
                    detailCheckoutItemAdapter.notifyDataSetChanged();
                    loadAutoDiscount();
                })
                .apply(param, getRemoteString(R.string.check_out_loading_apply_discount));
    }

    /**
     * Runs only when the field's apply button is enabled, the account is loaded and the trimmed
     * text is not blank. In coupon mode the text is applied directly. In points mode the text is
     * not sent: a linked account asks the server for a code from its customer id and the cart
     * subtotal, then applies that code as a coupon.
     */
    private void applyDiscountCode(TextView item, View btn) {
        String code = item.getText().toString().trim();
        if (btn.isEnabled() && account != null && Utils.isNotNullEmpty(code)) {
            if (binding.rbCuponDescuentos.isChecked()) {
                applyDiscountCode(code);
            } else if (binding.rbPagoPuntos.isChecked()) {
                // Points mode reads the session account rather than the field. An unlinked account
                // (empty ErpMilevikId) goes through linking first, and accepting the dialog reruns
                // the toggle so the field is locked to the document id.
                AccountDto account = listener.getApplicationComponent().repoSession().getAccount();
                if (account != null && Utils.isNullOrEmpty(account.getErpMilevikId())) {
                    vinculateFarmaclubController.register(item, v -> {
                        DialogVinculateAccount.showAlert(v, new IDialogoConfirmarOkCancel() {

                            @Override
                            public void aceptar(Parcelable param) {
                                onChangeBeneficiosFarmaclub(binding.rbPagoPuntos);
                            }

                            @Override
                            public void cancelar() {
                            }
                        }).show(getParentFragmentManager(), "DialogVinculateAccount");
                    });
                } else {
                    FarmaclubCodeDiscountParam param = new FarmaclubCodeDiscountParam(account.getCustomerId(), cart.getSubtotal());

                    getActivityComponent().farmaclubCodeDiscount()
                            .setiErrorLogicoCallback((response_errorLogico, result, errorsLogico) -> {
                                if (errorsLogico.size() > 0) {
                                    showAlert(value -> {
                                    }, "Aviso", errorsLogico.get(0).getMessage(), "FarmaclubCodeDiscountRest", TipoAlerta.MENSAJE);
                                } else {
                                    listener.onErrorLogico(getActivityComponent().farmaclubCodeDiscount(), response_errorLogico, result, errorsLogico, null);
                                }
                            })
                            .<net.milevik.repository.rest.discount.Impl.FarmaclubCodeDiscountRest>setiSuccessCallback((response, result, message) -> {
                                cart.setDiscountCode(result.getData());
                                listener.getApplicationComponent().repoSession().setCart(cart);
                                applyDiscountCode(cart.getDiscountCode());
                            })
                            .get(param, getRemoteString(R.string.check_out_loading_apply_discount));
                }
            }
        }
    }

    /**
     * Card digits given to the picker come from the cart first. If the cart has none, the
     * account's fiscal card digits are split on CeroComodin when they give exactly two parts;
     * otherwise both are empty.
     */
    private void openPaymentMethod(List<CharSequence> errors) {
        String cardNumberFirst;
        String cardNumberLast;
        if (Utils.isNotNullEmpty(cart.getCardNumberFirst())) {
            cardNumberFirst = cart.getCardNumberFirst();
            cardNumberLast = cart.getCardNumberLast();
        } else {
            if (account != null && Utils.isNotNullEmpty(account.getFiscalDigitCard()) && account.getFiscalDigitCard().split(CeroComodin).length == 2) {
                String[] digitos = account.getFiscalDigitCard().split(CeroComodin);
                cardNumberFirst = digitos[0];
                cardNumberLast = digitos[1];
            } else {
                cardNumberFirst = "";
                cardNumberLast = "";
            }
        }
        paymentMethodLauncher
                .launch(
                        PickPaymentTypeActivity.newIntentInstance(
                                requireContext(),
                                listener.getRemoteString(R.string.pick_payment_method_title), cart.getPaymentGatewayCode(), cardNumberFirst, cardNumberLast, errors));
    }

    private void openInvoiceData() {
        invoiceDataResultLauncher.launch(
                CustomerInvoiceDataActivity.newIntentInstance(requireActivity(),
                        cart.getCustomerNitNombre()));
    }

    /**
     * Null whenever the current address has no coordinates. onBuyNowClick refuses to order until
     * it is set, and its values are the order's latitude and longitude.
     */
    private LatLng latLng;

    /**
     * Checks run in a fixed order: location, gateway code, invoice id, then a resolved payment
     * method. The first one that fails scrolls lyCart to its section and stops. The scroll offset
     * is the grandparent's top plus the view's top, so it assumes each target sits two levels
     * inside the scrolled content. A disabled button, as during a discount request, does nothing.
     */
    private void onBuyNowClick(View view) {
        if (cart == null || !view.isEnabled()) {
            return;
        }
        if (latLng == null) {
            int scrollY = ((View) binding.tltAddressDataError.getParent().getParent()).getTop() + binding.tltAddressDataError.getTop();
            binding.lyCart.smoothScrollTo(0, scrollY);
            return;
        }
        if (cart.getPaymentGatewayCode() == null) {
            int scrollY = ((View) binding.tltPaymentMethodError.getParent().getParent()).getTop() + binding.tltPaymentMethodError.getTop();
            binding.lyCart.smoothScrollTo(0, scrollY);

            return;
        }
        // An invoice id that is null, empty or exactly "0" counts as missing.
        if (cart.getCustomerNitNombre() == null || (cart.getCustomerNitNombre().getDocumentIdentity() == null || !Utils.isNotNullEmpty(cart.getCustomerNitNombre().getDocumentIdentity()) || cart.getCustomerNitNombre().getDocumentIdentity().equals("0"))) {
            int scrollY = ((View) binding.tltInvoiceDataError.getParent().getParent()).getTop() + binding.tltInvoiceDataError.getTop();
            binding.lyCart.smoothScrollTo(0, scrollY);
            return;

        }
        // A gateway code that no replicated method matched leaves paymentMethod null. The user is
        // told, and the picker is opened to choose again.
        if (paymentMethod == null) {
            int scrollY = ((View) binding.btnPaymentMethod.getParent().getParent()).getTop() + binding.btnPaymentMethod.getTop();
            binding.lyCart.smoothScrollTo(0, scrollY);
            Toast.makeText(requireContext(), listener.getRemoteString(R.string.check_out_payment_method_required), Toast.LENGTH_SHORT).show();
            openPaymentMethod(Utils.emptyList());
            return;
        }
        String cardMask = "";
        // Methods that need card digits must have two 4-character groups that parse as integers
        // and are not zero. For example, "0000" fails the zero check and "12a4" fails parsing. All
        // errors are collected and the picker is reopened with them instead of ordering.
        if (paymentMethod.getKeys().contains("CARD_NUMBERS")) {
            List<CharSequence> cardErrors = new ArrayList<>(0);
            Integer cardNumberFirst = null;
            if (Utils.isNullOrEmpty(paymentMethod.getCardNumberFirst()) || paymentMethod.getCardNumberFirst().length() != 4) {
                cardErrors.add(listener.getRemoteString(R.string.check_out_first_card_number_valid));
            } else {
                try {
                    cardNumberFirst = Integer.parseInt(paymentMethod.getCardNumberFirst());
                } catch (Exception ex) {
                    Utils.onException(ex, new Pair<>("cardNumberFirst", paymentMethod.getCardNumberFirst()));
                    cardErrors.add(listener.getRemoteString(R.string.check_out_first_card_number_valid));
                }
                if (cardNumberFirst != null && cardNumberFirst == 0) {
                    cardErrors.add(listener.getRemoteString(R.string.check_out_first_card_number_not_0));
                }
            }
            Integer cardNumberLast = null;
            if (Utils.isNullOrEmpty(paymentMethod.getCardNumberLast()) || paymentMethod.getCardNumberLast().length() != 4) {
                cardErrors.add(listener.getRemoteString(R.string.check_out_last_card_number_valid));

            } else {
                try {
                    cardNumberLast = Integer.parseInt(paymentMethod.getCardNumberLast());
                } catch (Exception ex) {
                    Utils.onException(ex, new Pair<>("cardNumberLast", paymentMethod.getCardNumberLast()));
                    cardErrors.add(listener.getRemoteString(R.string.check_out_last_card_number_number));
                }
                if (cardNumberLast != null && cardNumberLast == 0) {
                    cardErrors.add(listener.getRemoteString(R.string.check_out_last_card_number_not_0));
                }
            }
            if (!cardErrors.isEmpty()) {
                openPaymentMethod(cardErrors);
                return;
            }
            // The mask is built from the cart's digits. The picker callback copies a picked
            // method's digits to the cart, and loadPaymentMethod copies the cart's digits to a
            // method it looks up, which keeps the two in step.
            cardMask = MilevikUtilities.buildValues(listener, R.string.check_out_card_number_mask,
                    new AbstractMap.SimpleEntry<>("first", cart.getCardNumberFirst()), new AbstractMap.SimpleEntry<>("comodin", CeroComodin),
                    new AbstractMap.SimpleEntry<>("last", cart.getCardNumberLast()));
        }

        // Order lines come from detail, so they carry the discounts from the last discount
        // response. The quantity is truncated to int, and each line asks Campaign2x1Controller
        // about its full item.
        List<DetailCreateOrderParam> items = Utils.Convert(detail, x -> new DetailCreateOrderParam(
                x.getItemCatalog().getVariantId(), (int) x.getQuantity(), x.getItemCatalog().getPrice(), x.getDiscountAmout(),
                x.getDiscountTitle(), x.getDiscountType(), Campaign2x1Controller.apply((IMilevikBaseActivity) listener, x.getItemComplete())));
        // customerAddress is non-null here because latLng is only ever set together with it, from
        // a non-null address. A missing shipping rate sends a null name and a 0 price. The invoice
        // document type id is sent as text.
        CreateOrderParam param = new CreateOrderParam(
                account.getEmail(),
                items,
                new ShippingAddressCreateOrderParam(
                        "",
                        customerAddress.getLast_name(),
                        customerAddress.getAddress1(),
                        customerAddress.getAddress2(),
                        customerAddress.getPhone(),
                        customerAddress.getCity()
                ),
                cart.getCustomerNitNombre().getDocumentIdentity(),
                cart.getCustomerNitNombre().getCompleteName(),
                cart.getBankCode(),
                cart.getBankDescription(),
                latLng.latitude,
                latLng.longitude,
                cart.getShippingRate() != null ? cart.getShippingRate().getName() : null,
                cart.getShippingRate() != null ? cart.getShippingRate().getPrice() : 0,
                cart.getPaymentGatewayCode(),
                cart.getTotal(),
                listener.getRemoteString(R.string.check_out_order_source_key),
                cart.getGeneralDiscount(),
                cart.getDiscountTitle(),
                cart.getDiscountType(),
                new FacturacionInfoParam(
                        cart.getCustomerNitNombre().getDocumentIdentity(),
                        cart.getCustomerNitNombre().getDocumentIdentityTypeId() + "",
                        cart.getCustomerNitNombre().getDocumentIdentityTypeDesc(),
                        cart.getCustomerNitNombre().getComplement(),
                        cart.getCustomerNitNombre().getCompleteName(),
                        cart.getCustomerNitNombre().getEmail(),
                        cart.getCustomerNitNombre().getPhone()
                ),
                cardMask,
                "4.0.549"
        );

        String loading_message = listener.getRemoteString(R.string.check_out_create_order_loading);
        // The billing type picks the endpoint. A value that is neither Dosificacion nor SFE sends
        // no order at all.
        if (getTipoFacturacion() == SettingGeneralDto.TipoFacturacionDosificacion) {
            listener.getActivityComponent().createOrder()
                    .<net.milevik.repository.rest.orders.Impl.CreateOrderRest>setiSuccessCallback(this::onCreateOrdenSuccess)
                    .create(param, loading_message);
        } else if (getTipoFacturacion() == SettingGeneralDto.TipoFacturacionSFE) {
            listener.getActivityComponent().createOrder()
                    .<net.milevik.repository.rest.orders.Impl.CreateOrderRest>setiSuccessCallback(this::onCreateOrdenSuccess)
                    .createSfe(param, loading_message);
        }
    }

    /**
     * After the order is created, it records the purchase with the tracking and analytics calls,
     * clears the session cart and refreshes the account in the background. It then stores orderId
     * and opens the next screen. A web payment is used when both its HTML and post URL are
     * present; otherwise the QR controller is tried, and the plain success screen opens when that
     * controller returns false.
     */
    private void onCreateOrdenSuccess(String message, ApiResponseDto<CreateOrderDto> response, String s) throws Exception {
        double deliveryAmount = cart.getShippingRate() != null ? cart.getShippingRate().getPrice() : 0;
        EmarsysController.trackPurchase(response.getData().getOrderId(), cart.getDetail(), deliveryAmount);

        // Only the session cart is cleared. The local cart is still read below for the analytics
        // items and the next screen's special products.
        listener.getApplicationComponent().repoSession().setCart(null);
        listener.logUxCamEventSimple(UxCamEventEnum.Purchase);
        List<CartItemMeta> items = Utils.Convert(cart.getDetail(), x -> new CartItemMeta(x.getItemCatalog().getId(),
                x.getItemCatalog().getHandle(), x.getItemCatalog().getTitle(), x.getItemCatalog().getPrice(),
                x.getQuantity(), x.getSubtotal(), x.getDiscountAmout(), x.getTotal()));
        listener.logMetaPurchase(cart.getTotalWithoutDelivery(),
                new Pair<>("fb_num_items", cart.getDetail().size()),
                new Pair<>("fb_content_type", "product_group"),
                new Pair<>("fb_currency", "BOB"),
                new Pair<>("fb_payment_info_available", "1"),
                new Pair<>("fb_content", Utils.getGsonBuilder().create().toJson(items)));

        // The account refresh result is not waited for, and a failure is only logged.
        new InfoAccountRest(GlobalApplication.getInstance(),
                listener.getApplicationComponent().repoParametro(),
                listener.getApplicationComponent().repoSession())
                .<InfoAccountRest>setiFailureCallback(() -> {
                    Log.d("InfoAccountRest", "setiFailureCallback");
                })
                .info();


        orderId = response.getData().getOrderId();

        if (Utils.isNotNullEmpty(response.getData().getPaymentWebViewHtmlResponse())
                && Utils.isNotNullEmpty(response.getData().getPostUrl())
        ) {
            CreateOrderDto orderData = response.getData();
            successLauncher.launch(
                    PaymentOrderActivity
                            .newInstance(
                                    requireActivity(),
                                    orderData.getPaymentWebViewHtmlResponse(),
                                    paymentMethod.getDescript(),
                                    orderData.getOrderId(),
                                    orderData.getOrderNumber(),
                                    orderData.getPostUrl(),
                                    specialProductsController.ProcessSpecialProducts(cart)
                            )
            );
        } else if (!qrPaymentTesabizController.ProcessResponse(requireContext(), successLauncher, paymentMethod.getDescript(), response.getData().getQrTesabizResponse(), cart)) {
            successLauncher.launch(SuccessOrderActivity.newInstance(requireActivity(), response.getData().getOrderId(), response.getData().getOrderNumber(), specialProductsController.ProcessSpecialProducts(cart)));
        }
    }

    /**
     * Recalculates the cart totals from the shown lines and redraws subtotal, total and delivery.
     * Free shipping shows a label, with its color parsed from a remote string, and leaves delivery
     * out of the total.
     */
    private void loadTotals() {
        cart.itemsCount();
        // Amounts are worked out over detail, the lines as last discounted, not cart.getDetail().
        // Free shipping then replaces the total with the total without delivery.
        cart.calcAmounts(detail,false);
        if (applyDiscountResult != null && applyDiscountResult.isFreeShipping()) {
            cart.setTotal(cart.getTotalWithoutDelivery());
        }

        MilevikUtilities.putAmount(
                listener, binding.lblSubTotalAmount, cart.getSubtotalWithoutLinealDiscount());
        MilevikUtilities.putAmount(
                listener, binding.lblTotalAmount, cart.getTotal());

        // The delivery amount is only displayed here; whether it is in the total is decided by
        // calcAmounts and the free-shipping override above.
        double deliveryAmount = cart.getShippingRate() != null ? cart.getShippingRate().getPrice() : 0.0;

        if (applyDiscountResult != null && applyDiscountResult.isFreeShipping()) {
            binding.lblDeliveryAmount.setText(getRemoteString(R.string.check_out_free_shipping_label));
            setBoldTypeFace(binding.lblDeliveryAmount);
            try {
                binding.lblDeliveryAmount.setTextColor(Color.parseColor(getRemoteString(R.string.check_out_free_shipping_label_color)));
            } catch (Exception e) {
                Utils.onException(e, new Pair<>("cardNumberFirst", paymentMethod.getCardNumberFirst()));
            }
        } else {
            setRegularTypeFace(binding.lblDeliveryAmount);
            Utils.setColorText(binding.lblDeliveryAmount, R.color.black);
            MilevikUtilities.putAmount(
                    listener, binding.lblDeliveryAmount, deliveryAmount);
        }
    }

    /**
     * Same flow as loadAutoDiscount but through calculateDiscount. Here the returned discounts are
     * written onto cart.getDetail() in place, matched by line index, and detail is not rebuilt.
     */
    private void loadAutoDiscountV0() {
        loadTotals();
        if (detail.size() == 0) {
            requireActivity().onBackPressed();
        } else if (account != null) {
            if (applyDiscountResult == null) {
                listener.getActivityComponent().calculateDiscount()
                        .setiShowProgressDialog(value -> {
                            hideView(binding.lblDiscountAmount);
                            binding.shimmerDiscount.startShimmerAnimation();
                            showView(binding.shimmerDiscount);

                            hideView(binding.lblTotalAmount);
                            binding.shimmerTotal.startShimmerAnimation();
                            showView(binding.shimmerTotal);
                            Utils.setBackgroundTint(binding.btnBuyNow, ContextCompat.getColor(requireContext(), R.color.default_background));
                            binding.btnBuyNow.setTextColor(Color.BLACK);
                            binding.btnBuyNow.setEnabled(false);
                        })
                        .setiFinishCallback(() -> {
                            showView(binding.lblDiscountAmount);
                            binding.shimmerDiscount.stopShimmerAnimation();
                            hideView(binding.shimmerDiscount);

                            showView(binding.lblTotalAmount);
                            binding.shimmerTotal.stopShimmerAnimation();
                            hideView(binding.shimmerTotal);
                            Utils.setBackgroundTint(binding.btnBuyNow, ContextCompat.getColor(requireContext(), R.color.colorPrimary));
                            binding.btnBuyNow.setTextColor(Color.WHITE);
                            binding.btnBuyNow.setEnabled(true);
                            loadTotals();
                        })
                        .<net.milevik.repository.rest.discount.Impl.CalculateDiscountRest>setiSuccessCallback((response, result, message) -> {
                            CalculateDiscountDto resultLocal = result.getData();
                            cart.setGeneralDiscount(resultLocal.getMontoDescuento());
                            cart.setDiscountTitle(resultLocal.getDescripcionDescuento());
                            cart.setDiscountType(resultLocal.getTipoDescuento());

                            for (CartDetailDto detailDto : cart.getDetail()) {
                                // Lines the response does not mention get their discount amount,
                                // title and type reset. Stale values from an earlier calculation
                                // are therefore not kept.
                                CalculateDiscountDetailDto detailCalculate = Utils.find(result.getData().getLineas(), detailDto.getIndex(), (x, y) -> y == x.getIndex(), null);
                                if (detailCalculate != null) {
                                    detailDto.setDiscountAmout(detailCalculate.getCantidad() * detailCalculate.getMontoDescuento());
                                    detailDto.setDiscountTitle(detailCalculate.getDescripcionDescuento());
                                    detailDto.setDiscountType(detailCalculate.getTipoDescuento());
                                } else {
                                    detailDto.setDiscountAmout(0);
                                    detailDto.setDiscountTitle(null);
                                    detailDto.setDiscountType(null);
                                }
                            }
                            listener.getApplicationComponent().repoSession().setCart(cart);
                            loadDiscounts();
                        })
                        .get(new CalculateDiscountParam(
                                cart.getFlags(),
                                account.getEmail(),
                                Utils.Convert(cart.getDetail(),
                                        x -> new CalculateDiscountDetailDto(
                                                x.getIndex(),
                                                x.getQuantity(),
                                                x.getItemCatalog().getPrice(),
                                                x.getItemCatalog().getId(),
                                                x.getDiscountAmout(),
                                                x.getDiscountType(),
                                                x.getDiscountTitle()
                                        ))));
            }
            loadDiscounts();
        }
        hideKeyboard();
    }

    /**
     * Redraws totals, then leaves checkout if detail is empty, whether the cart has no lines or a
     * discount response matched none of them. With an account and no applied coupon, it asks
     * calculateDiscountV2 for the automatic discount. loadDiscounts at the end runs at once with
     * the current cart values, before any response.
     */
    private void loadAutoDiscount() {
        loadTotals();
        if (detail.size() == 0) {
            requireActivity().onBackPressed();
        } else if (account != null) {
            if (applyDiscountResult == null) {

                getActivityComponent()
                        .calculateDiscountV2()
                        .setiErrorLogicoCallback((response_errorLogico, result, errorsLogico) -> {
                            if (errorsLogico.size() > 0) {
                                showAlert(value -> {
                                }, "Aviso", errorsLogico.get(0).getMessage(), "FarmaclubCodeDiscountRest", TipoAlerta.MENSAJE);
                            } else {
                                // The empty-error case passes the applyDiscountCodeRest component
                                // to the listener's generic handler.
                                listener.onErrorLogico(getActivityComponent().applyDiscountCodeRest(), response_errorLogico, result, errorsLogico, null);
                            }
                        })
                        .setiShowProgressDialog(value -> {
                            hideView(binding.lblDiscountAmount);

                            binding.shimmerDiscount.startShimmerAnimation();
                            showView(binding.shimmerDiscount);

                            hideView(binding.lblTotalAmount);
                            binding.shimmerTotal.startShimmerAnimation();
                            showView(binding.shimmerTotal);

                            // The buy button is greyed out and disabled while the discount request
                            // runs. onBuyNowClick returns early for a disabled view, so no order
                            // is placed with totals that are about to change.
                            Utils.setBackgroundTint(binding.btnBuyNow, ContextCompat.getColor(requireContext(), R.color.default_background));
                            binding.btnBuyNow.setTextColor(Color.BLACK);
                            binding.btnBuyNow.setEnabled(false);
                        })
                        .setiFinishCallback(() -> {
                            showView(binding.lblDiscountAmount);

                            binding.shimmerDiscount.stopShimmerAnimation();
                            hideView(binding.shimmerDiscount);

                            showView(binding.lblTotalAmount);
                            binding.shimmerTotal.stopShimmerAnimation();
                            hideView(binding.shimmerTotal);

                            // The finish callback turns the buy button back on and recomputes
                            // totals, whatever the outcome of the request.
                            Utils.setBackgroundTint(binding.btnBuyNow, ContextCompat.getColor(requireContext(), R.color.colorPrimary));
                            binding.btnBuyNow.setTextColor(Color.WHITE);
                            binding.btnBuyNow.setEnabled(true);
                            loadTotals();
                        })
                        .<net.milevik.repository.rest.discount.Impl.CalculateDiscountV2Rest>setiSuccessCallback((response, result, message) -> {
                            // A coupon applied while this call was on its way keeps its lines.
                            if (applyDiscountResult != null) {
                                return;
                            }
                            listener.getApplicationComponent().repoSession().setCart(cart);
                            ApplyDiscountResult discountResult = result.getData();

                            // The response's general discount replaces the cart's, and detail is
                            // rebuilt from the returned lines matched by product id, just as after
                            // a coupon apply.
                            cart.setDiscountType(discountResult.getTipoDescuento());
                            cart.setGeneralDiscount(discountResult.getMontoDescuento());
                            cart.setDiscountTitle(discountResult.getDescripcionDescuento());
                            detail.clear();
                            for (ApplyDiscountItemResult item : discountResult.getLineas()) {
                                CartDetailDto itemCart = Utils.find(cart.getDetail(), item.getIdProducto(), (x, y) -> x.getItemCatalog().getId().equals(y), null);
                                if (itemCart != null) {
                                    CartDetailDto newItemCart = new CartDetailDto(
                                            itemCart.getItemCatalog(),
                                            itemCart.getItemComplete(),
                                            item.getIndex(),
                                            item.getCantidad(),
                                            item.getCantidad() * item.getMontoDescuento(),
                                            item.getDescripcionDescuento(),
                                            item.getTipoDescuento());

                                    detail.add(newItemCart);
                                }
                            }
                            detailCheckoutItemAdapter.notifyDataSetChanged();
                            // The amounts are worked out from the new lines before the discount
                            // shows them (the finish callback runs only after this one).
                            loadTotals();
                            loadDiscounts();
                        })
                        .get(new CalculateDiscountParam(
                                cart.getFlags(),
                                account.getEmail(),
                                Utils.Convert(cart.getDetail(),
                                        x -> new CalculateDiscountDetailDto(
                                                x.getIndex(),
                                                x.getQuantity(),
                                                x.getItemCatalog().getPrice(),
                                                x.getItemCatalog().getId(),
                                                x.getDiscountAmout(),
                                                x.getDiscountType(),
                                                x.getDiscountTitle()
                                        ))));
            }
            loadDiscounts();
        }
        hideKeyboard();
    }

    private void loadDiscounts() {
        detailCheckoutItemAdapter.notifyDataSetChanged();

        double discount = 0;
        if (cart.getGeneralDiscount() > 0) {
            discount = cart.getGeneralDiscount();
        }
        if (cart.getDiscountLineAmount() > 0) {
            discount = cart.getDiscountLineAmount();
        }

        String discountTitle = Utils.isNotNullEmpty(cart.getDiscountTitle()) ? cart.getDiscountTitle() : "";
        // Only a positive discount is shown as a negative red amount; zero is shown as a plain
        // black amount.
        if ( discount > 0) {
            MilevikUtilities.putNegativeAmount(listener, binding.lblDiscountAmount, discount);
            Utils.setColorText(binding.lblDiscountAmount, R.color.discount2_red);
        } else {
            MilevikUtilities.putAmount(listener, binding.lblDiscountAmount, discount);
            Utils.setColorText(binding.lblDiscountAmount, R.color.black);
        }
        discountTitle = Utils.isNullOrEmpty(discountTitle) ? "" : discountTitle;
        if (Utils.isNotNullEmpty(discountTitle)) {
            showView(binding.lyDiscount);
            if (discountTitle.toUpperCase().startsWith("FARMACLUB")) {
                binding.btnApplyFarmaclubCode.setText("Aplicado");
                binding.tltDiscountAmount.setText("Pago con puntos farmaclub");
                showView(binding.imgFarmaclubDiscount);
                Utils.setColorText(binding.tltDiscountAmount, R.color.colorPrimary);
                Utils.setColorText(binding.lblDiscountAmount, R.color.colorPrimary);
                binding.btnApplyFarmaclubCode.setBackgroundResource(R.drawable.btn_default_background);
                binding.btnApplyFarmaclubCode.setEnabled(false);
                Utils.setColorText(binding.btnApplyFarmaclubCode, R.color.white);
            } else {
                binding.btnApplyDiscountCode.setText("Aplicado");
                MilevikUtilities.putValue(listener, binding.tltDiscountAmount, R.string.check_out_discount, "value", discountTitle);
                Utils.setColorText(binding.tltDiscountAmount, R.color.discount2_red);
                Utils.setColorText(binding.lblDiscountAmount, R.color.discount2_red);
                hideView(binding.imgFarmaclubDiscount);
                binding.btnApplyDiscountCode.setBackgroundResource(R.drawable.btn_default_background);
                binding.btnApplyDiscountCode.setEnabled(false);
                Utils.setColorText(binding.btnApplyDiscountCode, R.color.white);
            }
        } else {
            hideView(binding.lyDiscount);
        }
    }

    @Override
    protected FragmentCheckoutBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentCheckoutBinding.inflate(inflater, container, attachToRoot);
    }

    /**
     * The map is a still preview with all gestures off. A point counts only when both coordinates
     * are non-zero, which is stricter than the null check in loadAddressData. Without a point, the
     * map falls back to the city at zoom 11 and the address warning is shown. A missing style
     * resource is only logged.
     */
    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        googleMap.getUiSettings().setAllGesturesEnabled(false);
        if (latLng != null && latLng.latitude != 0 && latLng.longitude != 0) {
            UtilsMap.situarMapa(googleMap, latLng, 15.0f);
            binding.marker.setVisibility(View.VISIBLE);
            hideView(binding.tltAddressDataError);
        } else {
            binding.marker.setVisibility(View.GONE);
            if (city != null) {
                UtilsMap.situarMapa(googleMap, new LatLng(city.getLatitud(), city.getLongitud()), 11.0f);
            }
            showView(binding.tltAddressDataError);
        }
        try {
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_style_silver));
        } catch (Resources.NotFoundException e) {
            Utils.onException(e);
        }
    }
}
