package net.milevik.dtos.cart;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Delivery part of the cart. It carries no data yet; it only has to travel inside CartDto's
 * Parcel.
 */
public class CartDeliveryDto implements Parcelable {

    public CartDeliveryDto() {
    }

    protected CartDeliveryDto(Parcel in) {
    }

    /**
     * Writes nothing and the Parcel constructor reads nothing; a field added later must be written
     * here and read there, in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CartDeliveryDto> CREATOR = new Creator<CartDeliveryDto>() {
        @Override
        public CartDeliveryDto createFromParcel(Parcel in) {
            return new CartDeliveryDto(in);
        }

        @Override
        public CartDeliveryDto[] newArray(int size) {
            return new CartDeliveryDto[size];
        }
    };
}
