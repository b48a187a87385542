package net.milevik.dtos.orders;

import java.util.List;

/**
 * Result of the automatic-discount calculation: the order-level discount and one entry per line.
 */
public class CalculateDiscountDto {
    private double montoDescuento;
    private String descripcionDescuento;
    private String tipoDescuento;
    /**
     * getLineas hands out this list itself, not a copy, and it is null when never set.
     */
    private List<CalculateDiscountDetailDto> lineas;

    public double getMontoDescuento() {
        return montoDescuento;
    }

    public String getDescripcionDescuento() {
        return descripcionDescuento;
    }

    public String getTipoDescuento() {
        return tipoDescuento;
    }

    public List<CalculateDiscountDetailDto> getLineas() {
        return lineas;
    }
}
