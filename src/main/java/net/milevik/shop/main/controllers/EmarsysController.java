/*
 * Wraps the Emarsys SDK for the shop: setup at application start, contact handling, Predict
 * tracking of carts, purchases, item, category and search views, and recommendation requests. Each
 * public method that reaches the SDK or the settings is gated by isEnabled, either directly or
 * through getRecommendationsAsync. isEnabled re-reads the remote flags on every call and turns the
 * method into a no-op when it is false. SDK and settings exceptions go to Utils.onException
 * instead of propagating. Cart lines become CartItemFcb values whose price is the line total, and
 * BuildLogic maps criteria strings to SDK Logic objects.
 */
package net.milevik.shop.main.controllers;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.emarsys.Emarsys;
import com.emarsys.config.EmarsysConfig;
import com.emarsys.predict.api.model.CartItem;
import com.emarsys.predict.api.model.Logic;
import com.emarsys.predict.api.model.Product;
import com.emarsys.predict.api.model.RecommendationLogic;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import net.milevik.dtos.cart.CartDetailDto;
import net.milevik.dtos.session.login.IdentityDto;
import net.milevik.dtos.setting.EmarsysConfigDto;
import net.milevik.dtos.setting.SettingGeneralDto;
import net.milevik.enums.RemoteStringNamespaceKeyEnum;
import net.milevik.lib.utilities.Utils;
import net.milevik.lib.utilities.interfaces.IRepoRemoteString;
import net.milevik.shop.main.ui.MainActivity;
import net.milevik.shop.plataform.GlobalApplication;
import net.milevik.shop.plataform.ui.MilevikActivity;

public class EmarsysController {
    /**
     * Reads the flags with the same precedence as the click-to-call check, using the Emarsys keys.
     * Almost every method below calls it first, so the remote strings are read again on each
     * tracking call.
     */
    public static boolean isEnabled() {
        boolean res=false;
        try {
            final IRepoRemoteString repoRemoteString = ((GlobalApplication) GlobalApplication.getInstance()).getApplicationComponent().repoRemoteString();
            String strRemoteStringEnable = repoRemoteString.getString(RemoteStringNamespaceKeyEnum.Emarsys_Enabled);
            String strRemoteStringEnableByBuild = repoRemoteString.getString(RemoteStringNamespaceKeyEnum.BuildEmarsys_Version_Enabled(570));
            // the per-build flag wins; the general flag only applies when the build flag is neither "1" nor "0"
            boolean ignorePrefSetting = (!"1".equals(strRemoteStringEnableByBuild) && !"0".equals(strRemoteStringEnableByBuild));
            if ("1".equals(strRemoteStringEnableByBuild) || (ignorePrefSetting&& "1".equals(strRemoteStringEnable))) {
                res= true;
            }
        }
        catch (Exception ex){ Utils.onException(ex);}
        return res;
    }

