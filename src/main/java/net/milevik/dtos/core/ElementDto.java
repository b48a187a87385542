/*
 * Represents a selectable entry with an id, a description, an extra value and a selected flag, and
 * moves it across Android Parcels. The parcel holds the three strings in the order id, descript,
 * otherValue, then selected as one byte. The Parcel constructor mirrors writeToParcel step for
 * step.
 */
package net.milevik.dtos.core;

import android.os.Parcel;
import android.os.Parcelable;

public class ElementDto implements Parcelable {
    private String id;
    private String descript;
    private String otherValue;
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescript() {
        return descript;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public ElementDto() { }

    /**
     * Arguments arrive as id, descript, otherValue, selected. The fields are assigned in a
     * different order, but only the argument order matters to callers.
     */
    public ElementDto(String id, String descript, String otherValue, boolean selected) {
        this.id = id;
        this.descript = descript;
        this.selected = selected;
        this.otherValue = otherValue;
    }

    /**
     * Leaves selected false, the Java default for a boolean field.
     */
    public ElementDto(String id, String descript, String otherValue) {
        this.id = id;
        this.descript = descript;
        this.otherValue = otherValue;
    }

    protected ElementDto(Parcel in) {
        id = in.readString();
        descript = in.readString();
        otherValue = in.readString();
        selected = in.readByte() != 0;
    }

    public String getOtherValue() {
        return otherValue;
    }

    public void setOtherValue(String otherValue) {
        this.otherValue = otherValue;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(descript);
        dest.writeString(otherValue);
        // Stores the flag as byte 1 or 0; reading treats any nonzero byte as true.
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ElementDto> CREATOR = new Creator<ElementDto>() {
        @Override
        public ElementDto createFromParcel(Parcel in) {
            return new ElementDto(in);
        }

        @Override
        public ElementDto[] newArray(int size) {
            return new ElementDto[size];
        }
    };
}
