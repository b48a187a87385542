/*
 * Loads the signed-in account through the auth base. info runs callAuth, buildToCallAuth sends
 * only the Authorization header, and onSuccessData saves the returned account in the session
 * repository. The request has no body, so nothing needs storing before callAuth.
 */
package net.milevik.repository.rest.session.Impl;

import android.content.Context;

import net.milevik.dtos.rest.ApiResponseDto;
import net.milevik.dtos.session.AccountDto;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.interfaces.IRepoSession;
import net.milevik.repository.rest.session.ISessionRest;

import retrofit2.Call;

public class InfoAccountRest extends ApiShopifyAuthARRest<AccountDto, ISessionRest> {

    public InfoAccountRest(Context context, IRepoParametro repoParametro, IRepoSession repoSession) {
        super(context, repoParametro, repoSession, ISessionRest.class);
    }

    public void info(CharSequence loadingMessage) {
        super.callAuth(loadingMessage);
    }

    public void info() {
        this.info(null);
    }

    @Override
    protected void onSuccessData(AccountDto data) throws Exception {
        this.getRepoSession().setAccount(data);
    }

    @Override
    public Call<ApiResponseDto<AccountDto>> buildToCallAuth() {
        return this.iApiInterface.info(this.getToken());
    }
}
