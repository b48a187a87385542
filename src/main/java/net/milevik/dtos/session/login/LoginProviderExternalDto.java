/*
 * Pairs an AccountDto with an IdentityDto through plain getters and setters; both stay null until
 * set.
 */
package net.milevik.dtos.session.login;

import net.milevik.dtos.session.AccountDto;

public class LoginProviderExternalDto {
    private AccountDto user;
    private IdentityDto token;

    public AccountDto getUser() {
        return user;
    }

    public void setUser(AccountDto user) {
        this.user = user;
    }

    public IdentityDto getToken() {
        return token;
    }

    public void setToken(IdentityDto token) {
        this.token = token;
    }
}
