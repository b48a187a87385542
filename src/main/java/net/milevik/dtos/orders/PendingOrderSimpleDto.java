/*
 * Carries one pending delivery order for a courier and moves it between Android components as a
 * Parcel. writeToParcel and the protected Parcel constructor must handle the same fields in the
 * same order. That order is id, name, status, the two nullable coordinates each behind a presence
 * byte, finish, the five minute values with the route margin first, then pendingPay. Android
 * rebuilds instances through CREATOR, which calls that constructor.
 */
package net.milevik.dtos.orders;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * Dto para los request de ordenes pendientes de entrega del repartidor
 */
public class PendingOrderSimpleDto implements Parcelable {

    private Date createDate;
    private long id;
    private String name;
    private String status;
    /**
     * Boxed so that a missing destination can be null. The parcel code writes a 0/1 byte before
     * each coordinate so that null survives the round trip.
     */
    private Double destLat;
    private Double destLng;
    /**
     * Five durations in minutes. The full constructor sets them, and they travel through the
     * parcel as plain doubles.
     */
    private double orderToCompleteMinutes;
    private double orderMargenToCompleteMinutes;
    private double orderBeforeToCompleteMinutes;
    private double orderAfterCompleteMinutes;
    private double orderMargenInRouteMinutes;
    /**
     * The full constructor never sets this field, so it stays false until setFinish is called. It
     * is stored in the parcel as one byte.
     */
    private boolean finish;
    private boolean pendingPay;

    /**
     * Leaves every field at its Java default (null, 0 or false) for code that fills the object
     * through setters.
     */
    public PendingOrderSimpleDto(){

    }

    /**
     * Sets every field except finish. The parameter order differs from the field order: pendingPay
     * comes right after the coordinates, so positional callers must follow this signature.
     */
    public PendingOrderSimpleDto(Date createDate, long id, String name, String status,
                                 Double destLat, Double destLng, boolean pendingPay,
                                 double orderToCompleteMinutes, double orderMargenToCompleteMinutes,
                                 double orderBeforeToCompleteMinutes, double orderAfterCompleteMinutes,
                                 double orderMargenInRouteMinutes) {
        this.createDate = createDate;
        this.id = id;
        this.pendingPay = pendingPay;
        this.name = name;
        this.status = status;
        this.destLat = destLat;
        this.destLng = destLng;
        this.orderToCompleteMinutes = orderToCompleteMinutes;
        this.orderMargenToCompleteMinutes = orderMargenToCompleteMinutes;
        this.orderBeforeToCompleteMinutes = orderBeforeToCompleteMinutes;
        this.orderMargenInRouteMinutes = orderMargenInRouteMinutes;
        this.orderAfterCompleteMinutes = orderAfterCompleteMinutes;
    }


    /**
     * A Parcel carries no field names, so values must be read in exactly the order writeToParcel
     * wrote them. Moving one read shifts every later value into the wrong field.
     */
    protected PendingOrderSimpleDto(Parcel in) {
        id = in.readLong();
        name = in.readString();
        status = in.readString();
        // A 0 byte means the latitude was null and no double follows. Any other byte means the
        // next double is the value. For example, a null destLat was written as the single byte 0,
        // so reading moves straight on to the longitude flag.
        if (in.readByte() == 0) {
            destLat = null;
        } else {
            destLat = in.readDouble();
        }
        if (in.readByte() == 0) {
            destLng = null;
        } else {
            destLng = in.readDouble();
        }
        // Any non-zero byte reads as true, which matches the 1 or 0 written for the flag.
        finish = in.readByte() != 0;
        orderToCompleteMinutes = in.readDouble();
        // The route margin is read second among the doubles, not in field order, because
        // writeToParcel writes it there.
        orderMargenInRouteMinutes = in.readDouble();
        orderMargenToCompleteMinutes= in.readDouble();
        orderBeforeToCompleteMinutes = in.readDouble();
        orderAfterCompleteMinutes = in.readDouble();
        pendingPay = in.readByte() != 0;
    }

    /**
     * Android looks up this static field by name when unparceling. newArray only allocates the
     * array and leaves every slot null.
     */
    public static final Creator<PendingOrderSimpleDto> CREATOR = new Creator<PendingOrderSimpleDto>() {
        @Override
        public PendingOrderSimpleDto createFromParcel(Parcel in) {
            return new PendingOrderSimpleDto(in);
        }

        @Override
        public PendingOrderSimpleDto[] newArray(int size) {
            return new PendingOrderSimpleDto[size];
        }
    };

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }



    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Double getDestLat() {
        return destLat;
    }

    public void setDestLat(Double destLat) {
        this.destLat = destLat;
    }

    public Double getDestLng() {
        return destLng;
    }

    public void setDestLng(Double destLng) {
        this.destLng = destLng;
    }

    public double getOrderToCompleteMinutes() {
        return orderToCompleteMinutes;
    }

    public void setOrderToCompleteMinutes(double orderToCompleteMinutes) {
        this.orderToCompleteMinutes = orderToCompleteMinutes;
    }

    public double getOrderMargenToCompleteMinutes() {
        return orderMargenToCompleteMinutes;
    }

    public void setOrderMargenToCompleteMinutes(double orderMargenToCompleteMinutes) {
        this.orderMargenToCompleteMinutes = orderMargenToCompleteMinutes;
    }

    public double getOrderBeforeToCompleteMinutes() {
        return orderBeforeToCompleteMinutes;
    }

    public void setOrderBeforeToCompleteMinutes(double orderBeforeToCompleteMinutes) {
        this.orderBeforeToCompleteMinutes = orderBeforeToCompleteMinutes;
    }

    public double getOrderAfterCompleteMinutes() {
        return orderAfterCompleteMinutes;
    }

    public void setOrderAfterCompleteMinutes(double orderAfterCompleteMinutes) {
        this.orderAfterCompleteMinutes = orderAfterCompleteMinutes;
    }

    public boolean isFinish() {
        return this.finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public double getOrderMargenInRouteMinutes() {
        return orderMargenInRouteMinutes;
    }

    public void setOrderMargenInRouteMinutes(double orderMargenInRouteMinutes) {
        this.orderMargenInRouteMinutes = orderMargenInRouteMinutes;
    }

    public boolean isPendingPay() {
        return pendingPay;
    }

    public void setPendingPay(boolean pendingPay) {
        this.pendingPay = pendingPay;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(id);
        parcel.writeString(name);
        parcel.writeString(status);
        // Writes a presence byte, then the value only when it is present, so the reader can
        // restore null.
        if (destLat == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(destLat);
        }
        if (destLng == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(destLng);
        }
        parcel.writeByte((byte) (finish ? 1 : 0));
        parcel.writeDouble(orderToCompleteMinutes);
        // The route margin goes before the other three minute values, and the reader expects it in
        // that place.
        parcel.writeDouble(orderMargenInRouteMinutes);
        parcel.writeDouble(orderMargenToCompleteMinutes);
        parcel.writeDouble(orderBeforeToCompleteMinutes);
        parcel.writeDouble(orderAfterCompleteMinutes);
        // pendingPay is the last value, so any new field appended here must also be read after it.
        parcel.writeByte((byte) (pendingPay ? 1 : 0));
    }
}
