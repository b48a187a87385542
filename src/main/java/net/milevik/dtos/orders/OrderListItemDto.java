/*
 * Packs a whole order into a Parcel and rebuilds it, so it can be put in an Intent or Bundle; the
 * order includes its lines, shipping address, invoice and delivery order. writeToParcel and the
 * Parcel constructor walk the fields in the same order. Strings and primitives are written
 * directly, createDate and pendingPay go through bytes, and the nested objects use the parcelable
 * support of OrderItemDetailDto, CustomerAddressDto, OrderDto and OrdenEntregaDto. A new field
 * must be added at the same position in both methods, or every later read shifts.
 */
package net.milevik.dtos.orders;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

import net.milevik.dtos.customer.address.CustomerAddressDto;

/**
 * An order of the customer as listed in the history and tracking screens. The amounts are strings
 * as sent by the server (they may use a decimal comma). invoice and ordenEntrega are null until the
 * order is invoiced or handed to delivery.
 */
public class OrderListItemDto implements Parcelable {
    private long id;
    private String name;
    private Date createDate;
    private String itemsCount;
    private String totalPrice;
    private String subTotalPrice;
    private String totalDiscounts;
    private String financialStatus;
    private String fulfillmentStatus;
    private String fulfillmentStatusDesc;
    private String fulfillmentStatusColor;
    private boolean pendingPay;
    private String formaPago;
    private String codigoActivacionFilmity;
    private List<String> urls;
    private List<OrderItemDetailDto> detail;
    private CustomerAddressDto shippingAddress;
    private OrderDto invoice;
    private OrdenEntregaDto ordenEntrega;

    public OrderListItemDto() {
    }

    /**
     * Reads in the order writeToParcel writes. createDate travels as epoch millis behind a
     * presence byte.
     */
    protected OrderListItemDto(Parcel in) {
        id = in.readLong();
        name = in.readString();
        createDate = in.readByte() == 0 ? null : new Date(in.readLong());
        itemsCount = in.readString();
        totalPrice = in.readString();
        subTotalPrice = in.readString();
        totalDiscounts = in.readString();
        financialStatus = in.readString();
        fulfillmentStatus = in.readString();
        fulfillmentStatusDesc = in.readString();
        fulfillmentStatusColor = in.readString();
        // A boolean is stored as one byte, 1 for true, and any non-zero byte reads back as true.
        pendingPay = in.readByte() != 0;
        formaPago = in.readString();
        codigoActivacionFilmity = in.readString();
        // createStringArrayList undoes writeStringList, which writes a length of -1 for a null
        // list, so a null urls comes back null rather than empty.
        urls = in.createStringArrayList();
        // A typed list carries no class names, so the element CREATOR is passed here. It must
        // match the element type given to writeTypedList.
        detail = in.createTypedArrayList(OrderItemDetailDto.CREATOR);
        // writeParcelable stores the concrete class name (or a null marker) before the object, and
        // readParcelable uses this class loader to find that class. So a null address, invoice or
        // ordenEntrega reads back as null.
        shippingAddress = in.readParcelable(CustomerAddressDto.class.getClassLoader());
        invoice = in.readParcelable(OrderDto.class.getClassLoader());
        ordenEntrega = in.readParcelable(OrdenEntregaDto.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        // A null date is written as the single byte 0 with no millis after it, which matches the
        // constructor's presence check.
        if (createDate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(createDate.getTime());
        }
        dest.writeString(itemsCount);
        dest.writeString(totalPrice);
        dest.writeString(subTotalPrice);
        dest.writeString(totalDiscounts);
        dest.writeString(financialStatus);
        dest.writeString(fulfillmentStatus);
        dest.writeString(fulfillmentStatusDesc);
        dest.writeString(fulfillmentStatusColor);
        dest.writeByte((byte) (pendingPay ? 1 : 0));
        dest.writeString(formaPago);
        dest.writeString(codigoActivacionFilmity);
        dest.writeStringList(urls);
        dest.writeTypedList(detail);
        dest.writeParcelable(shippingAddress, flags);
        dest.writeParcelable(invoice, flags);
        dest.writeParcelable(ordenEntrega, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderListItemDto> CREATOR = new Creator<OrderListItemDto>() {
        @Override
        public OrderListItemDto createFromParcel(Parcel in) {
            return new OrderListItemDto(in);
        }

        @Override
        public OrderListItemDto[] newArray(int size) {
            return new OrderListItemDto[size];
        }
    };

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public String getItemsCount() {
        return itemsCount;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getSubTotalPrice() {
        return subTotalPrice;
    }

    public String getTotalDiscounts() {
        return totalDiscounts;
    }

    public String getFinancialStatus() {
        return financialStatus;
    }

    public String getFulfillmentStatus() {
        return fulfillmentStatus;
    }

    public String getFulfillmentStatusDesc() {
        return fulfillmentStatusDesc;
    }

    public String getFulfillmentStatusColor() {
        return fulfillmentStatusColor;
    }

    public boolean isPendingPay() {
        return pendingPay;
    }

    public String getFormaPago() {
        return formaPago;
    }

    public String getCodigoActivacionFilmity() {
        return codigoActivacionFilmity;
    }

    public List<String> getUrls() {
        return urls;
    }

    public List<OrderItemDetailDto> getDetail() {
        return detail;
    }

    public CustomerAddressDto getShippingAddress() {
        return shippingAddress;
    }

    public OrderDto getInvoice() {
        return invoice;
    }

    public OrdenEntregaDto getOrdenEntrega() {
        return ordenEntrega;
    }
}
