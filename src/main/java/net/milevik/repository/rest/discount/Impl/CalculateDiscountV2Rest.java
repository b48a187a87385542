/*
 * Requests the version 2.0 discount calculation, which takes the same CalculateDiscountParam as
 * CalculateDiscountRest but yields an ApplyDiscountResult. get(param) forwards a null text to the
 * two-argument form, which starts the inherited call.
 */
package net.milevik.repository.rest.discount.Impl;

import android.content.Context;

import net.milevik.dtos.discount.ApplyDiscountResult;
import net.milevik.param.orders.CalculateDiscountParam;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.rest.ApiShopifyARRest;
import net.milevik.repository.rest.discount.IDiscountRest;

public class CalculateDiscountV2Rest extends ApiShopifyARRest<ApplyDiscountResult, IDiscountRest> {

    public CalculateDiscountV2Rest(Context context, IRepoParametro repoParametro) {
        super(context, repoParametro, IDiscountRest.class);
    }

    public void get(CalculateDiscountParam param) {
        get(param, null);
    }

    public void get(CalculateDiscountParam param, CharSequence text) {
        super.call(iApiInterface.calculateV2(param), text);
    }

}
