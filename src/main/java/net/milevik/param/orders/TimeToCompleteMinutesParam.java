/*
 * Carries coordinates plus an order name and id for a delivery-minutes request; the constructor
 * strips characters from the name, the setters do not.
 */
package net.milevik.param.orders;

/**
 * Representa un body para pedir la cantidad de minutos para completar la entrega
 */
public class TimeToCompleteMinutesParam {
    private double Lat;
    private double Lng;
    private String OrderName;
    private String OrderId;

    public TimeToCompleteMinutesParam(double lat, double lng, String orderName, String orderId) {
        Lat = lat;
        Lng = lng;
        // Removes every '#', so "#1042" is stored as "1042"; a null orderName throws
        // NullPointerException here.
        OrderName = orderName.replace("#", "");
        OrderId = orderId;
    }

    public double getLat() {
        return Lat;
    }

    public void setLat(double lat) {
        Lat = lat;
    }

    public double getLng() {
        return Lng;
    }

    public void setLng(double lng) {
        Lng = lng;
    }

    public String getOrderName() {
        return OrderName;
    }

    /**
     * Stores the name unchanged, so a '#' passed here is kept.
     */
    public void setOrderName(String orderName) {
        OrderName = orderName;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }
}
