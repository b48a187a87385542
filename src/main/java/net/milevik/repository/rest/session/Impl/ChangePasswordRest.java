/*
 * Changes the signed-in user's password through the auth base. change stores the old, new and
 * confirmation passwords in a field, and callAuth sends them at once or after refreshing the
 * token. buildToCallAuth builds the request from that field with the current Bearer token.
 */
package net.milevik.repository.rest.session.Impl;

import android.content.Context;

import net.milevik.dtos.rest.ApiResponseDto;
import net.milevik.dtos.session.ChangePasswordResponse;
import net.milevik.param.session.ChangePasswordParam;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.interfaces.IRepoSession;
import net.milevik.repository.rest.session.ISessionRest;

import retrofit2.Call;

public class ChangePasswordRest extends ApiShopifyAuthARRest<ChangePasswordResponse, ISessionRest> {
    private ChangePasswordParam param;

    public ChangePasswordRest(Context context, IRepoParametro repoParametro, IRepoSession repoSession) {
        super(context, repoParametro, repoSession, ISessionRest.class);
    }

    public void change(String oldPassword, String password, String confirmPassword, CharSequence loadingMessage) {
        // Kept in a field so the retry after a token refresh sends the same passwords.
        this.param = new ChangePasswordParam(oldPassword, password, confirmPassword);
        super.callAuth(loadingMessage);
    }

    @Override
    public Call<ApiResponseDto<ChangePasswordResponse>> buildToCallAuth() {
        return this.iApiInterface.changePassword(this.getToken(), this.param);
    }
}
