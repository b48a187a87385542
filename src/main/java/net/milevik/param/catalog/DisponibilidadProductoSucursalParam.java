/*
 * Request body holding one handleId string, set by the constructor and also reachable as a public
 * field.
 */
package net.milevik.param.catalog;

public class DisponibilidadProductoSucursalParam {
    public String handleId;

    public DisponibilidadProductoSucursalParam(String handleId) {
        this.handleId = handleId;
    }

    public String getHandleId() {
        return handleId;
    }

    public void setHandleId(String handleId) {
        this.handleId = handleId;
    }
}
