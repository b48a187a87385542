/*
 * Requests a discount calculation for a CalculateDiscountParam from the version 1.0 calcular
 * endpoint and hands the call, with an optional text, to the inherited call method; get(param)
 * passes a null text.
 */
package net.milevik.repository.rest.discount.Impl;

import android.content.Context;

import net.milevik.dtos.orders.CalculateDiscountDto;
import net.milevik.param.orders.CalculateDiscountParam;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.rest.ApiShopifyARRest;
import net.milevik.repository.rest.discount.IDiscountRest;

public class CalculateDiscountRest extends ApiShopifyARRest<CalculateDiscountDto, IDiscountRest> {

    public CalculateDiscountRest(Context context, IRepoParametro repoParametro) {
        super(context, repoParametro, IDiscountRest.class);
    }

    public void get(CalculateDiscountParam param) {
        get(param, null);
    }

    public void get(CalculateDiscountParam param, CharSequence text) {
        super.call(iApiInterface.calculate(param), text);
    }

}
