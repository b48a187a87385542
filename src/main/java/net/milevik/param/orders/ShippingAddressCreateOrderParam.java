/*
 * Carries an order's recipient name, street lines and phone with the city code, each stored
 * exactly as passed to the constructor.
 */
package net.milevik.param.orders;

/**
 * Delivery address of an order; city is the city code.
 */
public class ShippingAddressCreateOrderParam {
    private String firstName;
    private String lastName;
    private String address1;
    /**
     * Nothing checks this value, so a null is stored as given.
     */
    private String address2;
    private String phone;
    private String city;

    public ShippingAddressCreateOrderParam(String firstName, String lastName, String address1, String address2, String phone, String city) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.address1 = address1;
        this.address2 = address2;
        this.phone = phone;
        this.city = city;
    }
}
