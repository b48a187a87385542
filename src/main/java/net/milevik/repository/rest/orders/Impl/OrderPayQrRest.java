/*
 * Requests payment QR generation for an order id through OrderPayQr and expects an
 * OrderPaymentGenerarQrResponse. payQr(orderId) makes the same request with a null loading screen.
 * The order id goes to the endpoint without validation, and this class keeps no result.
 */
package net.milevik.repository.rest.orders.Impl;

import android.content.Context;

import net.milevik.dtos.orders.OrderPaymentGenerarQrResponse;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.rest.ApiShopifyARRest;
import net.milevik.repository.rest.orders.IOrdersRest;

public class OrderPayQrRest extends ApiShopifyARRest<OrderPaymentGenerarQrResponse, IOrdersRest> {

    public OrderPayQrRest(Context context, IRepoParametro repoParametro) {
        super(context, repoParametro, IOrdersRest.class);
    }

    public void payQr(String orderId) {
        this.payQr(orderId, null);
    }

    public void payQr(String orderId, CharSequence loadingScreen) {
        super.call(this.iApiInterface.OrderPayQr(orderId), loadingScreen);
    }

}
