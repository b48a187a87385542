package net.milevik.param.session;

/**
 * Request body updating the signed-in customer's name, email and phone.
 */
public class PutCustomerParam {
    /**
     * Applies to the signed-in customer, so no customer id is carried.
     */
    private String firstName;
    private String lastName;
    private String email;
    private String phone;

    public PutCustomerParam(String firstName, String lastName, String email, String phone) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phone = phone;
    }
}
