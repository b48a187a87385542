/*
 * Holds a customer's identity document, its type id and description, a complement, full name,
 * email, phone and a noInvoice flag, and passes them between Android components as a Parcelable.
 * There is no empty constructor, so objects come only from the eight-argument constructor or from
 * CREATOR rebuilding them from a parcel. writeToParcel and the Parcel constructor share one fixed
 * order that starts with the noInvoice byte. That order differs from the constructor's argument
 * order.
 */
package net.milevik.dtos.orders;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerNitNombreDto implements Parcelable {
    private boolean noInvoice;
    private String documentIdentity;
    private int documentIdentityTypeId;
    private String complement;
    private String completeName;
    private String email;
    private String phone;
    private String documentIdentityTypeDesc;

    /**
     * Argument order differs from field order: the type description comes third, right after the
     * type id, and noInvoice comes last. documentIdentity, complement, completeName, email and
     * phone are all Strings, so swapping two of them at a call site compiles without error.
     */
    public CustomerNitNombreDto(String documentIdentity, int documentIdentityTypeId, String documentIdentityTypeDesc, String complement, String completeName, String email, String phone, boolean noInvoice) {
        this.documentIdentity = documentIdentity;
        this.documentIdentityTypeId = documentIdentityTypeId;
        this.complement = complement;
        this.completeName = completeName;
        this.email = email;
        this.phone = phone;
        this.documentIdentityTypeDesc = documentIdentityTypeDesc;
        this.noInvoice = noInvoice;
    }

    /**
     * Reads in write order: noInvoice as a byte, then documentIdentity, the int type id,
     * complement, completeName, email, phone and finally the type description.
     */
    protected CustomerNitNombreDto(Parcel in) {
        // Any non-zero byte reads as true; writeToParcel writes only 1 or 0.
        noInvoice = in.readByte() != 0;
        documentIdentity = in.readString();
        documentIdentityTypeId = in.readInt();
        complement = in.readString();
        completeName = in.readString();
        email = in.readString();
        phone = in.readString();
        documentIdentityTypeDesc = in.readString();
    }

    public static final Creator<CustomerNitNombreDto> CREATOR = new Creator<CustomerNitNombreDto>() {
        @Override
        public CustomerNitNombreDto createFromParcel(Parcel in) {
            return new CustomerNitNombreDto(in);
        }

        @Override
        public CustomerNitNombreDto[] newArray(int size) {
            return new CustomerNitNombreDto[size];
        }
    };

    public boolean isNoInvoice() {
        return noInvoice;
    }

    public void setNoInvoice(boolean noInvoice) {
        this.noInvoice = noInvoice;
    }

    public String getDocumentIdentity() {
        return documentIdentity;
    }

    public void setDocumentIdentity(String documentIdentity) {
        this.documentIdentity = documentIdentity;
    }

    public int getDocumentIdentityTypeId() {
        return documentIdentityTypeId;
    }

    public void setDocumentIdentityTypeId(int documentIdentityTypeId) {
        this.documentIdentityTypeId = documentIdentityTypeId;
    }

    public String getComplement() {
        return complement;
    }

    public void setComplement(String complement) {
        this.complement = complement;
    }

    public String getCompleteName() {
        return completeName;
    }

    public void setCompleteName(String completeName) {
        this.completeName = completeName;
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

    public String getDocumentIdentityTypeDesc() {
        return documentIdentityTypeDesc;
    }

    public void setDocumentIdentityTypeDesc(String documentIdentityTypeDesc) {
        this.documentIdentityTypeDesc = documentIdentityTypeDesc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added here must be read at the same position in the Parcel constructor, or every
     * later value shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (noInvoice ? 1 : 0));
        dest.writeString(documentIdentity);
        dest.writeInt(documentIdentityTypeId);
        dest.writeString(complement);
        dest.writeString(completeName);
        dest.writeString(email);
        dest.writeString(phone);
        dest.writeString(documentIdentityTypeDesc);
    }
}