    /**
     * Configures the SDK from the "emarsys" remote strings, registers the in-app event handler,
     * then restores the contact of a stored identity. It does nothing when the feature is
     * disabled, and any failure is logged and setup stops there.
     */
    public static void onApplicationCreate(GlobalApplication global) {
        if (!isEnabled()) return;
        try {
            final IRepoRemoteString repoRemoteString = global.getApplicationComponent().repoRemoteString();
            String applicationCode = repoRemoteString.getString("emarsys","mobile_engage_application_code");
            String merchantId = repoRemoteString.getString("emarsys","merchant_id");

            EmarsysConfig config = new EmarsysConfig.Builder()
                    .application(global)
                    .applicationCode(applicationCode)
                    .merchantId(merchantId)
                    .enableVerboseConsoleLogging()
                    .build();
            // Setup runs before the in-app handler and setContact so that those calls act on the
            // configured SDK.
            Emarsys.setup(config);
            // Converts an in-app event payload into the ContentType/ContentCode extras that
            // NotificationActionController dispatches on. Any exception inside the handler is
            // swallowed.
            Emarsys.getInApp().setEventHandler((context, eventName, payload)->{
                try {
                    Intent openIntent = new Intent(context, MainActivity.class);
                    openIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Searches MilevikActivity.broadcastRegistred for an entry whose class is
                    // exactly MainActivity. The first match is taken, or null when none is
                    // registered.
                    MainActivity mainActivity = (MainActivity) Utils.firstOrDefault(Utils.where(MilevikActivity.broadcastRegistred, MainActivity.class, (mainActivity1, aClass) -> mainActivity1.getClass().equals(aClass)));
                    if (mainActivity != null) {
                        // With a live MainActivity, its own intent receives the extras in place of
                        // the fresh CLEAR_TOP intent.
                        openIntent = mainActivity.getIntent();
                    }
                    if (payload.has("TYPE")) {
                        // TYPE is lowercased because the content type constants it is compared
                        // against are all lowercase. The optional keys are copied only when TYPE
                        // is present.
                        openIntent.putExtra("ContentType", payload.getString("TYPE").toLowerCase());
                        if (payload.has("VALUE")) {
                            openIntent.putExtra("ContentCode", payload.getString("VALUE"));
                        }
                        if (payload.has("PAYMENT_METHOD")) {
                            openIntent.putExtra("PaymentMethod", payload.getString("PAYMENT_METHOD"));
                        }
                        if (payload.has("DISCOUNT_CODE")) {
                            // The extra key is spelled "DicountCode", matching the key
                            // processCartNotifications reads.
                            openIntent.putExtra("DicountCode", payload.getString("DISCOUNT_CODE"));
                        }
                    }
                    // A running MainActivity handles the navigation directly. Otherwise the app is
                    // launched with the intent and the extras travel with it.
                    if (mainActivity != null) {
                        NotificationActionController.processNotifications(mainActivity,openIntent,mainActivity);
                    } else {
                        context.startActivity(openIntent);
                    }
                } catch (Exception ignored) { }
            });
            // When the session holds an identity, the contact is re-established at startup using
            // its Shopify customer id.
            IdentityDto identity = global.getApplicationComponent().repoSession().getIdentity();
            if(identity !=null) EmarsysController.setContact(identity.getShopifyCustomerId());
        } catch (Exception ex) {
            Utils.onException(ex);
        }
    }

    /**
     * Links the SDK contact to a Shopify customer id. The contact field id comes from the
     * "customerid" remote string. A non-numeric value throws NumberFormatException, which is
     * logged, and no contact is set.
     */
    public static void setContact(String shopifyCustomerId) {
        if (!isEnabled()) return;
        try {
            final IRepoRemoteString repoRemoteString = ((GlobalApplication) GlobalApplication.getInstance()).getApplicationComponent().repoRemoteString();
            String strEmarsysCustomerID = repoRemoteString.getString("emarsys","customerid");
            int numEmarsysCustomerId = Integer.parseInt(strEmarsysCustomerID);
            Emarsys.setContact(numEmarsysCustomerId, shopifyCustomerId);
        } catch (Exception ex) {
            Utils.onException(ex);
        }
    }

    public static void clearContact() {
        if (!isEnabled()) return;
        try {
            Emarsys.clearContact();
        } catch (Exception ex) {
            Utils.onException(ex);
        }
    }

    /**
     * Tracking an empty item list reports an empty cart to Predict.
     */
    public static void clearCart() {
        if (!isEnabled()) return;
        try {
            Emarsys.getPredict().trackCart(new ArrayList<>(0));
        } catch (Exception ex) {
            Utils.onException(ex);
        }
    }

    /**
     * Maps each cart line to an item keyed by the catalog handle, with price set to unit price
     * times quantity. For example, unit price 12.50 and quantity 2 give price 25.0 and quantity
     * 2.0.
     */
    public static List<CartItemFcb> Convert(List<CartDetailDto> listCart) {
        return Utils.Convert(listCart, (cartProduct) -> new CartItemFcb(cartProduct.getItemCatalog().getHandle(), cartProduct.getItemCatalog().getPrice().doubleValue() * cartProduct.getQuantity(), cartProduct.getQuantity()));
    }

    public static void trackCart(List<CartDetailDto> listCart) {
        if (!isEnabled()) return;
        try {
            List<EmarsysController.CartItemFcb> listFcbItems = Convert(listCart);
            Emarsys.getPredict().trackCart(listFcbItems);
        } catch (Exception ex) {
            Utils.onException(ex);
        }
    }

