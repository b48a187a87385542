/*
 * Requests the city list and, on success, runs the inherited handling first and then stores the
 * list in the session repository.
 */
package net.milevik.repository.rest.location.Impl;

import android.content.Context;

import java.util.List;

import net.milevik.dtos.location.CityDto;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.interfaces.IRepoSession;
import net.milevik.repository.rest.ApiShopifyARRest;
import net.milevik.repository.rest.location.ILocationRest;

public class GetCitiesRest extends ApiShopifyARRest<List<CityDto>, ILocationRest> {

    private final IRepoSession repoSession;
    public GetCitiesRest(Context context, IRepoParametro repoParametro, IRepoSession repoSession) {
        super(context, repoParametro, ILocationRest.class);
        this.repoSession = repoSession;
    }

    /**
     * The cacheKey is forwarded to the base call, and the overload without arguments passes null.
     */
    public void getCities(CharSequence cacheKey) {
        super.call(this.iApiInterface.getCities(), cacheKey);
    }

    public void getCities() {
        getCities(null);
    }

    @Override
    protected void onSuccessData(List<CityDto> data) throws Exception {
        // Because the inherited handler runs first, an exception from it skips the session update.
        super.onSuccessData(data);
        repoSession.setCities(data);
    }
}
