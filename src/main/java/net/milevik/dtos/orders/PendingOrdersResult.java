/*
 * Wraps the list of pending delivery orders returned for a request, together with a home index and
 * five minute values that apply to the whole result. It moves between Android components as a
 * Parcel: writeToParcel writes the int, then the five doubles, then the typed list, and the Parcel
 * constructor reads them back in that order. PendingOrderDto.CREATOR rebuilds each list element.
 * equals and hashCode cover the same seven values, so two results with equal fields and equal
 * order lists compare equal and hash alike.
 */
package net.milevik.dtos.orders;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Respuestas para los request de ordenes pendientes de entrega.
 */
public class PendingOrdersResult implements Parcelable {
    /**
     * Starts as an empty list rather than null, so getOrders never returns null on a fresh
     * instance. setOrders can still store null.
     */
    private List<PendingOrderDto> orders = new ArrayList<PendingOrderDto>(0);
    private int homeIndex;
    private double orderToCompleteMinutes;
    private double orderMargenToCompleteMinutes;
    private double orderBeforeToCompleteMinutes;
    private double orderAfterCompleteMinutes;
    private double orderMargenInRouteMinutes;

    public PendingOrdersResult() {

    }

    /**
     * Reads back in the write order: homeIndex, the five doubles, then the list.
     */
    protected PendingOrdersResult(Parcel in) {
        homeIndex = in.readInt();
        orderToCompleteMinutes = in.readDouble();
        orderMargenToCompleteMinutes = in.readDouble();
        orderBeforeToCompleteMinutes = in.readDouble();
        orderAfterCompleteMinutes = in.readDouble();
        orderMargenInRouteMinutes = in.readDouble();
        // If a null list was written, createTypedArrayList returns null here rather than an empty
        // list.
        orders = in.createTypedArrayList(PendingOrderDto.CREATOR);
    }

    public static final Creator<PendingOrdersResult> CREATOR = new Creator<PendingOrdersResult>() {
        @Override
        public PendingOrdersResult createFromParcel(Parcel in) {
            return new PendingOrdersResult(in);
        }

        @Override
        public PendingOrdersResult[] newArray(int size) {
            return new PendingOrdersResult[size];
        }
    };

    public int getHomeIndex() {
        return homeIndex;
    }

    public void setHomeIndex(int homeIndex) {
        this.homeIndex = homeIndex;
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

    public List<PendingOrderDto> getOrders() {
        return orders;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through getOrders,
     * equals and hashCode.
     */
    public void setOrders(List<PendingOrderDto> orders) {
        this.orders = orders;
    }

    public double getOrderMargenInRouteMinutes() {
        return orderMargenInRouteMinutes;
    }

    public void setOrderMargenInRouteMinutes(double orderMargenInRouteMinutes) {
        this.orderMargenInRouteMinutes = orderMargenInRouteMinutes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(homeIndex);
        parcel.writeDouble(orderToCompleteMinutes);
        parcel.writeDouble(orderMargenToCompleteMinutes);
        parcel.writeDouble(orderBeforeToCompleteMinutes);
        parcel.writeDouble(orderAfterCompleteMinutes);
        parcel.writeDouble(orderMargenInRouteMinutes);
        parcel.writeTypedList(orders);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also accepts subclasses, and null fails this test.
        if (!(o instanceof PendingOrdersResult)) return false;

        PendingOrdersResult that = (PendingOrdersResult) o;

        if (getHomeIndex() != that.getHomeIndex()) return false;
        if (Double.compare(that.getOrderToCompleteMinutes(), getOrderToCompleteMinutes()) != 0)
            return false;
        if (Double.compare(that.getOrderMargenToCompleteMinutes(), getOrderMargenToCompleteMinutes()) != 0)
            return false;
        if (Double.compare(that.getOrderBeforeToCompleteMinutes(), getOrderBeforeToCompleteMinutes()) != 0)
            return false;
        if (Double.compare(that.getOrderAfterCompleteMinutes(), getOrderAfterCompleteMinutes()) != 0)
            return false;
        if (Double.compare(that.getOrderMargenInRouteMinutes(), getOrderMargenInRouteMinutes()) != 0)
            return false;
        // Objects.equals handles a null list on either side. Lists compare element by element
        // through PendingOrderDto.equals, and their order matters.
        return Objects.equals(getOrders(), that.getOrders());
    }

    @Override
    public int hashCode() {
        // Hashes the same seven values that equals compares, in boxed form. Mutating the order
        // list after use as a hash key changes this value.
        return Objects.hash(getHomeIndex(), getOrderToCompleteMinutes(), getOrderMargenToCompleteMinutes(), getOrderBeforeToCompleteMinutes(), getOrderAfterCompleteMinutes(), getOrderMargenInRouteMinutes(), getOrders());
    }
}