    /**
     * Uses the same line-total conversion as Convert, plus an adjustment. A positive
     * diffCartAndOrderTotal is added to the first converted item only. For example, lines of 25.0
     * and 10.0 with a diff of 5.0 are reported as 30.0 and 10.0. A zero or negative diff changes
     * nothing.
     */
    public static void trackPurchase(String orderId, List<CartDetailDto> listCart, double diffCartAndOrderTotal) {
        if (!isEnabled()) return;
        try {
            // The lambda cannot reassign a local int, so an AtomicInteger serves as its mutable
            // position counter.
            AtomicInteger i = new AtomicInteger();
            List<EmarsysController.CartItemFcb> listFcbItems = Utils.Convert(listCart, (cartProduct) -> {
                CartItemFcb fcbItem = new CartItemFcb(cartProduct.getItemCatalog().getHandle(), cartProduct.getItemCatalog().getPrice().doubleValue() * cartProduct.getQuantity(), cartProduct.getQuantity());
                if (i.get() == 0 && diffCartAndOrderTotal > 0) {
                    fcbItem.setPrice(fcbItem.getPrice() + diffCartAndOrderTotal);
                }
                i.getAndIncrement();
                return fcbItem;
            });
            Emarsys.getPredict().trackPurchase(orderId, listFcbItems);
        } catch (Exception ex) {
            Utils.onException(ex);
        }
    }

    public static void trackItemView(String itemId) {
        if (!isEnabled()) return;
        try {
            Emarsys.getPredict().trackItemView(itemId);
        } catch (Exception ex) {
            Utils.onException(ex);
        }
    }

    public static void trackCategoryView(String category) {
        if (!isEnabled()) return;
        try {
            // buidlCategoryRoute currently returns its argument unchanged, so the raw category
            // string is tracked.
            String strCategory = buidlCategoryRoute(category);
            Emarsys.getPredict().trackCategoryView(strCategory);
        } catch (Exception ex) {
            Utils.onException(ex);
        }
    }

    public static void trackSearchTerm(String term) {
        if (!isEnabled()) return;
        try {
            Emarsys.getPredict().trackSearchTerm(term);
        } catch (Exception ex) {
            Utils.onException(ex);
        }
    }

    /**
     * Returns the first settings entry whose non-null type equals the feature, but only if that
     * entry is enabled and has a count above zero. It returns null when the feature is disabled,
     * the settings or their Emarsys list are missing, nothing matches, or an exception occurs.
     */
    public static EmarsysConfigDto getTypeConfig(String feature) {
        if (!isEnabled()) return null;
        EmarsysConfigDto dto = null;
        try {
            final SettingGeneralDto general = ((GlobalApplication) GlobalApplication.getInstance()).getApplicationComponent().repoSession().getGeneral();
            if (general != null && general.getEmarsysConfig() != null) {
                EmarsysConfigDto selConf = Utils.firstOrDefault(Utils.where(general.getEmarsysConfig(), feature, (emarsysConfigDto, type) -> emarsysConfigDto.getType() != null && emarsysConfigDto.getType().equals(type)));
                if (selConf != null && selConf.isEnable() && selConf.getCount() > 0) dto = selConf;
            }
        } catch (Exception ex) {
            Utils.onException(ex);
        }
        return dto;
    }

    public static void trackRecommendationClick(Product product) {
        if (!isEnabled()) return;
        try {
            Emarsys.getPredict().trackRecommendationClick(product);
        } catch (Exception ex) {
            Utils.onException(ex);
        }
    }

    /**
     * Shortcut for the "home" criteria. The targets are used as home feature ids.
     */
    public static void getHomeRecommendationsAsync(int count, IEmarsysRecommendationsListener listener, String... targets) {
        getCriteriaRecommendationsAsync("home", count, listener, targets);
    }

    public static void getCriteriaRecommendationsAsync(String criteria, int count, IEmarsysRecommendationsListener listener, String... targets) {
        getRecommendationsAsync(criteria, count, listener, null, targets);
    }

    /**
     * Requests recommendations asynchronously and reports to the listener. Nothing is requested,
     * and the listener is never called, when the feature is disabled, the listener is null or
     * count is zero or less. An exception while building or sending the request is logged without
     * notifying the listener.
     */
    public static void getRecommendationsAsync(String criteria, int count, IEmarsysRecommendationsListener listener, List<CartItemFcb> listProducts, String... targets) {
        if (!isEnabled()) return;
        if (listener != null && count > 0) {
            try {
                Logic logic = BuildLogic(criteria, listProducts, targets);
                Emarsys.getPredict().recommendProducts(logic,
                        count, (aTry) -> {
                            // The result and the error cause are checked independently. A non-null
                            // result goes to onSuccess, and a non-null error is logged before
                            // onFailure is called.
                            if (aTry.getResult() != null) listener.onSuccess(aTry.getResult());
                            if (aTry.getErrorCause() != null) {
                                Utils.onException(aTry.getErrorCause());
                                listener.onFailure();
                            }
                        });
            } catch (Exception ex) {
                Utils.onException(ex);
            }
        }
    }

