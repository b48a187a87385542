/*
 * Obtains and refreshes the session token and stores it in the session repository. generateToken
 * sends email and password with the password grant and keeps the email and remember flag.
 * refreshToken sends a refresh token and clears both, so a refresh never changes the remembered
 * email. onSuccess stamps the identity with an absolute expiry and a request date, stores it,
 * updates the remembered email and then notifies the success callback; ApiShopifyAuthARRest relies
 * on that callback to retry its request. A 400 body is shown as a logical error, and anything else
 * becomes onFailure.
 */
package net.milevik.repository.rest.session.Impl;

import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import net.milevik.dtos.session.login.Identity400Error;
import net.milevik.dtos.session.login.IdentityDto;
import net.milevik.lib.dtos.AlertMessage;
import net.milevik.lib.rest.ClasesRest;
import net.milevik.lib.utilities.Utils;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.interfaces.IRepoSession;
import net.milevik.repository.rest.ApiShopifyRest;
import net.milevik.repository.rest.session.ISessionRest;

public class IdentityRest  extends ApiShopifyRest<IdentityDto, ISessionRest> {
    private final IRepoSession repoSession;
    private String email;
    private Boolean remember;

    public IdentityRest(Context context, IRepoParametro repoParametro, IRepoSession repoSession) {
        super(context, repoParametro, ClasesRest.ClassRestType.Base, ISessionRest.class);
        this.repoSession = repoSession;
    }

    @Override
    protected void processErrorBody(String body, String method, int statusCode) {
        try {
            // Only a 400 carries a parsable identity error; any other status, such as 401 or 500,
            // goes straight to onFailure.
            if (statusCode == 400) {
                Identity400Error identity400Error = Utils.getGsonBuilder().create().fromJson(body, Identity400Error.class);
                if (identity400Error != null)
                    this.onErrorLogico(identity400Error.getError(), "Aviso", new ArrayList<>(Collections.singletonList(new AlertMessage(0, identity400Error.getError_description()))));
                else
                    this.onFailure();
            } else
                this.onFailure();
        } catch (Exception ex) {
            Utils.onException(ex);
            this.onFailure();
        }
    }

    @Override
    public void onSuccess(IdentityDto data) throws Exception {
        Calendar date = Calendar.getInstance();
        // expires_in counts seconds from now: 3600 received at 9:00 gives an expire date of 10:00,
        // which callAuth compares against the current time.
        date.add(Calendar.SECOND, data.getExpires_in());
        data.setExpireDate(date.getTime());
        data.setRequestDate(Calendar.getInstance().getTime());

        this.repoSession.setIdentity(data);

        // remember is null after refreshToken, so this block runs only after generateToken with a
        // non-empty email; false clears any remembered email.
        if (this.remember != null && Utils.isNotNullEmpty(this.email)) {
            if (this.remember)
                this.repoSession.setRememberedEmail(this.email);
            else
                this.repoSession.setRememberedEmail(null);
        }

        if (this.iSuccessCallback != null)
            this.iSuccessCallback.onSuccess("Success", data, data.getShopifyCustomerId());
    }

    public void generateToken(Boolean remember, String email, String password, CharSequence loadingMessage) {
        this.remember = remember;
        this.email = email;
        super.call(this.iApiInterface.generateToken(email, password, "password"), loadingMessage);
    }

    public void refreshToken(String token, CharSequence loadingMessage) {
        this.email = null;
        this.remember = null;
        super.call(this.iApiInterface.refreshToken(token, "refresh_token"), loadingMessage);
    }

    public void refreshToken() {
        // Without a stored refresh token the session is cleared and no request is made.
        if (this.repoSession.getIdentity() != null && this.repoSession.getIdentity().getRefresh_token() != null) {
            this.refreshToken(this.repoSession.getIdentity().getRefresh_token(), null);
        } else {
            this.repoSession.clearSession();
        }
    }
}
