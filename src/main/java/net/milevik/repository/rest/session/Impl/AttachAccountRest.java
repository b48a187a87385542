package net.milevik.repository.rest.session.Impl;

import android.content.Context;

import net.milevik.dtos.rest.ApiResponseDto;
import net.milevik.param.session.AttachAccountParam;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.interfaces.IRepoSession;
import net.milevik.repository.rest.session.ISessionRest;

import retrofit2.Call;

/**
 * Links an account using a bulk token and receipt number; needs an authenticated session.
 */
public class AttachAccountRest extends ApiShopifyAuthARRest<Boolean, ISessionRest> {
    private AttachAccountParam param;

    public AttachAccountRest(Context context, IRepoParametro repoParametro, IRepoSession repoSession) {
        super(context, repoParametro, repoSession, ISessionRest.class);
    }

    public void attach(String bulkToken, String receiptNumber, CharSequence loadingMessage) {
        // The parameter is stored before callAuth because buildToCallAuth reads it later, possibly
        // after a token refresh.
        this.param = new AttachAccountParam(bulkToken, receiptNumber);
        super.callAuth(loadingMessage);
    }

    public void attach(String bulkToken, String receiptNumber) {
        this.attach(bulkToken, receiptNumber, null);
    }

    @Override
    public Call<ApiResponseDto<Boolean>> buildToCallAuth() {
        return this.iApiInterface.attach(this.getToken(), this.param);
    }
}
