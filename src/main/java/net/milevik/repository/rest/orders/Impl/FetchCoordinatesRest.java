/*
 * Asks the fetchCoordinates endpoint to resolve an address string into a FetchCoordinatesResponse
 * through the inherited call. The one-argument get makes the same request with a null loading
 * screen, and the address is passed on without checks.
 */
package net.milevik.repository.rest.orders.Impl;

import android.content.Context;

import net.milevik.dtos.orders.FetchCoordinatesResponse;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.rest.ApiShopifyARRest;
import net.milevik.repository.rest.orders.IOrdersRest;

public class FetchCoordinatesRest extends ApiShopifyARRest<FetchCoordinatesResponse, IOrdersRest> {

    public FetchCoordinatesRest(Context context, IRepoParametro repoParametro) {
        super(context, repoParametro, IOrdersRest.class);
    }

    public void get(String address,
                    CharSequence loadingScreen) {

        super.call(this.iApiInterface.fetchCoordinates(address), loadingScreen);
    }

    public void get(String address) {
        this.get(address, null);
    }
}
