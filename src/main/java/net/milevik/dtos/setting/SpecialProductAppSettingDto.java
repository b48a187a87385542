/*
 * Makes a tag-to-legend setting passable in an Intent or Bundle. writeToParcel writes tag, title
 * and content as strings, and the Parcel constructor, used by CREATOR, reads them back in that
 * order.
 */
package net.milevik.dtos.setting;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Legend shown after an order when a cart product carries tag.
 */
public class SpecialProductAppSettingDto implements Parcelable {
    private String tag;
    private String title;
    private String content;

    public SpecialProductAppSettingDto() {
    }

    /**
     * Reads in writeToParcel's order; a null string written there comes back as null.
     */
    protected SpecialProductAppSettingDto(Parcel in) {
        tag = in.readString();
        title = in.readString();
        content = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tag);
        dest.writeString(title);
        dest.writeString(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this field by name to rebuild the object from a parcel.
     */
    public static final Creator<SpecialProductAppSettingDto> CREATOR = new Creator<SpecialProductAppSettingDto>() {
        @Override
        public SpecialProductAppSettingDto createFromParcel(Parcel in) {
            return new SpecialProductAppSettingDto(in);
        }

        @Override
        public SpecialProductAppSettingDto[] newArray(int size) {
            return new SpecialProductAppSettingDto[size];
        }
    };

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
