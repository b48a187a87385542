/*
 * Records an available quantity at one location, together with its identifiers, name and city, and
 * moves the record across Android Parcels. The Parcel constructor reads the four strings and then
 * the long in the same order that writeToParcel writes them. Changing one side without the other
 * shifts every later field.
 */
package net.milevik.dtos.catalog;

import android.os.Parcel;
import android.os.Parcelable;

public class LocationAvailableDto implements Parcelable {
    private String locationId;
    private String keyBodega;
    private String nombreBodega;
    private String ciudad;
    /**
     * Written with writeLong and read with readLong, so the count keeps its full 64-bit range
     * across the parcel.
     */
    private long available;

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getKeyBodega() {
        return keyBodega;
    }

    public void setKeyBodega(String keyBodega) {
        this.keyBodega = keyBodega;
    }

    public String getNombreBodega() {
        return nombreBodega;
    }

    public void setNombreBodega(String nombreBodega) {
        this.nombreBodega = nombreBodega;
    }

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

    /**
     * Leaves the strings null and available at 0 until the setters are called.
     */
    public LocationAvailableDto() { }

    protected LocationAvailableDto(Parcel in) {
        locationId = in.readString();
        keyBodega = in.readString();
        nombreBodega = in.readString();
        ciudad = in.readString();
        available = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(locationId);
        dest.writeString(keyBodega);
        dest.writeString(nombreBodega);
        dest.writeString(ciudad);
        dest.writeLong(available);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel; newArray only
     * allocates an array of nulls.
     */
    public static final Creator<LocationAvailableDto> CREATOR = new Creator<LocationAvailableDto>() {
        @Override
        public LocationAvailableDto createFromParcel(Parcel in) {
            return new LocationAvailableDto(in);
        }

        @Override
        public LocationAvailableDto[] newArray(int size) {
            return new LocationAvailableDto[size];
        }
    };
}
