/*
 * Holds a brand image and a collection handle as an Android Parcelable. It can be sent across
 * components by writing both strings to a Parcel and rebuilt later through CREATOR.
 */
package net.milevik.dtos.home;

import android.os.Parcel;
import android.os.Parcelable;

public class BrandListDetailDto implements Parcelable {

    private String Imagen;
    private String CollectionHandle;

    public BrandListDetailDto() {
    }

    /**
     * Reads Imagen and then CollectionHandle, the same order writeToParcel writes them. If one
     * order is changed without the other, the two strings come back swapped.
     */
    protected BrandListDetailDto(Parcel in) {
        Imagen = in.readString();
        CollectionHandle = in.readString();
    }

    /**
     * Android looks up this public static field by name to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<BrandListDetailDto> CREATOR = new Creator<BrandListDetailDto>() {
        @Override
        public BrandListDetailDto createFromParcel(Parcel in) {
            return new BrandListDetailDto(in);
        }

        @Override
        public BrandListDetailDto[] newArray(int size) {
            return new BrandListDetailDto[size];
        }
    };

    public String getImagen() {
        return Imagen;
    }

    public void setImagen(String imagen) {
        Imagen = imagen;
    }

    public String getCollectionHandle() {
        return CollectionHandle;
    }

    public void setCollectionHandle(String collectionHandle) {
        CollectionHandle = collectionHandle;
    }


    /**
     * Returns 0 because neither string field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(Imagen);
        dest.writeString(CollectionHandle);
    }
}
