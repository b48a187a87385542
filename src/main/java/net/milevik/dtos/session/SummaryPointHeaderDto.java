/*
 * Pairs a name with a list of statement rows, which is either supplied by the caller or started
 * empty.
 */
package net.milevik.dtos.session;

import java.util.ArrayList;
import java.util.List;

public class SummaryPointHeaderDto {
    private String name;
    private List<DetalleExtractoPuntosClienteDto> detalle;

    /**
     * Keeps the caller's list itself, not a copy, and accepts null.
     */
    public SummaryPointHeaderDto(String name, List<DetalleExtractoPuntosClienteDto> detalle) {
        this.name = name;
        this.detalle = detalle;
    }

    public SummaryPointHeaderDto(String name ) {
        this.name = name;
        // Starts a new empty ArrayList, so getDetalle is not null here and rows can be added at
        // once.
        this.detalle = new ArrayList<>(0);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<DetalleExtractoPuntosClienteDto> getDetalle() {
        return detalle;
    }

    public void setDetalle(List<DetalleExtractoPuntosClienteDto> detalle) {
        this.detalle = detalle;
    }
}
