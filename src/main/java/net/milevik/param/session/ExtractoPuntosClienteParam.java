package net.milevik.param.session;

/**
 * Request body for the Farmaclub points statement of a member.
 */
public class ExtractoPuntosClienteParam {
    /**
     * The three ERP ids together pick the member whose statement is asked for.
     */
    private String erpMilevikId;
    private String erpClienteId;
    private String erpGrupoId;

    public ExtractoPuntosClienteParam(String erpMilevikId, String erpClienteId, String erpGrupoId) {
        this.erpMilevikId = erpMilevikId;
        this.erpClienteId = erpClienteId;
        this.erpGrupoId = erpGrupoId;
    }
}
