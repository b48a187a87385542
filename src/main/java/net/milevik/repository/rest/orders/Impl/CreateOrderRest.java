/*
 * Sends a CreateOrderParam to one of two order-creation endpoints, create or createSfe, through
 * the inherited call, and expects a CreateOrderDto back. The caller chooses the endpoint, and
 * neither method stores the result in this class.
 */
package net.milevik.repository.rest.orders.Impl;

import android.content.Context;

import net.milevik.dtos.orders.CreateOrderDto;
import net.milevik.param.orders.CreateOrderParam;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.rest.ApiShopifyARRest;
import net.milevik.repository.rest.orders.IOrdersRest;

public class CreateOrderRest extends ApiShopifyARRest<CreateOrderDto, IOrdersRest> {
    public CreateOrderRest(Context context, IRepoParametro repoParametro) {
        super(context, repoParametro, IOrdersRest.class);
    }

    public void create(CreateOrderParam param, CharSequence loadingScreen) {
        super.call(this.iApiInterface.create(param), loadingScreen);
    }

    public void createSfe(CreateOrderParam param, CharSequence loadingScreen) {
        super.call(this.iApiInterface.createSfe(param), loadingScreen);
    }
}
