/*
 * Groups a statement's row list with two totals; all three are plain fields, and the class keeps
 * no link between them.
 */
package net.milevik.dtos.session;

import java.util.List;

public class ExtractoPuntosClienteDto {
    private int totalExtracto;
    /**
     * Boxed Integer, so it can be null, while totalExtracto, a primitive int, reads as 0 when
     * never set.
     */
    private Integer total;
    private List<DetalleExtractoPuntosClienteDto> detalle;

    public int getTotalExtracto() {
        return totalExtracto;
    }

    public void setTotalExtracto(int totalExtracto) {
        this.totalExtracto = totalExtracto;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public List<DetalleExtractoPuntosClienteDto> getDetalle() {
        return detalle;
    }

    public void setDetalle(List<DetalleExtractoPuntosClienteDto> detalle) {
        this.detalle = detalle;
    }
}
