/*
 * Posts a FarmaclubCodeDiscountParam to the codediscount endpoint, whose response data is a plain
 * String, by passing the call to the inherited call method; get(param) does the same with a null
 * text.
 */
package net.milevik.repository.rest.discount.Impl;

import android.content.Context;

import net.milevik.param.discount.FarmaclubCodeDiscountParam;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.rest.ApiShopifyARRest;
import net.milevik.repository.rest.discount.IDiscountRest;

public class FarmaclubCodeDiscountRest extends ApiShopifyARRest<String, IDiscountRest> {

    public FarmaclubCodeDiscountRest(Context context, IRepoParametro repoParametro) {
        super(context, repoParametro, IDiscountRest.class);
    }

    public void get(FarmaclubCodeDiscountParam param) {
        get(param, null);
    }

    public void get(FarmaclubCodeDiscountParam param, CharSequence text) {
        super.call(iApiInterface.codediscount(param), text);
    }

}
