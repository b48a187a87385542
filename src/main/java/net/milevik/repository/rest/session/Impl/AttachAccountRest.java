/*
 * Sends the attach request through the auth base. attach puts the parameter in a field and starts
 * callAuth. buildToCallAuth then reads that field together with the current Bearer token.
 */
package net.milevik.repository.rest.session.Impl;

import android.content.Context;

import net.milevik.dtos.rest.ApiResponseDto;
import net.milevik.param.session.AttachAccountParam;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.interfaces.IRepoSession;
import net.milevik.repository.rest.session.ISessionRest;

import retrofit2.Call;

/**
 * Links the account to a Farmaclub member (id and identity document); needs an authenticated
 * session.
 */
public class AttachAccountRest extends ApiShopifyAuthARRest<Boolean, ISessionRest> {
    private AttachAccountParam param;

    public AttachAccountRest(Context context, IRepoParametro repoParametro, IRepoSession repoSession) {
        super(context, repoParametro, repoSession, ISessionRest.class);
    }

    public void attach(String idMilevik, String cedula, CharSequence loadingMessage) {
        // Stored before callAuth because buildToCallAuth may run later, after a token refresh, and
        // must still find it.
        this.param = new AttachAccountParam(idMilevik, cedula);
        super.callAuth(loadingMessage);
    }

    /**
     * Overload without a loading message; passes null.
     */
    public void attach(String idMilevik, String cedula) {
        this.attach(idMilevik, cedula, null);
    }

    @Override
    public Call<ApiResponseDto<Boolean>> buildToCallAuth() {
        return this.iApiInterface.attach(this.getToken(), this.param);
    }
}
