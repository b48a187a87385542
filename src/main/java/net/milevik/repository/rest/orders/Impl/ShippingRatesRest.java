/*
 * Requests the list of shipping rates for a single string parameter through the rates endpoint.
 * The only method is the two-argument rates, so callers always supply the loading screen argument
 * themselves. This class stores no result.
 */
package net.milevik.repository.rest.orders.Impl;

import android.content.Context;

import java.util.List;

import net.milevik.dtos.orders.ShippingRatesDto;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.rest.ApiShopifyARRest;
import net.milevik.repository.rest.orders.IOrdersRest;

public class ShippingRatesRest extends ApiShopifyARRest<List<ShippingRatesDto>, IOrdersRest> {

    public ShippingRatesRest(Context context, IRepoParametro repoParametro) {
        super(context, repoParametro, IOrdersRest.class);
    }

    public void rates(String param, CharSequence loadingScreen) {
        super.call(this.iApiInterface.rates(param), loadingScreen);
    }
}
