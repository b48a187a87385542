/*
 * Holds a shopping cart: customer and shipping choice, payment and bank details, a delivery
 * record, a list of CartDetailDto lines and the money totals derived from them. calcAmounts works
 * the totals out by rewriting each line's subtotal and total, summing them, and combining the sum
 * with the shipping price and either a general discount or the summed line discounts. addDetail
 * inserts or replaces a line by item handle and then recalculates, which clears any general
 * discount and discount labels. The cart is a Parcelable whose Parcel constructor reads fields in
 * the same order writeToParcel writes them.
 */
package net.milevik.dtos.cart;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import net.milevik.dtos.orders.CustomerNitNombreDto;
import net.milevik.dtos.orders.ShippingRatesDto;
import net.milevik.lib.utilities.Utils;

public class CartDto implements Parcelable {
    private CustomerNitNombreDto customerNitNombre;
    private ShippingRatesDto shippingRate;
    private boolean paymentRequireBank;
    private String bankCode;
    private String bankDescription;
    private String cardNumberFirst;
    private String cardNumberLast;
    /**
     * Starts as an empty record so getDelivery is non-null on a new cart; the Parcel constructor
     * replaces it with whatever was written.
     */
    private CartDeliveryDto delivery = new CartDeliveryDto();
    private double subtotal;
    /**
     * Sum of each line's price times quantity after its line discount, worked out by calcAmounts.
     */
    private double subtotalWithoutLinealDiscount;
    private double total;
    private double totalWithoutDelivery;
    private String paymentGatewayCode;
    /**
     * Sum of line discounts, but only while generalDiscount is 0; calcAmounts sets it to 0
     * otherwise, so the two kinds never both reduce the total.
     */
    private double discountLineAmount;
    private double generalDiscount;
    private String discountTitle;
    private String discountType;
    private boolean goToCheckout;
    private String flags;
    private String discountCode;

    /**
     * Starts empty so the sums and lookups work before any line is added.
     */
    private List<CartDetailDto> detail = new ArrayList<>(0);

    public CartDto(){
    }

    /**
     * Must read in the same order and types as writeToParcel, since a Parcel carries no field
     * names.
     */
    protected CartDto(Parcel in) {
        customerNitNombre = in.readParcelable(CustomerNitNombreDto.class.getClassLoader());
        shippingRate = in.readParcelable(ShippingRatesDto.class.getClassLoader());
        bankCode = in.readString();
        bankDescription = in.readString();
        cardNumberFirst = in.readString();
        cardNumberLast = in.readString();
        delivery = in.readParcelable(CartDeliveryDto.class.getClassLoader());
        subtotal = in.readDouble();
        subtotalWithoutLinealDiscount = in.readDouble();
        total = in.readDouble();
        totalWithoutDelivery = in.readDouble();
        paymentGatewayCode = in.readString();
        // Booleans travel as one byte, 1 or 0, and any non-zero byte reads back as true.
        paymentRequireBank = in.readByte() != 0;
        discountLineAmount = in.readDouble();
        generalDiscount = in.readDouble();
        discountTitle = in.readString();
        discountType = in.readString();
        goToCheckout = in.readByte() != 0;
        flags = in.readString();
        discountCode = in.readString();
        // Rebuilds each line through CartDetailDto.CREATOR, pairing with writeTypedList in
        // writeToParcel.
        detail = in.createTypedArrayList(CartDetailDto.CREATOR);
    }

