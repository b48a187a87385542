/*
 * Holds a customer's delivery address together with an optional nested map point, and moves both
 * across Android Parcels. The outer writeToParcel writes the scalar fields and then passes latLng
 * to writeParcelable, which embeds the nested LatLngDto's own layout. The outer constructor reads
 * that point back with readParcelable. Only phone and the default flag have setters; the other
 * fields have getters only.
 */
package net.milevik.dtos.customer.address;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Delivery address of the customer. last_name holds the alias (e.g. "Casa"), address2 the
 * reference, city the city code. id 0 means a new address. latLng is null when the address has no
 * map point.
 */
public class CustomerAddressDto implements Parcelable {
    /**
     * A primitive long carried with writeLong and readLong, so an unset id reads back as 0 and
     * never as null.
     */
    private long id;
    private String last_name;
    private String address1;
    private String address2;
    private String phone;
    private String city;
    private boolean isDefault;
    private LatLngDto latLng;

    public CustomerAddressDto() {
    }

    /**
     * Reads in the order writeToParcel writes; latLng comes last as a nullable Parcelable.
     */
    protected CustomerAddressDto(Parcel in) {
        id = in.readLong();
        last_name = in.readString();
        address1 = in.readString();
        address2 = in.readString();
        phone = in.readString();
        city = in.readString();
        isDefault = in.readByte() != 0;
        // The class loader lets readParcelable find LatLngDto's CREATOR; a null point written by
        // writeParcelable reads back as null.
        latLng = in.readParcelable(LatLngDto.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(last_name);
        dest.writeString(address1);
        dest.writeString(address2);
        dest.writeString(phone);
        dest.writeString(city);
        dest.writeByte((byte) (isDefault ? 1 : 0));
        // Passes the caller's flags down, so the nested point is written under the same Parcel
        // flags as this address.
        dest.writeParcelable(latLng, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CustomerAddressDto> CREATOR = new Creator<CustomerAddressDto>() {
        @Override
        public CustomerAddressDto createFromParcel(Parcel in) {
            return new CustomerAddressDto(in);
        }

        @Override
        public CustomerAddressDto[] newArray(int size) {
            return new CustomerAddressDto[size];
        }
    };

    public long getId() {
        return id;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCity() {
        return city;
    }

    public boolean isDefault() {
        return isDefault;
    }

    /**
     * Named setDefault because the field is isDefault; the getter isDefault reads the same flag.
     */
    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public LatLngDto getLatLng() {
        return latLng;
    }

    /**
     * Map point of an address; latitud and longitud may be null, zoom is the map zoom it was
     * picked at.
     */
    public static class LatLngDto implements Parcelable {
        /**
         * Boxed so that a missing coordinate stays null; each coordinate is guarded by its own
         * presence byte in the Parcel.
         */
        private Double latitud;
        private Double longitud;
        /**
         * A primitive int written last, after both coordinate blocks; an unset zoom is 0.
         */
        private int zoom;

        public LatLngDto() {
        }

        protected LatLngDto(Parcel in) {
            // Example: latitud -12.05 with longitud null is read as byte 1, -12.05, byte 0, then
            // the zoom int. The reader must check each byte before it reads a double.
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
            zoom = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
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
            dest.writeInt(zoom);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<LatLngDto> CREATOR = new Creator<LatLngDto>() {
            @Override
            public LatLngDto createFromParcel(Parcel in) {
                return new LatLngDto(in);
            }

            @Override
            public LatLngDto[] newArray(int size) {
                return new LatLngDto[size];
            }
        };

        public Double getLatitud() {
            return latitud;
        }

        public Double getLongitud() {
            return longitud;
        }

        public int getZoom() {
            return zoom;
        }
    }
}
