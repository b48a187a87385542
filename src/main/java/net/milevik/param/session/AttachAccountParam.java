package net.milevik.param.session;

/**
 * Request body linking the signed-in account to a Farmaclub member and its identity document.
 */
public class AttachAccountParam {
    private String idMilevik;
    /**
     * The identity document number of the member being linked.
     */
    private String cedula;

    public AttachAccountParam(String idMilevik, String cedula) {
        this.idMilevik = idMilevik;
        this.cedula = cedula;
    }
}
