/*
 * Holds a single menu handle string as an Android Parcelable. writeToParcel writes that one
 * string, and CREATOR rebuilds the object from it through the protected constructor.
 */
package net.milevik.dtos.home;

import android.os.Parcel;
import android.os.Parcelable;

public class MenuHandleDto implements Parcelable {

    private String MenuHandle;

    public MenuHandleDto() {
    }

    /**
     * Reads the one string that writeToParcel writes.
     */
    protected MenuHandleDto(Parcel in) {
        MenuHandle = in.readString();
    }

    /**
     * Android looks up this public static field by name to rebuild instances from a Parcel.
     */
    public static final Creator<MenuHandleDto> CREATOR = new Creator<MenuHandleDto>() {
        @Override
        public MenuHandleDto createFromParcel(Parcel in) {
            return new MenuHandleDto(in);
        }

        @Override
        public MenuHandleDto[] newArray(int size) {
            return new MenuHandleDto[size];
        }
    };

    public String getMenuHandle() {
        return MenuHandle;
    }

    public void setMenuHandle(String menuHandle) {
        MenuHandle = menuHandle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(MenuHandle);
    }
}
