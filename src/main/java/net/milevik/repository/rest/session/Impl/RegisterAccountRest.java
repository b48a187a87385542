package net.milevik.repository.rest.session.Impl;

import android.content.Context;

import net.milevik.dtos.session.RegisterAccountResponse;
import net.milevik.param.session.RegisterAccountParam;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.rest.ApiShopifyARRest;
import net.milevik.repository.rest.session.ISessionRest;

/**
 * Creates a new account; needs no session. The receipt number is sent with the registration data.
 */
public class RegisterAccountRest extends ApiShopifyARRest<RegisterAccountResponse, ISessionRest> {
    public RegisterAccountRest(Context context, IRepoParametro repoParametro) {
        super(context, repoParametro, ISessionRest.class);
    }

    protected void call(String name, String lastName, String email, String phone, String receiptNumber, String password, CharSequence loadingMessage) {
        super.call(this.iApiInterface.registerAccount(new RegisterAccountParam(name, lastName, email, phone, receiptNumber, password)), loadingMessage);
    }

    /**
     * Public entry point. It only forwards to the protected call, which builds the request
     * parameter.
     */
    public void registerAccount(String name, String lastName, String email, String phone, String receiptNumber, String password, String loadingMessage) {
        this.call(name, lastName, email, phone, receiptNumber, password, loadingMessage);
    }
}
