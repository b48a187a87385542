/*
 * Plain holder for the fields of a QR-related response: a public id, transaction, amount, gloss,
 * point of sale, cashier, lifespan, branch office, message, phone number, timestamps, hash and
 * status. It has no logic, validation or parcel support, and each field is read or written only
 * through its own getter and setter pair.
 */
package net.milevik.dtos.orders;

public class QrTesabizResponse {
    /**
     * Field names start with a capital letter. The setters assign them without using this, which
     * works only because every parameter name is lowercase and so never shadows the field.
     */
    private String IdPublic;
    private String Transaction;
    /**
     * Stored as a double with no rounding or currency handling in this class.
     */
    private double Amount;
    private String Gloss;
    private String Pos;
    private String Cashier;
    /**
     * A plain int whose unit is not fixed by this class.
     */
    private int Lifespan;
    private String BranchOffice;
    private String Message;
    /**
     * Kept as a raw string. Neither Updated nor Created is parsed into a date here.
     */
    private String Updated;
    private String Hash;
    private String PhoneNumber;
    private String Created;
    /**
     * An int code that this class stores without interpreting.
     */
    private int Status;

    public String getIdPublic() {
        return IdPublic;
    }

    public void setIdPublic(String idPublic) {
        IdPublic = idPublic;
    }

    public String getTransaction() {
        return Transaction;
    }

    public void setTransaction(String transaction) {
        Transaction = transaction;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public String getGloss() {
        return Gloss;
    }

    public void setGloss(String gloss) {
        Gloss = gloss;
    }

    public String getPos() {
        return Pos;
    }

    public void setPos(String pos) {
        Pos = pos;
    }

    public String getCashier() {
        return Cashier;
    }

    public void setCashier(String cashier) {
        Cashier = cashier;
    }

    public int getLifespan() {
        return Lifespan;
    }

    public void setLifespan(int lifespan) {
        Lifespan = lifespan;
    }

    public String getBranchOffice() {
        return BranchOffice;
    }

    public void setBranchOffice(String branchOffice) {
        BranchOffice = branchOffice;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public String getCreated() {
        return Created;
    }

    public void setCreated(String created) {
        Created = created;
    }

    public String getUpdated() {
        return Updated;
    }

    public void setUpdated(String updated) {
        Updated = updated;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getHash() {
        return Hash;
    }

    public void setHash(String hash) {
        Hash = hash;
    }
}
