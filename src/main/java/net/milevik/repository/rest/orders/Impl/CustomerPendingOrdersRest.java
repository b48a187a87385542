/*
 * Fetches the signed-in customer's pending orders as a PendingOrdersResult through the
 * authenticated call path. buildToCallAuth supplies the Retrofit call and builds it from the
 * session token alone. get returns without making a request when there is no identity or no
 * Shopify customer id.
 */
package net.milevik.repository.rest.orders.Impl;

import android.content.Context;

import net.milevik.dtos.orders.PendingOrdersResult;
import net.milevik.dtos.rest.ApiResponseDto;
import net.milevik.dtos.session.login.IdentityDto;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.interfaces.IRepoSession;
import net.milevik.repository.rest.orders.IOrdersRest;
import net.milevik.repository.rest.session.Impl.ApiShopifyAuthARRest;

import retrofit2.Call;

public class CustomerPendingOrdersRest extends ApiShopifyAuthARRest<PendingOrdersResult, IOrdersRest> {
    public CustomerPendingOrdersRest(Context context, IRepoParametro repoParametro, IRepoSession repoSession) {
        super(context, repoParametro, repoSession, IOrdersRest.class);
    }

    public void get() {
        this.get(null);
    }

    public void get(CharSequence loadingScreen) {
        IdentityDto identity = getRepoSession().getIdentity();
        // A null identity or a null Shopify customer id ends the call here with no request and no
        // error; the method returns normally either way.
        if (identity != null && identity.getShopifyCustomerId() != null) {
            super.callAuth(loadingScreen);
        }
    }

    @Override
    public Call<ApiResponseDto<PendingOrdersResult>> buildToCallAuth() {
        return this.iApiInterface.pendings(getToken());
    }
}
