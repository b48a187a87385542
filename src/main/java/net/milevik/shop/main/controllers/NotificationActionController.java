/*
 * Turns notification intent extras into navigation calls on an IMainListener. It is used for both
 * push intents and Emarsys in-app events. ContentType selects the action, ContentCode carries its
 * target, and both extras are removed once handled.
 */
package net.milevik.shop.main.controllers;

import android.content.Context;
import android.content.Intent;

import net.milevik.lib.utilities.Utils;
import net.milevik.shop.main.IMainListener;

public class NotificationActionController {
    /**
     * All values are lowercase, matching the lowercased TYPE that the in-app handler stores as
     * ContentType.
     */
    public static final String NotificationTypeProduct = "product";
    public static final String NotificationTypeCollection = "collection";
    public static final String NotificationTypeUrl = "url";
    public static final String NotificationTypeMenu = "menu";
    public static final String NotificationTypeCart = "cart";
    public static final String NotificationTypeHome = "home";
    public static final String NotificationTypeCHECKOUT_PRODUCT_ADITION_DISCOUNT_PAYMENT_METHOD = "checkout_product_adition_discount_payment_method";
    public static final String NotificationTypeCHECKOUT_PRODUCT_ADITION_DISCOUNT = "checkout_product_adition_discount";
    public static final String NotificationTypeCHECKOUT_PRODUCT_ADITION = "checkout_product_adition";
    public static final String NotificationTypeCHECKOUT_PRODUCT_SPECIFIC_DISCOUNT_PAYMENT_METHOD = "checkout_product_specific_discount_payment_method";
    public static final String NotificationTypeCHECKOUT_PRODUCT_SPECIFIC_DISCOUNT = "checkout_product_specific_discount";
    public static final String NotificationTypeCHECKOUT_PRODUCT_SPECIFIC = "checkout_product_specific";
    public static final String NotificationTypeCART_PRODUCT_ADITION = "cart_product_adition";
    public static final String NotificationTypeCART_PRODUCT_SPECIFIC = "cart_product_specific";
    /**
     * contentCode is split on '|' into item codes; discount and payment method come from the
     * extras written by the push notification or the in-app handler.
     */
    private static void processCartNotifications(Intent intent, String contentCode,IMainListener listener,boolean urgent, boolean checkout){
        if(Utils.isNotNullEmpty(contentCode)) {
            // For example, "A|B" splits into {"A","B"}. A code of just "|" splits into an empty
            // array, which the length check below skips.
            String[] itens = contentCode.split("\\|");
            String discountCode = intent.getStringExtra("DicountCode");
            String paymentMethod = intent.getStringExtra("PaymentMethod");
            if(itens.length>0){
                listener.goToCart(itens,urgent,discountCode,paymentMethod,checkout);
            }
        }
    }

    public static void processNotifications(Context context, Intent intent, IMainListener listener) {
        String contentType = intent.getStringExtra("ContentType");
        String contentCode = intent.getStringExtra("ContentCode");
        // A type that matches none of the branches causes no navigation, but its extras are still
        // removed below.
        if (contentType.equals(NotificationTypeProduct)) {
            listener.openProduct(contentCode);
        } else if (contentType.equals(NotificationTypeCollection)) {
            listener.openCollection(contentCode);
        } else if (contentType.equals(NotificationTypeUrl)) {
            try {
                // A failure to open the URL is printed and does not stop the extras from being
                // cleared.
                Utils.openBrowser(context, contentCode);
            } catch (Exception exUrl) {
                exUrl.printStackTrace();
            }
        }
        else if (contentType.equals(NotificationTypeMenu)) {
            listener.openMenu();
        }
        else if (contentType.equals(NotificationTypeCart)) {
            listener.goToCart();
        }else if (contentType.equals(NotificationTypeHome)) {
            // home needs no navigation
        }else if (contentType.equals(NotificationTypeCART_PRODUCT_SPECIFIC)) {
            // "Specific" types pass urgent true and "adition" types pass false. The checkout types
            // pass checkout true. The discount and payment-method variants use the same flags as
            // their base type and differ only in the extras read.
            processCartNotifications(intent,contentCode,listener,true,false);
        }else if (contentType.equals(NotificationTypeCART_PRODUCT_ADITION)) {
            processCartNotifications(intent,contentCode,listener,false,false);
        }else if (contentType.equals(NotificationTypeCHECKOUT_PRODUCT_SPECIFIC)) {
            processCartNotifications(intent,contentCode,listener,true,true);
        }else if (contentType.equals(NotificationTypeCHECKOUT_PRODUCT_SPECIFIC_DISCOUNT)) {
            processCartNotifications(intent,contentCode,listener,true,true);
        }else if (contentType.equals(NotificationTypeCHECKOUT_PRODUCT_SPECIFIC_DISCOUNT_PAYMENT_METHOD)) {
            processCartNotifications(intent,contentCode,listener,true,true);
        }else if (contentType.equals(NotificationTypeCHECKOUT_PRODUCT_ADITION)) {
            processCartNotifications(intent,contentCode,listener,false,true);
        }else if (contentType.equals(NotificationTypeCHECKOUT_PRODUCT_ADITION_DISCOUNT)) {
            processCartNotifications(intent,contentCode,listener,false,true);
        }else if (contentType.equals(NotificationTypeCHECKOUT_PRODUCT_ADITION_DISCOUNT_PAYMENT_METHOD)) {
            processCartNotifications(intent,contentCode,listener,false,true);
        }
        // Clears the handled extras from the intent, which can be MainActivity's own intent reused
        // by the in-app handler, so a later pass does not see them again.
        intent.removeExtra("ContentType");
        intent.removeExtra("ContentCode");
    }


}
