/*
 * Describes a menu category with seven text attributes and an optional list of subcategories, and
 * moves it across Android Parcels. getSubmenuStr joins the subcategory titles into one
 * comma-separated string. The parcel holds the seven strings in a fixed order, then a presence
 * byte, then the list only when that byte is 1. The Parcel constructor reads in exactly this
 * order, so adding a field needs matching changes in both places.
 */
package net.milevik.dtos.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CategoryDto implements Parcelable {
    private String titulo;
    private String icono;
    private String url;
    private String id;
    private String handle;
    private String tag;
    private String type;
    private List<SubCategoryDto> submenu;

    public String getTitulo() { return titulo; }

    public void setTitulo(String titulo) { this.titulo = titulo; }

    public String getIcono() { return icono; }

    public void setIcono(String icono) { this.icono = icono; }

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getHandle() { return handle; }

    public void setHandle(String handle) { this.handle = handle; }

    public String getTag() { return tag; }

    public void setTag(String tag) { this.tag = tag; }

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }

    public List<SubCategoryDto> getSubmenu() { return submenu; }

    public void setSubmenu(List<SubCategoryDto> submenu) { this.submenu = submenu; }

    /**
     * Sets only handle and titulo; every other field, including submenu, starts as null.
     */
    public CategoryDto(String hand, String titulo) {
        this.handle = hand;
        this.titulo = titulo;
    }

    /**
     * Puts a separator before every title but the first, so titles "A", "B", "C" give "A, B, C". A
     * null or empty submenu gives an empty string, and a null title is appended as "null" by
     * StringBuilder.
     */
    public String getSubmenuStr() {
        StringBuilder strColl = new StringBuilder();
        int idx = 0;
        if (submenu != null) {
            for (SubCategoryDto subCategoryDto : submenu) {
                if (idx > 0) {
                    strColl.append(", ");
                }
                strColl.append(subCategoryDto.getTitulo());
                idx++;
            }
        }
        return strColl.toString();
    }

    /**
     * Leaves every field null; values are then supplied through the setters.
     */
    public CategoryDto() { }

    protected CategoryDto(Parcel in) {
        titulo = in.readString();
        icono = in.readString();
        url = in.readString();
        id = in.readString();
        handle = in.readString();
        tag = in.readString();
        type = in.readString();
        // A byte of 1 means writeToParcel wrote a list next; any other value leaves submenu null,
        // so a null list and an empty list stay distinct after the round trip.
        byte tmpSubmenu = in.readByte();
        if (tmpSubmenu == 1) {
            submenu = new ArrayList<>();
            // readList is given SubCategoryDto's class loader so it can rebuild the elements.
            in.readList(submenu, SubCategoryDto.class.getClassLoader());
        } else {
            submenu = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(titulo);
        dest.writeString(icono);
        dest.writeString(url);
        dest.writeString(id);
        dest.writeString(handle);
        dest.writeString(tag);
        dest.writeString(type);
        // Presence flag, followed by the list only when it is set
        if (submenu == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(submenu);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CategoryDto> CREATOR = new Creator<CategoryDto>() {
        @Override
        public CategoryDto createFromParcel(Parcel in) {
            return new CategoryDto(in);
        }

        @Override
        public CategoryDto[] newArray(int size) {
            return new CategoryDto[size];
        }
    };
}
