package net.milevik.dtos.orders;

/**
 * A cart line sent for the automatic-discount calculation and read back with its discount.
 * montoDescuento is the discount per unit, so the line discount is cantidad times montoDescuento.
 */
public class CalculateDiscountDetailDto {
    /**
     * Passed in and read back unchanged; nothing in this class ties an answer entry to its cart
     * line except this and idProducto.
     */
    private int index;
    private double cantidad;
    private Double precio;
    private String idProducto;
    /**
     * Per unit: a line with cantidad 3 and montoDescuento 2.5 is discounted 7.5 in all.
     */
    private double montoDescuento;
    private String tipoDescuento;
    private String descripcionDescuento;

    public CalculateDiscountDetailDto(int index, double cantidad, Double precio, String idProducto, double montoDescuento, String tipoDescuento, String descripcionDescuento) {
        this.index = index;
        this.cantidad = cantidad;
        this.precio = precio;
        this.idProducto = idProducto;
        this.montoDescuento = montoDescuento;
        this.tipoDescuento = tipoDescuento;
        this.descripcionDescuento = descripcionDescuento;
    }

    public int getIndex() {
        return index;
    }

    public double getCantidad() {
        return cantidad;
    }

    public double getMontoDescuento() {
        return montoDescuento;
    }

    public String getTipoDescuento() {
        return tipoDescuento;
    }

    public String getDescripcionDescuento() {
        return descripcionDescuento;
    }
}
