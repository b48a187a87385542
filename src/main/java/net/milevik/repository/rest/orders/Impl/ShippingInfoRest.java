/*
 * Looks up shipping information for an order by its Shopify reference through the shippingInfo
 * endpoint and expects an OrderTrackingDto. This path uses no session token, unlike
 * OrderTrackingRest, and get(reference) only adds a null loading screen.
 */
package net.milevik.repository.rest.orders.Impl;

import android.content.Context;

import net.milevik.dtos.orders.OrderTrackingDto;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.rest.ApiShopifyARRest;
import net.milevik.repository.rest.orders.IOrdersRest;

public class ShippingInfoRest extends ApiShopifyARRest<OrderTrackingDto, IOrdersRest> {

    public ShippingInfoRest(Context context, IRepoParametro repoParametro) {
        super(context, repoParametro, IOrdersRest.class);
    }

    public void get(String shopifyReference, CharSequence loadingScreen) {
        super.call(this.iApiInterface.shippingInfo(shopifyReference), loadingScreen);
    }

    public void get(String shopifyReference) {
        this.get(shopifyReference, null);
    }
}
