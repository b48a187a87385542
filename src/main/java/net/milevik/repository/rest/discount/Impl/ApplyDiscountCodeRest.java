/*
 * Applies a discount code by sending an ApplyDiscountParam through the inherited call method; the
 * one-argument apply passes a null text.
 */
package net.milevik.repository.rest.discount.Impl;

import android.content.Context;

import net.milevik.dtos.discount.ApplyDiscountResult;
import net.milevik.param.discount.ApplyDiscountParam;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.rest.ApiShopifyARRest;
import net.milevik.repository.rest.discount.IDiscountRest;

public class ApplyDiscountCodeRest extends ApiShopifyARRest<ApplyDiscountResult, IDiscountRest> {

    public ApplyDiscountCodeRest(Context context, IRepoParametro repoParametro) {
        super(context, repoParametro, IDiscountRest.class);
    }

    public void apply(ApplyDiscountParam param) {
        apply(param, null);
    }

    public void apply(ApplyDiscountParam param, CharSequence text) {
        // The code is read from param for the path, and the same param is also sent as the body,
        // so a null param throws before any request is made.
        super.call(iApiInterface.apply(param.getCode(), param), text);
    }

}
