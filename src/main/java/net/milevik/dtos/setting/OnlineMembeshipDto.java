/*
 * Holds a key, an item tag, an enabled flag, a label and a list of payment strings, and can be
 * sent between Android components as a Parcelable. writeToParcel and the protected Parcel
 * constructor handle the five fields in one fixed order, with the flag as a single byte. Any field
 * added must therefore be written and read at the same position on both sides. Android calls
 * CREATOR to rebuild instances.
 */
package net.milevik.dtos.setting;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OnlineMembeshipDto implements Parcelable {
    private String key;
    private String itemTag;
    private boolean enabled;
    private String label;
    private List<String> payments;

    public OnlineMembeshipDto(){

    }

    protected OnlineMembeshipDto(Parcel in) {
        key = in.readString();
        itemTag = in.readString();
        // The flag travels as one byte, 1 or 0, and any nonzero byte reads back as true.
        enabled = in.readByte() != 0;
        label = in.readString();
        // Builds a new ArrayList from the parcel, so the rebuilt object does not share the
        // sender's list; a null list written by writeStringList comes back as null.
        payments = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(itemTag);
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeString(label);
        dest.writeStringList(payments);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OnlineMembeshipDto> CREATOR = new Creator<OnlineMembeshipDto>() {
        @Override
        public OnlineMembeshipDto createFromParcel(Parcel in) {
            return new OnlineMembeshipDto(in);
        }

        @Override
        public OnlineMembeshipDto[] newArray(int size) {
            return new OnlineMembeshipDto[size];
        }
    };

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getItemTag() {
        return itemTag;
    }

    public void setItemTag(String itemTag) {
        this.itemTag = itemTag;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<String> getPayments() {
        return payments;
    }

    public void setPayments(List<String> payments) {
        this.payments = payments;
    }
}
