/*
 * Carries the full set of editable fields for one customer address, including map coordinates, a
 * map zoom level and a default flag. All ten values are set at once by the constructor, and each
 * can be read or replaced through its own getter and setter.
 */
package net.milevik.dtos.customer.address;

public class UpsertCustomerAddressView {

    /**
     * A boxed Long, unlike the other numeric fields, so it can hold null where a primitive long
     * could not.
     */
    private Long Id;
    private String LastName;
    private String Phone;
    private String City;
    private String Address;
    private String Reference;
    private int Zoom;
    private double Latitud;
    private double Longitud;
    private boolean Default;


    /**
     * Arguments are positional and map one to one onto the fields in declared order. Five of them
     * are Strings and two are doubles, so swapping lastName with phone, or latitud with longitud,
     * still compiles and silently stores the wrong value.
     */
    public UpsertCustomerAddressView(Long id, String lastName, String phone, String city,
                                     String address, String reference, int zoom, double latitud,
                                     double longitud, boolean aDefault) {
        Id = id;
        LastName = lastName;
        Phone = phone;
        City = city;
        Address = address;
        Reference = reference;
        Zoom = zoom;
        Latitud = latitud;
        Longitud = longitud;
        Default = aDefault;
    }

    public Long getId() {
        return Id;
    }

    public void setId(Long id) {
        Id = id;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getReference() {
        return Reference;
    }

    public void setReference(String reference) {
        Reference = reference;
    }

    public int getZoom() {
        return Zoom;
    }

    public void setZoom(int zoom) {
        Zoom = zoom;
    }

    public double getLatitud() {
        return Latitud;
    }

    public void setLatitud(double latitud) {
        Latitud = latitud;
    }

    public double getLongitud() {
        return Longitud;
    }

    public void setLongitud(double longitud) {
        Longitud = longitud;
    }

    public boolean isDefault() {
        return Default;
    }

    public void setDefault(boolean aDefault) {
        Default = aDefault;
    }
}
