package net.milevik.dtos.orders;

/**
 * Answer of the payment check of an order: success is true once the order is paid.
 */
public class VerifyPaymentResponse {
    /**
     * Primitive, so a body without the key reads as not paid.
     */
    private boolean success;

    public boolean getSuccess() {
        return success;
    }
}
