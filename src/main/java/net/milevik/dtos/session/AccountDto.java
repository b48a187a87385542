/*
 * Holds one account's profile, fiscal billing details, external login identity and last payment
 * and bank choices as plain mutable fields with getters and setters. Most accessors read or write
 * a single field with no checks. Three getters derive values: getCompleteName joins the two name
 * fields, and the ERP client and group getters fall back to splitting erpMilevikId at index 2 when
 * their own field fails Utils.isNotNullEmpty. Because of that fallback, those two getters can
 * return a different value after only setErpMilevikId is called.
 */
package net.milevik.dtos.session;

import java.util.Date;

import net.milevik.lib.utilities.Utils;

/**
 * Account data held for the session. The ERP client and group ids can also be derived from
 * erpMilevikId when they are not set directly.
 */
public class AccountDto {
    private String customerId;
    private String erpClienteId;
    private String erpGrupoId;
    private String firstName;
    private String lastName;
    private Date fechaNacimiento;
    private String documentoIdentidad;
    private String email;
    private String phone;
    /**
     * Primitive boolean, so an account never filled from data reads as false rather than null.
     */
    private boolean verifiedEmail;
    private String tags;
    /**
     * Source string for both derived ERP getters: its characters at positions 0 and 1 give the
     * group id, and the rest gives the client id.
     */
    private String erpMilevikId;

    /**
     * Primitive int, so it reads as 0 until set; unlike the String fields it can never be null.
     */
    private int fiscalDocumentIdentityTypeId;
    private String fiscalDocumentIdentity;
    private String fiscalName;
    private String fiscalEmail;
    private String fiscalPhone;
    private String fiscalComplement;
    private String fiscalDigitCard;
    /**
     * Provider and id of an external login; both start null and are set independently, and nothing
     * here ties one to the other.
     */
    private String loginExternalProvider;
    private String loginExternalId;
    private String lastPaymentMethod;

    private String lastBankCode;
    private String lastBankDescript;


    public String getLoginExternalProvider() {
        return loginExternalProvider;
    }

    public void setLoginExternalProvider(String loginExternalProvider) {
        this.loginExternalProvider = loginExternalProvider;
    }

    public String getLoginExternalId() {
        return loginExternalId;
    }

    public void setLoginExternalId(String loginExternalId) {
        this.loginExternalId = loginExternalId;
    }

    public String getLastPaymentMethod() {
        return lastPaymentMethod;
    }

    public void setLastPaymentMethod(String lastPaymentMethod) {
        this.lastPaymentMethod = lastPaymentMethod;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getErpMilevikId() {
        return erpMilevikId;
    }

    public void setErpMilevikId(String erpMilevikId) {
        this.erpMilevikId = erpMilevikId;
    }

    /**
     * An explicit erpClienteId wins. Otherwise the client id is erpMilevikId without its first
     * two characters, so "AB123" gives "123". If both are null or empty, the stored value is
     * returned as it is. An erpMilevikId of one character makes substring(2) throw.
     */
    public String getErpClienteId() {
        if(Utils.isNotNullEmpty(erpClienteId))
            return erpClienteId;
        else if(Utils.isNotNullEmpty(erpMilevikId))
            return erpMilevikId.substring(2);
        else
            return erpClienteId;
    }

    /**
     * Storing an empty string here has no effect on reads once erpMilevikId is present, because
     * the getter skips any value that fails Utils.isNotNullEmpty and derives one instead.
     */
    public void setErpClienteId(String erpClienteId) {
        this.erpClienteId = erpClienteId;
    }


    /**
     * An explicit erpGrupoId wins. Otherwise the group id is the first two characters of
     * erpMilevikId, so "AB123" gives "AB". An erpMilevikId shorter than two characters makes
     * substring(0, 2) throw.
     */
    public String getErpGrupoId() {
        // Splits at the same index as getErpClienteId, so with neither explicit id set the two
        // results joined rebuild erpMilevikId: "AB123" gives "AB" and "123", and "AB" + "123" is
        // "AB123".
        if(Utils.isNotNullEmpty(erpGrupoId))
            return erpGrupoId;
        else if(Utils.isNotNullEmpty(erpMilevikId))
            return erpMilevikId.substring(0, 2);
        else
            return erpGrupoId;
    }

    public void setErpGrupoId(String erpGrupoId) {
        this.erpGrupoId = erpGrupoId;
    }

    public String getFirstName() {
        return firstName;
    }

    /**
     * Plain concatenation with one space and no null checks: firstName "Ana" with lastName null
     * gives "Ana null", and an empty lastName leaves a trailing space, "Ana ".
     */
    public String getCompleteName() {
        return firstName+" "+lastName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Returns the stored Date object itself, so a caller that changes it also changes this
     * account's value; the setter likewise keeps the caller's instance.
     */
    public Date getFechaNacimiento() {
        return fechaNacimiento;
    }

    public void setFechaNacimiento(Date fechaNacimiento) {
        this.fechaNacimiento = fechaNacimiento;
    }

    public String getDocumentoIdentidad() {
        return documentoIdentidad;
    }

    public String getFiscalComplement() {
        return fiscalComplement;
    }

    public void setFiscalComplement(String fiscalComplement) {
        this.fiscalComplement = fiscalComplement;
    }

    public void setDocumentoIdentidad(String documentoIdentidad) {
        this.documentoIdentidad = documentoIdentidad;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isVerifiedEmail() {
        return verifiedEmail;
    }

    public void setVerifiedEmail(boolean verifiedEmail) {
        this.verifiedEmail = verifiedEmail;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public int getFiscalDocumentIdentityTypeId() {
        return fiscalDocumentIdentityTypeId;
    }

    public void setFiscalDocumentIdentityTypeId(int fiscalDocumentIdentityTypeId) {
        // Any int is accepted; no range is checked.
        this.fiscalDocumentIdentityTypeId = fiscalDocumentIdentityTypeId;
    }

    public String getFiscalDocumentIdentity() {
        return fiscalDocumentIdentity;
    }

    public void setFiscalDocumentIdentity(String fiscalDocumentIdentity) {
        this.fiscalDocumentIdentity = fiscalDocumentIdentity;
    }

    public String getFiscalName() {
        return fiscalName;
    }

    public void setFiscalName(String fiscalName) {
        this.fiscalName = fiscalName;
    }

    public String getFiscalEmail() {
        return fiscalEmail;
    }

    public void setFiscalEmail(String fiscalEmail) {
        this.fiscalEmail = fiscalEmail;
    }

    public String getFiscalPhone() {
        return fiscalPhone;
    }

    public void setFiscalPhone(String fiscalPhone) {
        this.fiscalPhone = fiscalPhone;
    }

    public String getFiscalDigitCard() {
        return fiscalDigitCard;
    }

    public void setFiscalDigitCard(String fiscalDigitCard) {
        this.fiscalDigitCard = fiscalDigitCard;
    }

    public String getLastBankCode() {
        return lastBankCode;
    }

    public void setLastBankCode(String lastBankCode) {
        this.lastBankCode = lastBankCode;
    }

    public String getLastBankDescript() {
        return lastBankDescript;
    }

    public void setLastBankDescript(String lastBankDescript) {
        this.lastBankDescript = lastBankDescript;
    }
}
