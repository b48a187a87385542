package net.milevik.dtos.discount;

import java.util.List;

/**
 * Discount computed for an order: the order-level amount and title, whether shipping becomes free,
 * and one entry per cart line.
 */
public class ApplyDiscountResult {
    private String tipoDescuento;
    /**
     * Primitive, so an answer without an amount reads as 0.
     */
    private double montoDescuento;
    private String descripcionDescuento;
    private boolean freeShipping;
    /**
     * No setter: lineas is null unless filled on deserialization, so check it before iterating.
     */
    private List<ApplyDiscountItemResult> lineas;

    public String getTipoDescuento() {
        return tipoDescuento;
    }

    public double getMontoDescuento() {
        return montoDescuento;
    }

    public String getDescripcionDescuento() {
        return descripcionDescuento;
    }

    public boolean isFreeShipping() {
        return freeShipping;
    }

    public List<ApplyDiscountItemResult> getLineas() {
        return lineas;
    }
}
