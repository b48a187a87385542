/*
 * Holds one shipping rate: its id, name, price, shipping zone and an optional minimum and maximum
 * order subtotal. It moves between Android components as a Parcel. writeToParcel and the protected
 * Parcel constructor handle the fields in one shared order: id, name, price, zone id, minimum
 * subtotal, maximum subtotal. Each nullable field goes behind a presence byte.
 */
package net.milevik.dtos.orders;

import android.os.Parcel;
import android.os.Parcelable;

public class ShippingRatesDto implements Parcelable {
    /**
     * The id, the zone id and both subtotal bounds are boxed so that they can be absent. price is
     * a primitive and always holds a number, defaulting to 0.
     */
    private Long id;
    private String name;
    private double price;
    private Long shipping_zone_id;
    private Double min_order_subtotal;
    private Double max_order_subtotal;

    public ShippingRatesDto() {

    }


    /**
     * Must read in the write order. A Parcel has no field names, so a misplaced read corrupts
     * every later field.
     */
    protected ShippingRatesDto(Parcel in) {
        // A 0 byte means the value was null and nothing else follows for it. Otherwise the next
        // long or double is the value. For example, if id and the zone id are both null, the
        // parcel holds the byte 0, then the name, the price and another 0 before the subtotal
        // flags.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        name = in.readString();
        price = in.readDouble();
        if (in.readByte() == 0) {
            shipping_zone_id = null;
        } else {
            shipping_zone_id = in.readLong();
        }
        if (in.readByte() == 0) {
            min_order_subtotal = null;
        } else {
            min_order_subtotal = in.readDouble();
        }
        if (in.readByte() == 0) {
            max_order_subtotal = null;
        } else {
            max_order_subtotal = in.readDouble();
        }
    }

    /**
     * Android finds this field by name to rebuild instances. newArray returns an array whose slots
     * are all null.
     */
    public static final Creator<ShippingRatesDto> CREATOR = new Creator<ShippingRatesDto>() {
        @Override
        public ShippingRatesDto createFromParcel(Parcel in) {
            return new ShippingRatesDto(in);
        }

        @Override
        public ShippingRatesDto[] newArray(int size) {
            return new ShippingRatesDto[size];
        }
    };

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public Long getShipping_zone_id() {
        return shipping_zone_id;
    }

    public void setShipping_zone_id(Long shipping_zone_id) {
        this.shipping_zone_id = shipping_zone_id;
    }

    public Double getMin_order_subtotal() {
        return min_order_subtotal;
    }

    public void setMin_order_subtotal(Double min_order_subtotal) {
        this.min_order_subtotal = min_order_subtotal;
    }

    public Double getMax_order_subtotal() {
        return max_order_subtotal;
    }

    public void setMax_order_subtotal(Double max_order_subtotal) {
        this.max_order_subtotal = max_order_subtotal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (id == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(id);
        }
        parcel.writeString(name);
        // price is written without a flag because a primitive double is never null.
        parcel.writeDouble(price);
        if (shipping_zone_id == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(shipping_zone_id);
        }
        if (min_order_subtotal == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(min_order_subtotal);
        }
        if (max_order_subtotal == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(max_order_subtotal);
        }
    }
}
