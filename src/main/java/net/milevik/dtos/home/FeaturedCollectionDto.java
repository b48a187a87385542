/*
 * Holds a collection handle and an item count for one featured-collection section as an Android
 * Parcelable. writeToParcel and the protected constructor serialize the two fields in matching
 * order, and CREATOR rebuilds instances from a Parcel.
 */
package net.milevik.dtos.home;

import android.os.Parcel;
import android.os.Parcelable;

public class FeaturedCollectionDto implements Parcelable {

    private String CollectionHandle;
    /**
     * Stays 0 until it is set or read from a Parcel. No range is enforced.
     */
    private int itemPerSection;

    public FeaturedCollectionDto() {
    }

    /**
     * Reads the handle string and then the int, the same order writeToParcel writes them.
     */
    protected FeaturedCollectionDto(Parcel in) {
        CollectionHandle = in.readString();
        itemPerSection = in.readInt();
    }

    public static final Creator<FeaturedCollectionDto> CREATOR = new Creator<FeaturedCollectionDto>() {
        @Override
        public FeaturedCollectionDto createFromParcel(Parcel in) {
            return new FeaturedCollectionDto(in);
        }

        @Override
        public FeaturedCollectionDto[] newArray(int size) {
            return new FeaturedCollectionDto[size];
        }
    };

    public String getCollectionHandle() {
        return CollectionHandle;
    }

    public void setCollectionHandle(String collectionHandle) {
        CollectionHandle = collectionHandle;
    }

    public int getItemPerSection() {
        return itemPerSection;
    }

    public void setItemPerSection(int itemPerSection) {
        this.itemPerSection = itemPerSection;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the string before the int. Changing this order without changing the constructor would
     * misread the Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(CollectionHandle);
        dest.writeInt(itemPerSection);
    }
}
