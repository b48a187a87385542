/*
 * Wraps one double quantity; the no-argument constructor leaves it at 0.0 until setQuantity is
 * called.
 */
package net.milevik.dtos.catalog;

public class QuantityDto {
    private double quantity;

    public QuantityDto(double quantity) {
        this.quantity = quantity;
    }

    public QuantityDto() {
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

}
