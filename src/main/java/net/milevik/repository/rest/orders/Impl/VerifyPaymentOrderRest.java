/*
 * Sends a Shopify checkout token to the VerifyPaymentOrder endpoint and expects a
 * VerifyPaymentResponse. verify always passes a null loading screen, and no overload accepts one,
 * so this class offers no way to show a loading screen for this request.
 */
package net.milevik.repository.rest.orders.Impl;

import android.content.Context;

import net.milevik.dtos.orders.VerifyPaymentResponse;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.rest.ApiShopifyARRest;
import net.milevik.repository.rest.orders.IOrdersRest;

public class VerifyPaymentOrderRest extends ApiShopifyARRest<VerifyPaymentResponse, IOrdersRest> {

    public VerifyPaymentOrderRest(Context context, IRepoParametro repoParametro) {
        super(context, repoParametro, IOrdersRest.class);
    }

    public void verify(String shopifyCheckoutToken) {
        super.call(this.iApiInterface.VerifyPaymentOrder(shopifyCheckoutToken), null);
    }
}
