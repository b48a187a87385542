package net.milevik.enums;

/**
 * A cart line as sent to Meta in the fb_content JSON of checkout and purchase events (Meta reads
 * id, quantity and item_price).
 */
public class CartItemMeta {
    private final String id;
    private final String handle;
    private final String title;
    /**
     * Field names become the JSON keys, hence item_price in snake_case. Renaming id, quantity or
     * item_price changes what Meta receives.
     */
    private final Double item_price;
    private final double quantity;
    private final double subtotal;
    private final double discount;
    private final double total;

    public CartItemMeta(String id, String handle, String title, Double price, double quantity, double subtotal, double discount, double total) {
        this.id = id;
        this.handle = handle;
        this.title = title;
        this.item_price = price;
        this.quantity = quantity;
        this.subtotal = subtotal;
        this.discount = discount;
        this.total = total;
    }
}
