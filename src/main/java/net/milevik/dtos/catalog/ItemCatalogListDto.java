/*
 * Holds a product's list-view data and carries it across Android Parcels. It can be built empty,
 * from a handle alone, or from all ten values. Every field has a getter and a setter, so a
 * handle-only placeholder can be completed one field at a time. writeToParcel and the Parcel
 * constructor keep the same order: six strings, the tag list, then price, compareAtPrice and
 * available, with each nullable value guarded by a presence byte.
 */
package net.milevik.dtos.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Product as shown in lists. id and variantId are numeric strings; compareAtPrice is null when the
 * product has no previous price, available is null when the source does not say. An item built from a handle only (id null) is a placeholder that
 * the lists fill in later.
 */
public class ItemCatalogListDto implements Parcelable {
    private String id;
    private String variantId;
    private String handle;
    private String title;
    private String description;
    private String imageUrl;
    private List<String> tags;
    private Double price;
    private Double compareAtPrice;
    private Boolean available;

    public ItemCatalogListDto() {
    }

    /**
     * Leaves every field except handle null, so such a placeholder parcels as null strings, a null
     * tag list and three 0 presence bytes.
     */
    public ItemCatalogListDto(String handle) {
        this.handle = handle;
    }

    /**
     * The parameter order differs from the field order: tags and imageUrl come before title and
     * description. Callers passing arguments by position must follow this signature, not the
     * Parcel layout.
     */
    public ItemCatalogListDto(String id, String variantId, String handle, List<String> tags, String imageUrl, String title, String description, Double price, Double compareAtPrice, Boolean available) {
        this.id = id;
        this.variantId = variantId;
        this.handle = handle;
        this.tags = tags;
        this.imageUrl = imageUrl;
        this.title = title;
        this.description = description;
        this.price = price;
        this.compareAtPrice = compareAtPrice;
        this.available = available;
    }

    /**
     * Reads in the order writeToParcel writes; each Double and the Boolean has a presence byte
     * before its value.
     */
    protected ItemCatalogListDto(Parcel in) {
        id = in.readString();
        variantId = in.readString();
        handle = in.readString();
        title = in.readString();
        description = in.readString();
        imageUrl = in.readString();
        tags = in.createStringArrayList();
        if (in.readByte() == 0) {
            price = null;
        } else {
            price = in.readDouble();
        }
        if (in.readByte() == 0) {
            compareAtPrice = null;
        } else {
            compareAtPrice = in.readDouble();
        }
        // When set, available takes two bytes: a presence byte, then 1 or 0 for its value. A lone
        // 0 byte means null.
        if (in.readByte() == 0) {
            available = null;
        } else {
            available = in.readByte() != 0;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(variantId);
        dest.writeString(handle);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(imageUrl);
        dest.writeStringList(tags);
        if (price == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(price);
        }
        if (compareAtPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(compareAtPrice);
        }
        // Example: available false writes bytes 1 and then 0, while available null writes only 0,
        // and the reader maps that back to null rather than false.
        if (available == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeByte((byte) (available ? 1 : 0));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR sends unparceling to the protected constructor, and newArray lets the framework
     * build typed arrays of this class.
     */
    public static final Creator<ItemCatalogListDto> CREATOR = new Creator<ItemCatalogListDto>() {
        @Override
        public ItemCatalogListDto createFromParcel(Parcel in) {
            return new ItemCatalogListDto(in);
        }

        @Override
        public ItemCatalogListDto[] newArray(int size) {
            return new ItemCatalogListDto[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVariantId() {
        return variantId;
    }

    public void setVariantId(String variantId) {
        this.variantId = variantId;
    }

    public String getHandle() {
        return handle;
    }

    public void setHandle(String handle) {
        this.handle = handle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getCompareAtPrice() {
        return compareAtPrice;
    }

    public void setCompareAtPrice(Double compareAtPrice) {
        this.compareAtPrice = compareAtPrice;
    }

    /**
     * Returns the boxed value as stored, so using it directly as a boolean throws a
     * NullPointerException when the source left it null.
     */
    public Boolean isAvailable() {
        return available;
    }

    public void setAvailable(Boolean available) {
        this.available = available;
    }
}
