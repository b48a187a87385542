/*
 * Holds one cart line: a catalog item, an optional full item record, a position index, a quantity
 * that starts at 1, and money amounts where total is subtotal minus the line discount. The value
 * constructors, setQuantity and setDiscountAmout keep subtotal and total in step, while the plain
 * setters for subtotal and total store whatever they are given. The line crosses Android component
 * boundaries as a Parcelable, and the Parcel constructor reads fields in exactly the order
 * writeToParcel writes them.
 */
package net.milevik.dtos.cart;

import android.os.Parcel;
import android.os.Parcelable;

import net.milevik.dtos.catalog.ItemCatalogDto;
import net.milevik.dtos.catalog.ItemCatalogListDto;

public class CartDetailDto implements Parcelable {
    private ItemCatalogListDto itemCatalog;
    private ItemCatalogDto itemComplete;
    private int index;
    /**
     * Starts at 1, so a line built from just an index and an item counts as one unit, though its
     * subtotal and total stay 0 until something such as CartDto.calcAmounts recomputes them.
     */
    private double quantity = 1d;
    private double subtotal;
    private double total;
    /**
     * Line-level discount; subtracting it from subtotal gives total.
     */
    private double discountAmout;
    private String discountTitle;
    private String discountType;
    private String buyXGetY;

    /**
     * Sets no amounts and leaves itemComplete null, so a later setQuantity will not recompute
     * subtotal or total until itemComplete is set.
     */
    public CartDetailDto(int index, ItemCatalogListDto item){
        this.itemCatalog = item;
        this.index = index;
    }

    /**
     * Reads must match writeToParcel field for field and type for type; one out of order would
     * shift every later value.
     */
    protected CartDetailDto(Parcel in) {
        itemCatalog = in.readParcelable(ItemCatalogListDto.class.getClassLoader());
        itemComplete = in.readParcelable(ItemCatalogDto.class.getClassLoader());
        index = in.readInt();
        quantity = in.readDouble();
        subtotal = in.readDouble();
        total = in.readDouble();
        discountAmout = in.readDouble();
        discountTitle = in.readString();
        discountType = in.readString();
        buyXGetY = in.readString();
    }

    public static final Creator<CartDetailDto> CREATOR = new Creator<CartDetailDto>() {
        @Override
        public CartDetailDto createFromParcel(Parcel in) {
            return new CartDetailDto(in);
        }

        @Override
        public CartDetailDto[] newArray(int size) {
            return new CartDetailDto[size];
        }
    };

    /**
     * Shares the source's item objects rather than cloning them, and derives subtotal and total
     * from quantity and the catalog item's price instead of copying them; a null itemCatalog in
     * the source throws NullPointerException.
     */
    public CartDetailDto(CartDetailDto detail){
        this.itemCatalog = detail.getItemCatalog();
        this.itemComplete = detail.getItemComplete();
        this.index = detail.getIndex();
        this.quantity = detail.getQuantity();
        this.discountAmout = detail.getDiscountAmout();
        this.discountTitle = detail.getDiscountTitle();
        this.discountType = detail.getDiscountType();
        // For example, quantity 3 at price 2.50 gives subtotal 7.50, and a discount of 1 gives
        // total 6.50.
        subtotal = quantity * itemCatalog.getPrice();
        this.total = subtotal - discountAmout;
    }

    /**
     * itemCatalog must be non-null because its price is read at once to derive subtotal and total.
     */
    public CartDetailDto(ItemCatalogListDto itemCatalog,
                         ItemCatalogDto itemComplete,
                         int index, double quantity,
                         double discountAmout,
                         String discountTitle,
                         String discountType){
        this.itemCatalog = itemCatalog;
        this.itemComplete = itemComplete;
        this.index = index;
        this.quantity = quantity;
        this.discountAmout = discountAmout;
        this.discountTitle = discountTitle;
        this.discountType = discountType;

        subtotal = quantity * itemCatalog.getPrice();
        this.total = subtotal - discountAmout;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(itemCatalog, flags);
        dest.writeParcelable(itemComplete, flags);
        dest.writeInt(index);
        dest.writeDouble(quantity);
        dest.writeDouble(subtotal);
        dest.writeDouble(total);
        dest.writeDouble(discountAmout);
        dest.writeString(discountTitle);
        dest.writeString(discountType);
        dest.writeString(buyXGetY);
    }

    public ItemCatalogListDto getItemCatalog() {
        return itemCatalog;
    }

    public void setItemCatalog(ItemCatalogListDto itemCatalog) {
        this.itemCatalog = itemCatalog;
    }

    public double getQuantity() {
        return quantity;
    }

    /**
     * Recomputes only when itemComplete is set, and then uses itemComplete's price; otherwise
     * subtotal and total keep their old values.
     */
    public void setQuantity(double quantity) {
        this.quantity = quantity;

        if(itemComplete != null) {
            subtotal = quantity * itemComplete.getPrice();
            this.total = subtotal - discountAmout;
        }
    }

    public double getSubtotal() {
        return subtotal;
    }

    /**
     * Does not touch total, so total drifts from subtotal minus discount until something
     * recomputes it.
     */
    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getDiscountAmout() {
        return discountAmout;
    }

    /**
     * Re-derives total from the current subtotal: subtotal 10 and discount 2 give total 8.
     */
    public void setDiscountAmout(double discountAmout) {
        this.discountAmout = discountAmout;
        this.total = subtotal - discountAmout;
    }

    public String getDiscountTitle() {
        return discountTitle;
    }

    public void setDiscountTitle(String discountTitle) {
        this.discountTitle = discountTitle;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public ItemCatalogDto getItemComplete() {
        return itemComplete;
    }

    public void setItemComplete(ItemCatalogDto itemComplete) {
        this.itemComplete = itemComplete;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getBuyXGetY() {
        return buyXGetY;
    }

    public void setBuyXGetY(String buyXGetY) {
        this.buyXGetY = buyXGetY;
    }
}
