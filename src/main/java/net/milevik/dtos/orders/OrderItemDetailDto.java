/*
 * Moves one order line between Android components as a Parcelable. writeToParcel writes the two
 * strings and then the three nullable Doubles, and CREATOR rebuilds the object through the
 * protected Parcel constructor, which must read the fields in exactly that order. Each Double goes
 * through writeDouble, so a null travels as a marker byte instead of failing on unboxing. Only
 * getters are shown, so this class gives no way to change an instance once it is built.
 */
package net.milevik.dtos.orders;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A line of an order: product title and image, quantity, subtotal and total discount of the line.
 */
public class OrderItemDetailDto implements Parcelable {
    private String productTitle;
    private String productImageUrl;
    private Double cantidad;
    private Double subTotalAmount;
    private Double totalDiscount;

    public OrderItemDetailDto() {
    }

    /**
     * Reads in the order writeToParcel writes; each Double has a presence byte before its value.
     */
    protected OrderItemDetailDto(Parcel in) {
        productTitle = in.readString();
        productImageUrl = in.readString();
        cantidad = in.readByte() == 0 ? null : in.readDouble();
        subTotalAmount = in.readByte() == 0 ? null : in.readDouble();
        totalDiscount = in.readByte() == 0 ? null : in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productTitle);
        dest.writeString(productImageUrl);
        writeDouble(dest, cantidad);
        writeDouble(dest, subTotalAmount);
        writeDouble(dest, totalDiscount);
    }

    /**
     * Writes byte 0 alone for null, or byte 1 followed by the value. The constructor's readByte()
     * == 0 test mirrors this: a null cantidad uses up one byte, and the next read lands on
     * subTotalAmount's marker.
     */
    private static void writeDouble(Parcel dest, Double value) {
        if (value == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(value);
        }
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderItemDetailDto> CREATOR = new Creator<OrderItemDetailDto>() {
        @Override
        public OrderItemDetailDto createFromParcel(Parcel in) {
            return new OrderItemDetailDto(in);
        }

        @Override
        public OrderItemDetailDto[] newArray(int size) {
            return new OrderItemDetailDto[size];
        }
    };

    public String getProductTitle() {
        return productTitle;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public Double getCantidad() {
        return cantidad;
    }

    public Double getSubTotalAmount() {
        return subTotalAmount;
    }

    public Double getTotalDiscount() {
        return totalDiscount;
    }
}
