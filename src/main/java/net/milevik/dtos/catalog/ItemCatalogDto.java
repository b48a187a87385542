/*
 * Carries one product's detail-screen data and moves it to and from an Android Parcel.
 * writeToParcel and the protected Parcel constructor form one contract: adding, removing or
 * reordering a field means changing both at the same place, or every later field is read from the
 * wrong bytes. The three nested lists go through writeTypedList, so their element classes must
 * expose a CREATOR, which the constructor hands to createTypedArrayList. Apart from
 * productoSustituto the fields have only getters, so in this class's code they are filled only by
 * that constructor.
 */
package net.milevik.dtos.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Full product as shown in the detail screen: the list fields plus campaign, stock and
 * information fields. buyXGetY is a key into the general setting's buy-X-get-Y campaigns (null
 * when none applies).
 */
public class ItemCatalogDto implements Parcelable {
    private String id;
    private String variantId;
    private String handle;
    private String title;
    private String description;
    private String imageUrl;
    private List<String> tags;
    /**
     * Boxed so that an absent price stays null instead of turning into 0.0; writeToParcel marks it
     * with a presence byte.
     */
    private Double price;
    private Double compareAtPrice;
    private String buyXGetY;
    private String unidadMedidad;
    private String articuloFlag;
    private String composicion;
    private String condicionConservacion;
    private String distribuidor;
    private String marcaEcommerce;
    private String paisOrigen;
    private String registroSanitario;
    /**
     * A primitive boolean, so it travels as a single byte 1 or 0 and, unlike the presence-byte
     * fields, has no null state.
     */
    private boolean ventaOnline;
    private List<LocationAvailableDto> locationAvailable;
    private List<RegionAvailableDto> regionAvailable;
    private List<ProductoSustitutoDto> productoSustituto;

    public ItemCatalogDto() {
    }

    /**
     * Reads in the order writeToParcel writes: the strings, the two Doubles behind presence
     * bytes, the info strings, the flag byte and the three typed lists.
     */
    protected ItemCatalogDto(Parcel in) {
        id = in.readString();
        variantId = in.readString();
        handle = in.readString();
        title = in.readString();
        description = in.readString();
        imageUrl = in.readString();
        // Reads the list written by writeStringList; a null tags list comes back as null rather
        // than as an empty list.
        tags = in.createStringArrayList();
        // Presence byte for price: 0 means null and no double follows, and any other value means
        // the next double is the price.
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
        buyXGetY = in.readString();
        unidadMedidad = in.readString();
        articuloFlag = in.readString();
        composicion = in.readString();
        condicionConservacion = in.readString();
        distribuidor = in.readString();
        marcaEcommerce = in.readString();
        paisOrigen = in.readString();
        registroSanitario = in.readString();
        // Any non-zero byte counts as true; writeToParcel writes only 1 or 0.
        ventaOnline = in.readByte() != 0;
        // Each typed list needs its element's CREATOR to rebuild the items, and the three lists
        // must be read in the order writeTypedList wrote them.
        locationAvailable = in.createTypedArrayList(LocationAvailableDto.CREATOR);
        regionAvailable = in.createTypedArrayList(RegionAvailableDto.CREATOR);
        productoSustituto = in.createTypedArrayList(ProductoSustitutoDto.CREATOR);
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
        // Example: a price of 12.5 writes byte 1 and then 12.5, while a null price writes only
        // byte 0. This is why the reader checks the byte before it calls readDouble.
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
        dest.writeString(buyXGetY);
        dest.writeString(unidadMedidad);
        dest.writeString(articuloFlag);
        dest.writeString(composicion);
        dest.writeString(condicionConservacion);
        dest.writeString(distribuidor);
        dest.writeString(marcaEcommerce);
        dest.writeString(paisOrigen);
        dest.writeString(registroSanitario);
        dest.writeByte((byte) (ventaOnline ? 1 : 0));
        // writeTypedList writes each element through that element's own writeToParcel, so a change
        // to LocationAvailableDto's parcel layout also changes the bytes written here.
        dest.writeTypedList(locationAvailable);
        dest.writeTypedList(regionAvailable);
        dest.writeTypedList(productoSustituto);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ItemCatalogDto> CREATOR = new Creator<ItemCatalogDto>() {
        @Override
        public ItemCatalogDto createFromParcel(Parcel in) {
            return new ItemCatalogDto(in);
        }

        @Override
        public ItemCatalogDto[] newArray(int size) {
            return new ItemCatalogDto[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getVariantId() {
        return variantId;
    }

    public String getHandle() {
        return handle;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<String> getTags() {
        return tags;
    }

    public Double getPrice() {
        return price;
    }

    public Double getCompareAtPrice() {
        return compareAtPrice;
    }

    public String getBuyXGetY() {
        return buyXGetY;
    }

    public String getUnidadMedidad() {
        return unidadMedidad;
    }

    public String getArticuloFlag() {
        return articuloFlag;
    }

    public String getComposicion() {
        return composicion;
    }

    public String getCondicionConservacion() {
        return condicionConservacion;
    }

    public String getDistribuidor() {
        return distribuidor;
    }

    public String getMarcaEcommerce() {
        return marcaEcommerce;
    }

    public String getPaisOrigen() {
        return paisOrigen;
    }

    public String getRegistroSanitario() {
        return registroSanitario;
    }

    public boolean isVentaOnline() {
        return ventaOnline;
    }

    public List<LocationAvailableDto> getLocationAvailable() {
        return locationAvailable;
    }

    public List<RegionAvailableDto> getRegionAvailable() {
        return regionAvailable;
    }

    public List<ProductoSustitutoDto> getProductoSustituto() {
        return productoSustituto;
    }

    /**
     * The only list with a setter, so callers can replace the substitute products after the object
     * is built or unparcelled; the list is stored as given, not copied.
     */
    public void setProductoSustituto(List<ProductoSustitutoDto> productoSustituto) {
        this.productoSustituto = productoSustituto;
    }
}
