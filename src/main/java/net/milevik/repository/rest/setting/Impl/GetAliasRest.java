/*
 * Fetches alias data and keeps it in the session. get builds the getAlias call on the base class's
 * iApiInterface and runs it with an optional tag. On success, the base handling runs first and
 * then the result goes to repoSession.setAliasResult.
 */
package net.milevik.repository.rest.setting.Impl;

import android.content.Context;

import net.milevik.dtos.setting.AliasResult;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.interfaces.IRepoSession;
import net.milevik.repository.rest.ApiShopifyARRest;
import net.milevik.repository.rest.setting.ISettingRest;

public class GetAliasRest extends ApiShopifyARRest<AliasResult, ISettingRest> {
    private final IRepoSession repoSession;

    public GetAliasRest(Context context, IRepoParametro repoParametro, IRepoSession repoSession) {
        super(context, repoParametro, ISettingRest.class);
        this.repoSession = repoSession;
    }

    public void get(CharSequence tag) {
        super.call(iApiInterface.getAlias(), tag);
    }

    public void get() {
        get(null);
    }

    @Override
    protected void onSuccessData(AliasResult data) throws Exception {
        // Runs the base class success handling before storing; GetGeneralRest and
        // GetLocationFiltersRest override without this super call.
        super.onSuccessData(data);
        repoSession.setAliasResult(data);
    }
}
