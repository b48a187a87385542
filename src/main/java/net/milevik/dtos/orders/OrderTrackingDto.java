/*
 * Describes a tracked delivery: an origin branch (key, name, address, city, phone, icon and
 * coordinates), a destination with its icon and coordinates, plus the order name, provider,
 * tracking link, customer name and a delivery agent id and icon. The only constructor shown is
 * protected and fills the object from a Parcel; the getters and setters just expose the fields.
 * writeToParcel and that constructor share one fixed order of 18 values, which CREATOR depends on
 * when Android rebuilds an object on the receiving side.
 */
package net.milevik.dtos.orders;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderTrackingDto implements Parcelable {
    private String id;
    private String originIcon;
    private String keyBodega;
    private String nombreSucursal;
    private String direccionSucursal;
    /**
     * Origin coordinates are primitive doubles, so a value that was never set reads as 0.0, not
     * null.
     */
    private double originLat;
    private double originLng;
    private String ciudad;
    private String telefono;
    private String destIcon;
    private String ordenName;
    private String provider;
    private String trackingLink;
    private String customerCompleteName;
    /**
     * Destination coordinates are primitive doubles as well, defaulting to 0.0 when unset.
     */
    private double destLat;
    private double destLng;
    private String agenteEntregaId;
    private String agenteEntregaIcon;

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads 18 values in the order writeToParcel writes them: five strings, two doubles, seven
     * strings, two doubles, two strings. A mismatch in count or type shifts every value read after
     * it.
     */
    protected OrderTrackingDto(Parcel in) {
        id = in.readString();
        originIcon = in.readString();
        keyBodega = in.readString();
        nombreSucursal = in.readString();
        direccionSucursal = in.readString();
        originLat = in.readDouble();
        originLng = in.readDouble();
        ciudad = in.readString();
        telefono = in.readString();
        destIcon = in.readString();
        ordenName = in.readString();
        provider = in.readString();
        trackingLink = in.readString();
        customerCompleteName = in.readString();
        destLat = in.readDouble();
        destLng = in.readDouble();
        agenteEntregaId = in.readString();
        agenteEntregaIcon = in.readString();
    }

    /**
     * Android calls this to recreate the object from a Parcel, or to size an array when a list of
     * these is unparcelled.
     */
    public static final Creator<OrderTrackingDto> CREATOR = new Creator<OrderTrackingDto>() {
        @Override
        public OrderTrackingDto createFromParcel(Parcel in) {
            return new OrderTrackingDto(in);
        }

        @Override
        public OrderTrackingDto[] newArray(int size) {
            return new OrderTrackingDto[size];
        }
    };


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOriginIcon() {
        return originIcon;
    }

    public void setOriginIcon(String originIcon) {
        this.originIcon = originIcon;
    }

    public String getKeyBodega() {
        return keyBodega;
    }

    public void setKeyBodega(String keyBodega) {
        this.keyBodega = keyBodega;
    }

    public String getNombreSucursal() {
        return nombreSucursal;
    }

    public void setNombreSucursal(String nombreSucursal) {
        this.nombreSucursal = nombreSucursal;
    }

    public String getDireccionSucursal() {
        return direccionSucursal;
    }

    public void setDireccionSucursal(String direccionSucursal) {
        this.direccionSucursal = direccionSucursal;
    }

    public double getOriginLat() {
        return originLat;
    }

    public void setOriginLat(double originLat) {
        this.originLat = originLat;
    }

    public double getOriginLng() {
        return originLng;
    }

    public void setOriginLng(double originLng) {
        this.originLng = originLng;
    }

    public String getCiudad() {
        return ciudad;
    }

    public void setCiudad(String ciudad) {
        this.ciudad = ciudad;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public String getDestIcon() {
        return destIcon;
    }

    public void setDestIcon(String destIcon) {
        this.destIcon = destIcon;
    }

    public String getOrdenName() {
        return ordenName;
    }

    public void setOrdenName(String ordenName) {
        this.ordenName = ordenName;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getTrackingLink() {
        return trackingLink;
    }

    public void setTrackingLink(String trackingLink) {
        this.trackingLink = trackingLink;
    }

    public String getCustomerCompleteName() {
        return customerCompleteName;
    }

    public void setCustomerCompleteName(String customerCompleteName) {
        this.customerCompleteName = customerCompleteName;
    }

    public double getDestLat() {
        return destLat;
    }

    public void setDestLat(double destLat) {
        this.destLat = destLat;
    }

    public double getDestLng() {
        return destLng;
    }

    public void setDestLng(double destLng) {
        this.destLng = destLng;
    }

    public String getAgenteEntregaId() {
        return agenteEntregaId;
    }

    public void setAgenteEntregaId(String agenteEntregaId) {
        this.agenteEntregaId = agenteEntregaId;
    }

    public String getAgenteEntregaIcon() {
        return agenteEntregaIcon;
    }

    public void setAgenteEntregaIcon(String agenteEntregaIcon) {
        this.agenteEntregaIcon = agenteEntregaIcon;
    }

    /**
     * Strings may be null, since writeString records null and readString returns it. Adding a
     * field means appending a write here and the matching read at the same position in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(originIcon);
        dest.writeString(keyBodega);
        dest.writeString(nombreSucursal);
        dest.writeString(direccionSucursal);
        dest.writeDouble(originLat);
        dest.writeDouble(originLng);
        dest.writeString(ciudad);
        dest.writeString(telefono);
        dest.writeString(destIcon);
        dest.writeString(ordenName);
        dest.writeString(provider);
        dest.writeString(trackingLink);
        dest.writeString(customerCompleteName);
        dest.writeDouble(destLat);
        dest.writeDouble(destLng);
        dest.writeString(agenteEntregaId);
        dest.writeString(agenteEntregaIcon);
    }
}
