/*
 * Holds a collection's image, handle, title and a Requesting flag as an Android Parcelable.
 * writeToParcel and the protected constructor form a matched pair that serializes the four fields
 * in a fixed order. CREATOR rebuilds instances from that stream.
 */
package net.milevik.dtos.home;

import android.os.Parcel;
import android.os.Parcelable;

public class CollectionListDetailDto implements Parcelable {

    private String Imagen;
    private String CollectionHandle;
    private String CollectionTitle;
    private boolean Requesting;

    public CollectionListDetailDto() {
    }

    /**
     * Must read the fields in exactly the order writeToParcel writes them: Imagen,
     * CollectionHandle, CollectionTitle, then Requesting. The three strings share one type, so any
     * mismatch swaps values without failing.
     */
    protected CollectionListDetailDto(Parcel in) {
        Imagen = in.readString();
        CollectionHandle = in.readString();
        CollectionTitle = in.readString();
        // The flag travels as a single byte, and any nonzero byte reads back as true.
        Requesting = in.readByte() != 0;
    }

    /**
     * Android looks up this public static field by name to rebuild instances from a Parcel.
     */
    public static final Creator<CollectionListDetailDto> CREATOR = new Creator<CollectionListDetailDto>() {
        @Override
        public CollectionListDetailDto createFromParcel(Parcel in) {
            return new CollectionListDetailDto(in);
        }

        @Override
        public CollectionListDetailDto[] newArray(int size) {
            return new CollectionListDetailDto[size];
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

    public String getCollectionTitle() {
        return CollectionTitle;
    }

    public void setCollectionTitle(String collectionTitle) {
        CollectionTitle = collectionTitle;
    }

    public boolean getRequesting() {
        return Requesting;
    }

    public void setRequesting(boolean requesting) {
        Requesting = requesting;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(Imagen);
        dest.writeString(CollectionHandle);
        dest.writeString(CollectionTitle);
        // Writes 1 for true and 0 for false, which the parcel constructor maps back through its !=
        // 0 test.
        dest.writeByte((byte) (Requesting ? 1 : 0));
    }
}
