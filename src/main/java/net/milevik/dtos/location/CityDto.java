/*
 * Holds a city's code, name and optional centre coordinates and carries them across Android
 * Parcels. Both coordinates are boxed and each travels behind its own presence byte, so a city
 * made with the two-argument constructor keeps null coordinates through a parcel round trip.
 */
package net.milevik.dtos.location;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * City with its code (as used by addresses, stock regions and shipping rates), name and centre.
 * A city built from a code alone has no coordinates.
 */
public class CityDto implements Parcelable {
    private String code;
    private String description;
    private Double latitud;
    private Double longitud;

    public CityDto() {
    }

    /**
     * Leaves latitud and longitud null, so writeToParcel writes two 0 bytes for them, and callers
     * must check the getters for null before unboxing.
     */
    public CityDto(String code, String description) {
        this.code = code;
        this.description = description;
    }

    protected CityDto(Parcel in) {
        code = in.readString();
        description = in.readString();
        // A 0 byte means no latitude was written; reading a double anyway would consume longitud's
        // presence byte and shift everything after it.
        if (in.readByte() == 0) {
            latitud = null;
        } else {
            latitud = in.readDouble();
        }
        if (in.readByte() == 0) {
            longitud = null;
        } else {
            longitud = in.readDouble();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(description);
        if (latitud == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(latitud);
        }
        if (longitud == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(longitud);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CityDto> CREATOR = new Creator<CityDto>() {
        @Override
        public CityDto createFromParcel(Parcel in) {
            return new CityDto(in);
        }

        @Override
        public CityDto[] newArray(int size) {
            return new CityDto[size];
        }
    };

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public Double getLatitud() {
        return latitud;
    }

    public Double getLongitud() {
        return longitud;
    }
}
