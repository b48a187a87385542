package net.milevik.dtos.discount;

/**
 * One discounted line: index and idProducto (product id) identify the cart line, montoDescuento is
 * the discount per unit, so the line discount is cantidad times montoDescuento.
 */
public class ApplyDiscountItemResult {
    private int index;
    private String idProducto;
    private double cantidad;
    private double montoDescuento;
    private String descripcionDescuento;
    private String tipoDescuento;

    public int getIndex() {
        return index;
    }

    public String getIdProducto() {
        return idProducto;
    }

    public double getCantidad() {
        return cantidad;
    }

    /**
     * Per unit: 2 units with montoDescuento 1.50 give a line discount of 3.00, not 1.50.
     */
    public double getMontoDescuento() {
        return montoDescuento;
    }

    public String getDescripcionDescuento() {
        return descripcionDescuento;
    }

    public String getTipoDescuento() {
        return tipoDescuento;
    }
}
