/*
 * Base class for requests that need a signed-in session. callAuth reads the stored identity. If
 * its expiry is still ahead, it sends the request that the subclass builds in buildToCallAuth.
 * Otherwise it asks its own IdentityRest to refresh the token; that helper stores the new identity
 * and calls back onSuccess, which runs callAuth again. With no identity, or when the refresh
 * fails, a session-expired logical error with code -5 is raised. The loading message is kept in a
 * field so the retry shows the same one.
 */
package net.milevik.repository.rest.session.Impl;

import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import net.milevik.dtos.rest.ApiResponseDto;
import net.milevik.dtos.session.login.IdentityDto;
import net.milevik.lib.dtos.AlertMessage;
import net.milevik.lib.rest.interfaces.IErrorLogicoCallback;
import net.milevik.lib.rest.interfaces.ISuccessCallback;
import net.milevik.lib.utilities.Utils;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.interfaces.IRepoSession;
import net.milevik.repository.rest.ApiShopifyARRest;

import retrofit2.Call;

public abstract class ApiShopifyAuthARRest<T, I> extends ApiShopifyARRest<T, I> implements ISuccessCallback<IdentityDto>, IErrorLogicoCallback {
    private final IRepoSession repoSession;
    private final IdentityRest identityRest;
    private CharSequence message;

    public ApiShopifyAuthARRest(Context context, IRepoParametro repoParametro, IRepoSession repoSession, Class<I> classType) {
        super(context, repoParametro, classType);
        this.iApiInterface = getJsonClient().create(classType);
        this.repoSession = repoSession;
        this.identityRest = new IdentityRest(context, repoParametro, repoSession);
        // This object is the refresh's success and logical-error callback, so a refresh either
        // retries the call or passes the server's error on; a transport failure becomes
        // onAuthError.
        this.identityRest.setiSuccessCallback(this).setiErrorLogicoCallback(this).setiFailureCallback(this::onAuthError);
    }

    /**
     * Runs on every attempt, including the retry after a refresh, so building the header with
     * getToken here picks up the newly stored token.
     */
    public abstract Call<ApiResponseDto<T>> buildToCallAuth();

    public void callAuth(CharSequence message) {
        this.message = message;
        this.callAuth();
    }

    protected void callAuth() {
        IdentityDto identityDto = repoSession.getIdentity();

        if (identityDto != null) {
            Calendar today = Calendar.getInstance();
            Calendar expires = Calendar.getInstance();
            // Example: with an expiry of 10:00, a call at 9:59 is sent at once; at 10:00 or later
            // before() is false and a refresh runs first.
            expires.setTime(identityDto.getExpireDate());

            // An expired token is refreshed first; onSuccess then retries the call
            if (today.before(expires))
                super.call(this.buildToCallAuth(), this.message);
            else
                this.identityRest.refreshToken(identityDto.getRefresh_token(), this.message);

        } else
            this.onAuthError();
    }

    public IRepoSession getRepoSession() {
        return repoSession;
    }

    public void onAuthError() {
        onErrorLogico("-5", "Aviso", new ArrayList<>(Collections.singletonList(new AlertMessage(0, "Su sesi\u00f3n h\u00e1 caducado, favor vuelva a iniciar sesi\u00f3n."))));
    }

    /**
     * When no identity is stored, the failed dereference is caught and an empty string is
     * returned, so the request goes out with an empty Authorization value.
     */
    protected String getToken() {
        try {
            return "Bearer " + this.repoSession.getIdentity().getAccess_token();
        } catch (Exception ex) {
            Utils.onException(ex);
            return "";
        }
    }

    protected String getToken(IdentityDto identityDto) {
        try {
            return "Bearer " + identityDto.getAccess_token();
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Called by IdentityRest after it has stored the refreshed identity; callAuth now finds a
     * future expiry and sends the original request.
     */
    @Override
    public void onSuccess(String message, IdentityDto data, String loadingMessage) throws Exception {
        this.callAuth();
    }

    @Override
    public void onErrorLogico(String code, String message, List<AlertMessage> alerts) {
        super.onErrorLogico(code, message, alerts);
    }

    /**
     * Empty by default; subclasses override it when the result must be kept.
     */
    @Override
    protected void onSuccessData(T data) throws Exception {

    }
}
