/*
 * Fetches a list of orders, filtered by a GetOrdersParam, through the authenticated call path. get
 * stores the parameter object and calls callAuth. buildToCallAuth then passes the session token
 * and that stored object to the orders endpoint. No identity check guards the call.
 */
package net.milevik.repository.rest.orders.Impl;

import android.content.Context;

import net.milevik.dtos.core.ListResponseDto;
import net.milevik.dtos.orders.OrderListItemDto;
import net.milevik.dtos.rest.ApiResponseDto;
import net.milevik.param.orders.GetOrdersParam;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.interfaces.IRepoSession;
import net.milevik.repository.rest.orders.IOrdersRest;
import net.milevik.repository.rest.session.Impl.ApiShopifyAuthARRest;

import retrofit2.Call;

public class OrdersRest extends ApiShopifyAuthARRest<ListResponseDto<OrderListItemDto>, IOrdersRest> {

    /**
     * Filter object from the latest get. It is held by reference, so any change the caller makes
     * to it afterwards is visible when buildToCallAuth reads it.
     */
    private GetOrdersParam param;

    public OrdersRest(Context context,
                      IRepoParametro repoParametro,
                      IRepoSession repoSession) {
        super(context, repoParametro, repoSession, IOrdersRest.class);
    }

    public void get(GetOrdersParam param) {
        this.get(param, null);
    }

    public void get(GetOrdersParam param,
                    CharSequence loadingScreen) {
        // Set before callAuth because buildToCallAuth reads the request data only from this field.
        this.param = param;

        super.callAuth(loadingScreen);
    }

    @Override
    public Call<ApiResponseDto<ListResponseDto<OrderListItemDto>>> buildToCallAuth() {
        return this.iApiInterface.orders(
                this.getToken(),
                this.param
        );
    }
}
