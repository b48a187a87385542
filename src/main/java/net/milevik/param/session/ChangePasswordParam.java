/*
 * Bundles the current password with the new one and its repeat; the constructor stores all three
 * as given, comparing none of them.
 */
package net.milevik.param.session;

/**
 * Request body changing the signed-in user's password.
 */
public class ChangePasswordParam {
    private String oldPassword;
    private String password;
    private String confirmPassword;

    public ChangePasswordParam(String oldPassword, String password, String confirmPassword) {
        this.oldPassword = oldPassword;
        this.password = password;
        this.confirmPassword = confirmPassword;
    }
}
