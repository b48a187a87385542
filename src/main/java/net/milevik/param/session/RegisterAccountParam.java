/*
 * Gathers a new account's name, phone, email and the password typed twice; the constructor copies
 * each argument unchanged and checks neither format nor that the two passwords agree.
 */
package net.milevik.param.session;

/**
 * Request body creating an account.
 */
public class RegisterAccountParam {
    private String firstName;
    private String lastName;
    private String phone;
    private String email;
    private String password;
    private String confirmPassword;

    public RegisterAccountParam(String firstName, String lastName, String phone, String email, String password, String confirmPassword) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.phone = phone;
        this.email = email;
        this.password = password;
        this.confirmPassword = confirmPassword;
    }
}
