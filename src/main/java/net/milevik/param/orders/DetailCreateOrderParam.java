package net.milevik.param.orders;

/**
 * An order line: variant, quantity, unit price, the line's total discount with its title and type,
 * and whether the 2x1 campaign applies to it.
 */
public class DetailCreateOrderParam {
    private String variantId;
    private int quantity;
    /**
     * Boxed, so it may be null.
     */
    private Double price;
    /**
     * The whole line, not per unit: 3 units at 10.0 with 10% off give 3.0.
     */
    private double discountAmount;
    private String discountTitle;
    private String discountType;
    /**
     * A primitive, so a line outside the 2x1 campaign sends false.
     */
    private boolean is2x1;

    public DetailCreateOrderParam(String variantId, int quantity, Double price, double discountAmount, String discountTitle, String discountType, boolean is2x1) {
        this.variantId = variantId;
        this.quantity = quantity;
        this.price = price;
        this.discountAmount = discountAmount;
        this.discountTitle = discountTitle;
        this.discountType = discountType;
        this.is2x1 = is2x1;
    }
}
