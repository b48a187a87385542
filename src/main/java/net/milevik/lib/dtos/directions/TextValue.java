/*
 * Pairs a display text with a long value and carries both across Android Parcels. The class has a
 * text setter but no value setter, so the value is set here by the parcel constructor or stays 0.
 * Reading and writing the parcel use the same order: text, then value.
 */
package net.milevik.lib.dtos.directions;

import android.os.Parcel;
import android.os.Parcelable;

public class TextValue implements Parcelable {
    private String text;
    private long value;
    public TextValue() {
    }

    public long getValue() {
        return value;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public final static Parcelable.Creator<TextValue> CREATOR = new Parcelable.Creator<TextValue>() {
        @Override
        public TextValue createFromParcel(Parcel parcel) {
            return new TextValue(parcel);
        }

        @Override
        public TextValue[] newArray(int size) {
            return new TextValue[size];
        }
    };

    /**
     * The order string then long must match writeToParcel.
     */
    protected TextValue(final Parcel parcel) {
        super();
        this.text = parcel.readString();
        this.value = parcel.readLong();
    }

    public void writeToParcel(final Parcel parcel, final int mask) {
        parcel.writeString(this.text);
        parcel.writeLong(this.value);
    }

    public int describeContents() {
        return 0;
    }
}
