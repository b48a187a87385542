/*
 * registerAccount forwards all six fields and the loading message to a protected call overload,
 * which wraps them in a RegisterAccountParam and sends them through the base call. No
 * Authorization header is sent. Both password and confirmPassword go to the server, and nothing
 * here compares them.
 */
package net.milevik.repository.rest.session.Impl;

import android.content.Context;

import net.milevik.dtos.session.RegisterAccountResponse;
import net.milevik.param.session.RegisterAccountParam;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.rest.ApiShopifyARRest;
import net.milevik.repository.rest.session.ISessionRest;

/**
 * Creates a new account; needs no session.
 */
public class RegisterAccountRest extends ApiShopifyARRest<RegisterAccountResponse, ISessionRest> {
    public RegisterAccountRest(Context context, IRepoParametro repoParametro) {
        super(context, repoParametro, ISessionRest.class);
    }

    /**
     * The arguments reach RegisterAccountParam in the order they arrive; since all are Strings,
     * swapping two would still compile but send the wrong fields.
     */
    protected void call(String name, String lastName, String phone, String email, String password, String confirmPassword, CharSequence loadingMessage) {
        super.call(this.iApiInterface.registerAccount(new RegisterAccountParam(name, lastName, phone, email, password, confirmPassword)), loadingMessage);
    }

    public void registerAccount(String name, String lastName, String phone, String email, String password, String confirmPassword, String loadingMessage) {
        this.call(name, lastName, phone, email, password, confirmPassword, loadingMessage);
    }
}