    /**
     * Translates a criteria string into an SDK Logic object. The strings must match exactly,
     * including "search-emarsys" with its hyphen. A null or unrecognised criteria returns null.
     * With no targets, the parameterless variants are used.
     */
    private static Logic BuildLogic(String criteria, List<EmarsysController.CartItemFcb> listProducts, String... targets) {
        Logic serviceLogic = null;
        if (criteria != null) {
            switch (criteria) {
                case "home":
                    // Home is the only case that passes every target, each one as a feature id.
                    // For example, targets {"A","B"} give home(["A","B"]).
                    if (targets.length > 0) {
                        List<String> featureIds = new ArrayList<>(targets.length);
                        featureIds.addAll(Arrays.asList(targets));
                        serviceLogic = RecommendationLogic.home(featureIds);
                    } else {
                        serviceLogic = RecommendationLogic.home();
                    }
                    break;
                case "cart_emarsys":
                    // Cart recommendations use the supplied items when given. Otherwise the
                    // parameterless variant is used.
                    if (listProducts != null)
                        serviceLogic = RecommendationLogic.cart(listProducts);
                    else
                        serviceLogic = RecommendationLogic.cart();
                    break;
                case "search-emarsys":
                    if (targets.length > 0) {
                        // Only the first target is used. Any further targets are ignored for this
                        // criteria and the ones below.
                        serviceLogic = (RecommendationLogic.search(targets[0]));
                    } else {
                        serviceLogic = RecommendationLogic.search();
                    }
                    break;
                case "category_emarsys":
                    if (targets.length > 0) {
                        serviceLogic = RecommendationLogic.category(targets[0]);
                    } else {
                        serviceLogic = RecommendationLogic.category();
                    }
                    break;
                case "product_related_emarsys":
                    if (targets.length > 0) {
                        serviceLogic = RecommendationLogic.related(targets[0]);
                    } else {
                        serviceLogic = RecommendationLogic.related();
                    }
                    break;
                case "product_also_bougth_emarsys":
                    if (targets.length > 0) {
                        serviceLogic = RecommendationLogic.alsoBought(targets[0]);
                    } else {
                        serviceLogic = RecommendationLogic.alsoBought();
                    }
                    break;
            }
        }
        return serviceLogic;
    }

    public static String buidlCategoryRoute(String category) {
        return category;
    }

    /**
     * Cart line handed to the SDK as a CartItem. It is also Parcelable, so it can be written to
     * and rebuilt from a Parcel.
     */
    public static class CartItemFcb implements CartItem, Parcelable {
        private String itemId;
        private double price;
        private double quantity;

        public static final Parcelable.Creator<EmarsysController.CartItemFcb> CREATOR = new Parcelable.Creator<EmarsysController.CartItemFcb>() {
            @Override
            public EmarsysController.CartItemFcb createFromParcel(Parcel parcel) {
                return new EmarsysController.CartItemFcb(parcel);
            }

            @Override
            public EmarsysController.CartItemFcb[] newArray(int size) {
                return new EmarsysController.CartItemFcb[size];
            }
        };

        public CartItemFcb(String itemId, double price, double quantity) {
            this.itemId = itemId;
            this.price = price;
            this.quantity = quantity;
        }

        /**
         * Reads itemId, price and quantity in the order writeToParcel writes them. Changing one
         * side without the other would mix up the values.
         */
        protected CartItemFcb(Parcel in) {
            this.itemId = in.readString();
            this.price = in.readDouble();
            this.quantity = in.readDouble();
        }

        @Override
        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        @Override
        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        @Override
        public double getQuantity() {
            return quantity;
        }

        public void setQuantity(double quantity) {
            this.quantity = quantity;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.itemId);
            dest.writeDouble(this.price);
            dest.writeDouble(this.quantity);
        }
    }
}
