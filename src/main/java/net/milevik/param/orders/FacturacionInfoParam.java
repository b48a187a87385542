/*
 * Holds an order's billing identity and contact details, set once through the constructor; the
 * fields have no setters, so a new instance is needed to change any of them.
 */
package net.milevik.param.orders;

/**
 * Invoice data of an order; documentIdentityTypeId travels as text.
 */
public class FacturacionInfoParam {
    private String documentIdentity;
    private String documentIdentityTypeId;
    /**
     * Readable name of the document type, sent alongside its id.
     */
    private String documentIdentityTypeDesc;
    private String complement;
    private String completeName;
    private String email;
    private String phone;

    /**
     * Each argument is stored as given, with no check for null or empty values.
     */
    public FacturacionInfoParam(String documentIdentity, String documentIdentityTypeId, String documentIdentityTypeDesc, String complement, String completeName, String email, String phone) {
        this.documentIdentity = documentIdentity;
        this.documentIdentityTypeId = documentIdentityTypeId;
        this.documentIdentityTypeDesc = documentIdentityTypeDesc;
        this.complement = complement;
        this.completeName = completeName;
        this.email = email;
        this.phone = phone;
    }
}
