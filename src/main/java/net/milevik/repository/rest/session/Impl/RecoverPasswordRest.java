/*
 * Starts password recovery for an email, with no session or Authorization header. recoverPassword
 * forwards to the protected call overload, which wraps the email in a RecoverPasswordParam and
 * sends it through the base call.
 */
package net.milevik.repository.rest.session.Impl;

import android.content.Context;

import net.milevik.dtos.session.RecoverPasswordResponse;
import net.milevik.param.session.RecoverPasswordParam;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.rest.ApiShopifyARRest;
import net.milevik.repository.rest.session.ISessionRest;

public class RecoverPasswordRest extends ApiShopifyARRest<RecoverPasswordResponse, ISessionRest> {
    public RecoverPasswordRest(Context context, IRepoParametro repoParametro) {
        super(context, repoParametro, ISessionRest.class);
    }

    protected void call(String email, CharSequence loadingMessage) {
        super.call(this.iApiInterface.recoverPassword(new RecoverPasswordParam(email)), loadingMessage);
    }

    /**
     * The String loading message is passed on where the overload takes a CharSequence.
     */
    public void recoverPassword(String email, String loadingMessage) {
        this.call(email, loadingMessage);
    }
}
