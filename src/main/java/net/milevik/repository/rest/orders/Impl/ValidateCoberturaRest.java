/*
 * Sends a ValidateCoberturaParam to the validateCobertura endpoint and expects a Boolean result.
 * validate is the only entry point and always takes the loading screen from the caller. This class
 * stores nothing.
 */
package net.milevik.repository.rest.orders.Impl;

import android.content.Context;

import net.milevik.param.orders.ValidateCoberturaParam;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.rest.ApiShopifyARRest;
import net.milevik.repository.rest.orders.IOrdersRest;

public class ValidateCoberturaRest extends ApiShopifyARRest<Boolean, IOrdersRest> {

    public ValidateCoberturaRest(Context context, IRepoParametro repoParametro) {
        super(context, repoParametro, IOrdersRest.class);
    }

    public void validate(ValidateCoberturaParam param, CharSequence loadingScreen) {
        super.call(this.iApiInterface.validateCobertura(param), loadingScreen);
    }
}
