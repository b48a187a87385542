/*
 * Fetches the list of location filters and stores it in the session repository. get issues the
 * getLocationFilters call with an optional tag. The success override skips the base handler and
 * hands the list to setLocationFilter as received, with no filtering or copying here.
 */
package net.milevik.repository.rest.setting.Impl;

import android.content.Context;

import java.util.List;

import net.milevik.dtos.location.LocationFilterDto;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.interfaces.IRepoSession;
import net.milevik.repository.rest.ApiShopifyARRest;
import net.milevik.repository.rest.setting.ISettingRest;

public class GetLocationFiltersRest extends ApiShopifyARRest<List<LocationFilterDto>, ISettingRest> {
    private IRepoSession repoSession;
    public GetLocationFiltersRest(Context context, IRepoParametro iRepoParametro, IRepoSession repoSession) {
        super(context, iRepoParametro, ISettingRest.class);
        this.repoSession=repoSession;
    }

    public void get(CharSequence tag) {
        super.call(iApiInterface.getLocationFilters(), tag);
    }

    public void get() {
        get(null);
    }

    @Override
    protected void onSuccessData(List<LocationFilterDto> data) throws Exception {
        repoSession.setLocationFilter(data);
    }
}
