/*
 * Fetches the general settings and stores them in the session repository, with get taking an
 * optional tag. The onSuccessData override does not call super, so on success only
 * repoSession.setGeneral runs.
 */
package net.milevik.repository.rest.setting.Impl;

import android.content.Context;

import net.milevik.dtos.setting.SettingGeneralDto;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.interfaces.IRepoSession;
import net.milevik.repository.rest.ApiShopifyARRest;
import net.milevik.repository.rest.setting.ISettingRest;

public class GetGeneralRest extends ApiShopifyARRest<SettingGeneralDto, ISettingRest> {
    private IRepoSession repoSession;
    public GetGeneralRest(Context context, IRepoParametro iRepoParametro, IRepoSession repoSession) {
        super(context, iRepoParametro, ISettingRest.class);
        this.repoSession=repoSession;
    }

    public void get(CharSequence tag) {
        super.call(iApiInterface.getGeneral(), tag);
    }

    /**
     * Same request with a null tag.
     */
    public void get() {
        get(null);
    }

    @Override
    protected void onSuccessData(SettingGeneralDto data) throws Exception {
        repoSession.setGeneral(data);
    }
}
