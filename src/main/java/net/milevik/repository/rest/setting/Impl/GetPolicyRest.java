/*
 * Requests one policy by its type through the settings API. It adds no success handling of its
 * own, so results go only through the ApiShopifyARRest base class. The overload without a tag
 * passes null.
 */
package net.milevik.repository.rest.setting.Impl;

import android.content.Context;

import net.milevik.dtos.setting.PolicyDto;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.rest.ApiShopifyARRest;
import net.milevik.repository.rest.setting.ISettingRest;

public class GetPolicyRest extends ApiShopifyARRest<PolicyDto, ISettingRest> {
    public GetPolicyRest(Context context, IRepoParametro iRepoParametro) {
        super(context, iRepoParametro, ISettingRest.class);
    }

    public void get(CharSequence tag, String type) {
        super.call(iApiInterface.get(type), tag);
    }

    public void get(String type) {
        get(null, type);
    }
}
