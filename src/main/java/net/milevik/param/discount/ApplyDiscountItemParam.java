package net.milevik.param.discount;

/**
 * A cart line sent with a discount code: line index, quantity, unit price and product id.
 */
public class ApplyDiscountItemParam {
    private int index;
    private double quantity;
    /**
     * Boxed, so a line whose unit price is unknown can carry null.
     */
    private Double price;
    private String productId;

    public ApplyDiscountItemParam(int index, double quantity, Double price, String productId) {
        this.index = index;
        this.quantity = quantity;
        this.price = price;
        this.productId = productId;
    }
}
