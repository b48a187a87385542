/*
 * Fetches tracking data for one order through the authenticated call path. get saves the order
 * identifier in a field and then calls callAuth. buildToCallAuth builds the request from the
 * session token and that field. No identity check comes before the call, unlike the pending-order
 * requests.
 */
package net.milevik.repository.rest.orders.Impl;

import android.content.Context;

import net.milevik.dtos.orders.OrderTrackingResult;
import net.milevik.dtos.rest.ApiResponseDto;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.interfaces.IRepoSession;
import net.milevik.repository.rest.orders.IOrdersRest;
import net.milevik.repository.rest.session.Impl.ApiShopifyAuthARRest;

import retrofit2.Call;

public class OrderTrackingRest extends ApiShopifyAuthARRest<OrderTrackingResult, IOrdersRest> {

    /**
     * Order identifier from the most recent get; buildToCallAuth reads whatever value this field
     * holds at that moment.
     */
    private String param;

    public OrderTrackingRest(Context context,
                             IRepoParametro repoParametro,
                             IRepoSession repoSession) {

        super(context, repoParametro, repoSession, IOrdersRest.class);

    }

    public void get(String orderIdentifier) {
        this.get(orderIdentifier, null);
    }

    public void get(String orderIdentifier,
                    CharSequence loadingScreen) {
        // Assigned before callAuth because buildToCallAuth takes no arguments and can get the
        // identifier only from this field.
        this.param = orderIdentifier;

        super.callAuth(loadingScreen);
    }

    @Override
    public Call<ApiResponseDto<OrderTrackingResult>> buildToCallAuth() {
        return this.iApiInterface.orderTracking(
                this.getToken(), this.param
        );
    }
}
