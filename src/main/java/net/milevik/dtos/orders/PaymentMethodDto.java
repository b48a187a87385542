/*
 * Represents one payment method for an order: code, description, a bank-required flag, a
 * finish-order title, a key list, selection state, and the first and last card-number fragments.
 * It is a selectable item through ISelecteableData's isSelected/setSelected, a Parcelable for
 * passing between components, and an ObjectBox entity whose PaymentMethodDto_ metadata and
 * PaymentMethodDtoCursor persist the same fields. toString returns the description, so any text
 * rendering of the object shows it.
 */
package net.milevik.dtos.orders;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import net.milevik.lib.utilities.interfaces.ISelecteableData;

public class PaymentMethodDto implements ISelecteableData {
    /**
     * Stays 0 until a store put assigns an id, which PaymentMethodDtoCursor writes back through
     * setId.
     */
    private long id;
    private String code;
    private String descript;
    private boolean selected;
    private boolean bankRequired;
    private String finishOrderTitle;
    private List<String> keys;
    private String cardNumberFirst;
    private String cardNumberLast;

    public PaymentMethodDto() {
    }

    /**
     * Leaves id at 0 and keys null; getKeys still returns an empty list in that case.
     */
    public PaymentMethodDto(String code, String descript, boolean bankRequired, boolean selected) {
        this.code = code;
        this.descript = descript;
        this.bankRequired = bankRequired;
        this.selected = selected;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescript() {
        return descript;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Returns the same field as isBankRequired.
     */
    public boolean getBankRequired() {
        return bankRequired;
    }

    public void setBankRequired(boolean bankRequired) {
        this.bankRequired = bankRequired;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isBankRequired() {
        return bankRequired;
    }

    public String getFinishOrderTitle() {
        return finishOrderTitle;
    }

    public void setFinishOrderTitle(String finishOrderTitle) {
        this.finishOrderTitle = finishOrderTitle;
    }

    /**
     * Never returns null. With no list stored, each call returns a new empty list that is not
     * kept, so items added to it are lost; setKeys is how a list gets attached.
     */
    public List<String> getKeys() {
        return keys == null ? new ArrayList<>() : keys;
    }

    public void setKeys(List<String> keys) {
        this.keys = keys;
    }

    public void setCardNumberFirst(String cardNumberFirst) {
        this.cardNumberFirst = cardNumberFirst;
    }

    public void setCardNumberLast(String cardNumberLast) {
        this.cardNumberLast = cardNumberLast;
    }

    public String getCardNumberFirst() {
        return cardNumberFirst;
    }

    public String getCardNumberLast() {
        return cardNumberLast;
    }

    @Override
    public String toString() {
        return this.descript;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in write order, which differs from declaration order: selected comes after keys, and
     * booleans arrive as bytes where any non-zero value means true.
     */
    protected PaymentMethodDto(Parcel in) {
        id = in.readLong();
        code = in.readString();
        descript = in.readString();
        bankRequired = in.readByte() != 0;
        finishOrderTitle = in.readString();
        // Pairs with writeStringList; a null list written there is read back as null, not empty.
        keys = in.createStringArrayList();
        selected = in.readByte() != 0;
        cardNumberFirst = in.readString();
        cardNumberLast = in.readString();
    }

    public static final Parcelable.Creator<PaymentMethodDto> CREATOR = new Parcelable.Creator<PaymentMethodDto>() {
        @Override
        public PaymentMethodDto createFromParcel(Parcel in) {
            return new PaymentMethodDto(in);
        }

        @Override
        public PaymentMethodDto[] newArray(int size) {
            return new PaymentMethodDto[size];
        }
    };

    /**
     * Booleans go out as 1 or 0 bytes, which the Parcel constructor turns back with != 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(code);
        dest.writeString(descript);
        dest.writeByte((byte) (bankRequired ? 1 : 0));
        dest.writeString(finishOrderTitle);
        dest.writeStringList(keys);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(cardNumberFirst);
        dest.writeString(cardNumberLast);
    }
}
