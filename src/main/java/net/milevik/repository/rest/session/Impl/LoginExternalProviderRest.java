/*
 * Signs in with an external provider's token and stores the resulting session. login posts the
 * provider data through the plain base call, with no Authorization header. On success the returned
 * token gets an absolute expiry and a request date, as IdentityRest does, and then both the
 * identity and the account are stored. A 400 body is shown as a logical error; other statuses and
 * parse exceptions go to onFailure.
 */
package net.milevik.repository.rest.session.Impl;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import net.milevik.dtos.session.login.Identity400Error;
import net.milevik.dtos.session.login.IdentityDto;
import net.milevik.dtos.session.login.LoginProviderExternalDto;
import net.milevik.lib.dtos.AlertMessage;
import net.milevik.lib.utilities.Utils;
import net.milevik.param.session.LoginExternalProviderParam;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.interfaces.IRepoSession;
import net.milevik.repository.rest.ApiShopifyARRest;
import net.milevik.repository.rest.session.ISessionRest;

public class LoginExternalProviderRest extends ApiShopifyARRest<LoginProviderExternalDto, ISessionRest> {
    private final IRepoSession repoSession;

    public LoginExternalProviderRest(Context context, IRepoParametro repoParametro, IRepoSession repoSession) {
        super(context, repoParametro, ISessionRest.class);
        this.repoSession = repoSession;
    }

    @Override
    protected void processErrorBody(String body, String method, int statusCode) {
        try {
            if (statusCode == 400) {
                // A body that makes Gson throw is recorded in Crashlytics and ends in onFailure; a
                // null result, as from an empty body, also ends in onFailure.
                Identity400Error identity400Error = Utils.getGsonBuilder().create().fromJson(body, Identity400Error.class);
                if (identity400Error != null)
                    this.onErrorLogico(identity400Error.getError(), "Aviso", new ArrayList<>(Collections.singletonList(new AlertMessage(0, identity400Error.getError_description()))));
                else
                    this.onFailure();
            } else
                this.onFailure();
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
            this.onFailure();
        }
    }

    @Override
    protected void onSuccessData(LoginProviderExternalDto data) throws Exception {
        IdentityDto identityDto = data.getToken();
        Calendar date = Calendar.getInstance();
        // Example: expires_in 1800 received at 14:00 gives an expire date of 14:30, which
        // ApiShopifyAuthARRest checks before each authenticated call.
        date.add(Calendar.SECOND, identityDto.getExpires_in());
        identityDto.setExpireDate(date.getTime());
        identityDto.setRequestDate(Calendar.getInstance().getTime());

        this.repoSession.setIdentity(identityDto);
        this.repoSession.setAccount(data.getUser());
    }

    public void login(String provider, String token, String externalId, String name, String lastName, String email, CharSequence loadingMessage) {
        super.call(this.iApiInterface.loginExternalProvider(new LoginExternalProviderParam(provider, token, externalId, name, lastName, email)), loadingMessage);
    }
}
