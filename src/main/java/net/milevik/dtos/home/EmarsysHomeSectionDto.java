/*
 * Holds an item count and a logic string for one home section as an Android Parcelable. It has no
 * public constructor, so code outside its package and subclasses obtains instances through CREATOR
 * from a Parcel.
 */
package net.milevik.dtos.home;

import android.os.Parcel;
import android.os.Parcelable;

public class EmarsysHomeSectionDto implements Parcelable {

    private int ItemPerSection;
    private String Logic;

    /**
     * Reads the int before the string, mirroring writeToParcel. Swapping the two reads would
     * misparse the stream.
     */
    protected EmarsysHomeSectionDto(Parcel in) {
        ItemPerSection = in.readInt();
        Logic = in.readString();
    }

    public static final Creator<EmarsysHomeSectionDto> CREATOR = new Creator<EmarsysHomeSectionDto>() {
        @Override
        public EmarsysHomeSectionDto createFromParcel(Parcel in) {
            return new EmarsysHomeSectionDto(in);
        }

        @Override
        public EmarsysHomeSectionDto[] newArray(int size) {
            return new EmarsysHomeSectionDto[size];
        }
    };

    /**
     * Writes ItemPerSection first and Logic second, and the parcel constructor depends on that
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ItemPerSection);
        dest.writeString(Logic);
    }

    public int getItemPerSection() {
        return ItemPerSection;
    }

    public void setItemPerSection(int itemPerSection) {
        ItemPerSection = itemPerSection;
    }

    public String getLogic() {
        return Logic;
    }

    public void setLogic(String logic) {
        Logic = logic;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
