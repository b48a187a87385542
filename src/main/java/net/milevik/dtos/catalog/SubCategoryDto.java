/*
 * Holds a sub-category's title, collection handle and filter tag and carries them across Android
 * Parcels as three strings. writeToParcel and the Parcel constructor must list titulo, handle and
 * tag in the same sequence, or the values end up in the wrong fields.
 */
package net.milevik.dtos.catalog;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Sub-category of a CategoryDto: its title, the collection handle and the tag that filters it.
 */
public class SubCategoryDto implements Parcelable {
    private String titulo;
    private String handle;
    private String tag;

    public SubCategoryDto() {
    }

    /**
     * Sets only the title; handle and tag stay null, and writeString carries those nulls through
     * the Parcel unchanged.
     */
    public SubCategoryDto(String titulo) {
        this.titulo = titulo;
    }

    protected SubCategoryDto(Parcel in) {
        titulo = in.readString();
        handle = in.readString();
        tag = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(titulo);
        dest.writeString(handle);
        dest.writeString(tag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SubCategoryDto> CREATOR = new Creator<SubCategoryDto>() {
        @Override
        public SubCategoryDto createFromParcel(Parcel in) {
            return new SubCategoryDto(in);
        }

        @Override
        public SubCategoryDto[] newArray(int size) {
            return new SubCategoryDto[size];
        }
    };

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getHandle() {
        return handle;
    }

    public void setHandle(String handle) {
        this.handle = handle;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
