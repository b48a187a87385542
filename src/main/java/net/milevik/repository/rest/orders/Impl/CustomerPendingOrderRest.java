/*
 * Fetches one pending order by id for the signed-in customer through the authenticated call path.
 * get first checks the session identity, stores the id in a field and then calls callAuth.
 * buildToCallAuth builds the request from the session token and that stored id.
 */
package net.milevik.repository.rest.orders.Impl;

import android.content.Context;

import net.milevik.dtos.orders.PendingOrderSimpleDto;
import net.milevik.dtos.rest.ApiResponseDto;
import net.milevik.dtos.session.login.IdentityDto;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.interfaces.IRepoSession;
import net.milevik.repository.rest.orders.IOrdersRest;
import net.milevik.repository.rest.session.Impl.ApiShopifyAuthARRest;

import retrofit2.Call;

public class CustomerPendingOrderRest extends ApiShopifyAuthARRest<PendingOrderSimpleDto, IOrdersRest> {
    /**
     * Order id read by buildToCallAuth; it holds the value from the latest get that passed the
     * identity check.
     */
    private long id;
    public CustomerPendingOrderRest(Context context, IRepoParametro repoParametro, IRepoSession repoSession) {
        super(context, repoParametro, repoSession, IOrdersRest.class);
    }

    public void get(long id) {
        this.get(id,null);
    }

    public void get(long id,CharSequence loadingScreen) {
        IdentityDto identity = getRepoSession().getIdentity();
        // With no identity, or no Shopify customer id, the request is skipped silently: the id
        // field is left unchanged and callAuth is not reached.
        if (identity != null && identity.getShopifyCustomerId() != null) {
            this.id = id;
            super.callAuth(loadingScreen);
        }
    }

    @Override
    public Call<ApiResponseDto<PendingOrderSimpleDto>> buildToCallAuth() {
        return this.iApiInterface.pending(getToken(),id);
    }
}
