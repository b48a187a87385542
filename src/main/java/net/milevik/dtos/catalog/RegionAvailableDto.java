/*
 * Holds an available count for a city and moves it across Android Parcels as one string followed
 * by one long. The Parcel constructor reads them back in that same order.
 */
package net.milevik.dtos.catalog;

import android.os.Parcel;
import android.os.Parcelable;

public class RegionAvailableDto implements Parcelable {
    private String ciudad;
    private long available;

    public String getCiudad() {
        return ciudad;
    }

    public void setCiudad(String ciudad) {
        this.ciudad = ciudad;
    }

    public long getAvailable() {
        return available;
    }

    public void setAvailable(long available) {
        this.available = available;
    }

    public RegionAvailableDto() { }

    /**
     * Reads ciudad before available to mirror writeToParcel; swapping the two reads would take
     * each value from the wrong position in the parcel.
     */
    protected RegionAvailableDto(Parcel in) {
        ciudad = in.readString();
        available = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ciudad);
        dest.writeLong(available);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RegionAvailableDto> CREATOR = new Creator<RegionAvailableDto>() {
        @Override
        public RegionAvailableDto createFromParcel(Parcel in) {
            return new RegionAvailableDto(in);
        }

        @Override
        public RegionAvailableDto[] newArray(int size) {
            return new RegionAvailableDto[size];
        }
    };
}
