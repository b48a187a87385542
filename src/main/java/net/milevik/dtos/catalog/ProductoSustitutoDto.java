/*
 * Carries a product id and a handle as a pair and moves them across Android Parcels. writeToParcel
 * writes id_product and then handle, and the Parcel constructor reads them back in that order.
 */
package net.milevik.dtos.catalog;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductoSustitutoDto implements Parcelable {
    private String id_product;

    public String getId_product() {
        return id_product;
    }

    public void setId_product(String id_product) {
        this.id_product = id_product;
    }

    public String getHandle() {
        return handle;
    }

    public void setHandle(String handle) {
        this.handle = handle;
    }

    /**
     * Declared after its accessors, but it is still parcelled second, after id_product.
     */
    private String handle;

    public ProductoSustitutoDto() { }

    protected ProductoSustitutoDto(Parcel in) {
        id_product = in.readString();
        handle = in.readString();
    }

    /**
     * Either string may be null; writeString and readString carry null through as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id_product);
        dest.writeString(handle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProductoSustitutoDto> CREATOR = new Creator<ProductoSustitutoDto>() {
        @Override
        public ProductoSustitutoDto createFromParcel(Parcel in) {
            return new ProductoSustitutoDto(in);
        }

        @Override
        public ProductoSustitutoDto[] newArray(int size) {
            return new ProductoSustitutoDto[size];
        }
    };
}
