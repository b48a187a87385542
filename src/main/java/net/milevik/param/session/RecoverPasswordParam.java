package net.milevik.param.session;

/**
 * Request body asking for a password-recovery mail.
 */
public class RecoverPasswordParam {
    /**
     * The account's email, where the recovery mail goes.
     */
    private String email;

    public RecoverPasswordParam(String email) {
        this.email = email;
    }
}
