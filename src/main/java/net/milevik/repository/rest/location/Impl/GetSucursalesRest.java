/*
 * Requests the branch office list. With no onSuccessData override, what happens to the result is
 * left to the inherited class.
 */
package net.milevik.repository.rest.location.Impl;

import android.content.Context;

import java.util.List;

import net.milevik.dtos.catalog.BranchOfficeDto;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.rest.ApiShopifyARRest;
import net.milevik.repository.rest.location.ILocationRest;

public class GetSucursalesRest extends ApiShopifyARRest<List<BranchOfficeDto>, ILocationRest>{

    public GetSucursalesRest(Context context, IRepoParametro repoParametro) {
        super(context, repoParametro, ILocationRest.class);
    }

    /**
     * The cache id is forwarded unchanged to the base call, and the no-argument overload passes
     * null.
     */
    public void get(CharSequence cacheId) {
        super.call(this.iApiInterface.getSucursales(), cacheId);
    }

    public void get() {
        get(null);
    }
}
