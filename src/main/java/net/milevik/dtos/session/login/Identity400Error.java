package net.milevik.dtos.session.login;

/**
 * OAuth error body of a rejected token request (e.g. error "invalid_grant"); error_description is
 * the text shown to the user.
 */
public class Identity400Error {
    private String error;
    /**
     * Named as the standard OAuth key so it maps by field name. A rename leaves it unfilled.
     */
    private String error_description;

    public String getError() {
        return error;
    }

    public String getError_description() {
        return error_description;
    }
}