    public static final Creator<CartDto> CREATOR = new Creator<CartDto>() {
        @Override
        public CartDto createFromParcel(Parcel in) {
            return new CartDto(in);
        }

        @Override
        public CartDto[] newArray(int size) {
            return new CartDto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(customerNitNombre, flags);
        dest.writeParcelable(shippingRate, flags);
        dest.writeString(bankCode);
        dest.writeString(bankDescription);
        dest.writeString(cardNumberFirst);
        dest.writeString(cardNumberLast);
        dest.writeParcelable(delivery, flags);
        dest.writeDouble(subtotal);
        dest.writeDouble(subtotalWithoutLinealDiscount);
        dest.writeDouble(total);
        dest.writeDouble(totalWithoutDelivery);
        dest.writeString(paymentGatewayCode);
        dest.writeByte((byte) (paymentRequireBank ? 1 : 0));
        dest.writeDouble(discountLineAmount);
        dest.writeDouble(generalDiscount);
        dest.writeString(discountTitle);
        dest.writeString(discountType);
        dest.writeByte((byte) (goToCheckout ? 1 : 0));
        // The parameter named flags hides the field, so this.flags is needed to write the cart's
        // own string.
        dest.writeString(this.flags);
        dest.writeString(discountCode);
        dest.writeTypedList(detail);
    }

    public CustomerNitNombreDto getCustomerNitNombre() {
        return customerNitNombre;
    }

    public void setShippingRate(ShippingRatesDto shippingRate) {
        this.shippingRate = shippingRate;
    }

    public ShippingRatesDto getShippingRate() {
        return shippingRate;
    }

    public void setCustomerNitNombre(CustomerNitNombreDto customerNitNombre) {
        this.customerNitNombre = customerNitNombre;
    }

    public boolean isPaymentRequireBank() {
        return paymentRequireBank;
    }

    public void setPaymentRequireBank(boolean paymentRequireBank) {
        this.paymentRequireBank = paymentRequireBank;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankDescription() {
        return bankDescription;
    }

    public void setBankDescription(String bankDescription) {
        this.bankDescription = bankDescription;
    }

    public CartDeliveryDto getDelivery() {
        return delivery;
    }

    public void setDelivery(CartDeliveryDto delivery) {
        this.delivery = delivery;
    }

    public String getPaymentGatewayCode() {
        return paymentGatewayCode;
    }

    public void setPaymentGatewayCode(String paymentGatewayCode) {
        this.paymentGatewayCode = paymentGatewayCode;
    }

    public double getDiscountLineAmount() {
        return discountLineAmount;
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

    public List<CartDetailDto> getDetail() {
        return detail;
    }

    public void setDetail(List<CartDetailDto> detail) {
        this.detail = detail;
    }

    /**
     * Matches lines on their catalog item's handle; itemHandle must be non-null, since equals is
     * called on it, and each line needs a non-null catalog item.
     */
    public CartDetailDto getDetail(String itemHandle, CartDetailDto defaultValue){
        return Utils.find(detail,
                itemHandle,
                (d, h) -> itemHandle.equals(d.getItemCatalog().getHandle()),
                defaultValue);
    }

    /**
     * Resets the general discount and its title and type before totalling.
     */
    public void calcAmounts(){
        calcAmounts(true);
    }

    /**
     * Works on the list passed in rather than the field. Example: lines at 10 x 2 with line
     * discount 3 and 5 x 1 with none, shipping 4 and no general discount give subtotal 25,
     * subtotalWithoutLinealDiscount 22, discountLineAmount 3, totalWithoutDelivery 22 and total
     * 26; with generalDiscount 5 kept, discountLineAmount becomes 0, totalWithoutDelivery 20 and
     * total 24.
     */
    public void calcAmounts(List<CartDetailDto> detail, boolean resetDiscounts){
        if(resetDiscounts) {
            generalDiscount = 0;
            setDiscountTitle(null);
            setDiscountType(null);
        }

        // Writes each line's subtotal and total from its catalog price as a side effect while
        // summing, so lines are brought up to date even if their own setters were bypassed.
        subtotal = Utils.sumDouble(detail, d ->{
            d.setSubtotal(d.getItemCatalog().getPrice() * d.getQuantity());
            d.setTotal(d.getSubtotal() - d.getDiscountAmout());

            return d.getSubtotal();
        });

        subtotalWithoutLinealDiscount = Utils.sumDouble(detail, d ->
                (d.getItemCatalog().getPrice() * d.getQuantity()) - d.getDiscountAmout());

        // The line discounts are still inside subtotalWithoutLinealDiscount and each line's total,
        // only left out of the cart total.
        if(generalDiscount == 0)
            discountLineAmount = Utils.sumDouble(detail, CartDetailDto::getDiscountAmout);
        else
            discountLineAmount = 0d;

        // No shipping rate chosen means no delivery charge.
        double shippingPrice = shippingRate != null ? shippingRate.getPrice() : 0;
        totalWithoutDelivery = subtotal - generalDiscount - discountLineAmount;
        total = subtotal + shippingPrice - generalDiscount - discountLineAmount;
    }

    public void calcAmounts(boolean resetDiscounts){
        calcAmounts(detail, resetDiscounts);
    }

    /**
     * Returned as a double because quantities are doubles and can be fractional.
     */
    public double itemsCount() {
        return Utils.sumDouble(detail, CartDetailDto::getQuantity);
    }

    /**
     * Replaces any line whose handle matches the new one, keeping its position, or appends it
     * otherwise, and returns true only when a replacement happened.
     */
    public boolean addDetail(CartDetailDto detailItem){
        List<CartDetailDto> details = new ArrayList<>(0);
        boolean exists = false;

        for(CartDetailDto det : detail) {
            if (det.getItemCatalog().getHandle().equals(detailItem.getItemCatalog().getHandle())) {
                details.add(detailItem);
                exists = true;
            } else
                details.add(det);
        }

        if(!exists)
            details.add(detailItem);

        // The field now points at a fresh list, so a list obtained earlier from getDetail no
        // longer reflects the cart.
        detail = details;
        // Recalculating this way resets the general discount, so applying one again is up to the
        // caller.
        calcAmounts();

        return exists;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public void setSubtotalWithoutLinealDiscount(double subtotalWithoutLinealDiscount) {
        this.subtotalWithoutLinealDiscount = subtotalWithoutLinealDiscount;
    }

    public double getSubtotalWithoutLinealDiscount() {
        return subtotalWithoutLinealDiscount;
    }

    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    public double getTotal() {
        return total;
    }

    public double getTotalWithoutDelivery() {
        return totalWithoutDelivery;
    }

    public void setTotalWithoutDelivery(double totalWithoutDelivery) {
        this.totalWithoutDelivery = totalWithoutDelivery;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public boolean isGoToCheckout() {
        return goToCheckout;
    }

    public void setGoToCheckout(boolean goToCheckout) {
        this.goToCheckout = goToCheckout;
    }

    /**
     * One past the current line count: a cart with 3 lines yields 4.
     */
    public int getNextDetailIndex() {
        return getDetail().size() + 1;
    }

    public String getFlags() {
        return flags;
    }

    public void setFlags(String flags) {
        this.flags = flags;
    }

    public void setCardNumberLast(String cardNumberLast) {
        this.cardNumberLast = cardNumberLast;
    }

    public void setCardNumberFirst(String cardNumberFirst) {
        this.cardNumberFirst = cardNumberFirst;
    }

    public String getCardNumberLast() {
        return cardNumberLast;
    }

    public String getCardNumberFirst() {
        return cardNumberFirst;
    }

    public double getGeneralDiscount() {
        return generalDiscount;
    }

    public void setGeneralDiscount(double generalDiscount) {
        this.generalDiscount = generalDiscount;
    }

    public String getDiscountCode() {
        return discountCode;
    }

    public void setDiscountCode(String discountCode) {
        this.discountCode = discountCode;
    }
}
