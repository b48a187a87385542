package net.milevik.param.session;

/**
 * Request body looking up (or creating) the Farmaclub member of an identity document, with the
 * account's data to create it from.
 */
public class VinculateAccountParam {
    private String nombres;
    private String apellidos;
    private String email;
    private String celular;
    /**
     * The document to look up. The name, email and phone fields matter only when a member has to
     * be created.
     */
    private String cedula;
    private String customerId;
    private String erpMilevikId;

    public VinculateAccountParam(String nombres, String apellidos, String email, String celular, String cedula, String customerId, String erpMilevikId) {
        this.nombres = nombres;
        this.apellidos = apellidos;
        this.email = email;
        this.celular = celular;
        this.cedula = cedula;
        this.customerId = customerId;
        this.erpMilevikId = erpMilevikId;
    }
}
