package net.milevik.param.discount;

/**
 * Request body asking for a one-time discount code worth the customer's Farmaclub points, capped
 * at the cart subtotal.
 */
public class FarmaclubCodeDiscountParam {
    private String customerId;
    /**
     * A primitive, so it is always sent; an empty cart sends 0.
     */
    private double subtotal;

    public FarmaclubCodeDiscountParam(String customerId, double subtotal) {
        this.customerId = customerId;
        this.subtotal = subtotal;
    }
}
