/*
 * Updates the signed-in user's name, last name, phone and email through the auth base, and keeps
 * the account the server returns in the session repository. update stores the parameter, callAuth
 * sends it or refreshes the token first, and buildToCallAuth adds the current Bearer token.
 */
package net.milevik.repository.rest.session.Impl;

import android.content.Context;

import net.milevik.dtos.rest.ApiResponseDto;
import net.milevik.dtos.session.AccountDto;
import net.milevik.param.session.PutCustomerParam;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.interfaces.IRepoSession;
import net.milevik.repository.rest.session.ISessionRest;

import retrofit2.Call;

public class UpdateAccountRest extends ApiShopifyAuthARRest<AccountDto, ISessionRest> {
    private PutCustomerParam param;
    public UpdateAccountRest(Context context, IRepoParametro repoParametro, IRepoSession repoSession) {
        super(context, repoParametro, repoSession, ISessionRest.class);
    }

    public void update(String name, String lastName, String phone, String email, CharSequence loadingMessage) {
        // update takes phone before email, but PutCustomerParam receives email before phone; keep
        // this order in mind when changing either signature.
        this.param = new PutCustomerParam(name, lastName, email, phone);
        super.callAuth(loadingMessage);
    }

    public void update(String name, String lastName, String phone, String email) {
        this.update(name, lastName, phone, email, null);
    }

    @Override
    public Call<ApiResponseDto<AccountDto>> buildToCallAuth() {
        return this.iApiInterface.update(this.getToken(), this.param);
    }

    @Override
    protected void onSuccessData(AccountDto data) throws Exception {
        // The saved account is the server's response, not the values that were sent.
        this.getRepoSession().setAccount(data);
    }
}
