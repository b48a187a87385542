/*
 * Holds the state of one order delivery: provider and external ids, the delivery agent's details,
 * a tracking link and the raw creation response. It also holds six timestamps, two coordinate
 * pairs and two status strings. Beyond accessors it only supports Parcelable, so Android can pass
 * it between components. writeToParcel and the Parcel constructor must stay in lockstep, and
 * CREATOR is how Android rebuilds objects and arrays from a parcel.
 */
package net.milevik.dtos.orders;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class OrdenEntregaDto implements Parcelable {
    /**
     * The primitive id and entregaOrdenDeliveryId default to 0 when unset, and after parceling
     * that cannot be told apart from a real 0.
     */
    private long id;
    private String entregaProvider;
    private String entregaOrdenId;
    private String ordenName;
    private long entregaOrdenDeliveryId;
    private String trackingLink;
    private String agenteEntregaId;
    private String agenteEntregaNombre;
    private String agenteEntregaFoto;
    private String agenteEntregaTelefono;
    private String creationResponse;
    /**
     * Any of the six Date fields can be null. They travel through the parcel as Serializable
     * objects rather than as millisecond longs.
     */
    private Date fechaAceptacion;
    private Date fechaCreacion;
    private Date fechaLlegada;
    private Date fechaInicioEntrega;
    private Date fechaFinalizacion;
    private Date fechaModificacion;
    /**
     * lat/lng and successLat/successLng are separate pairs. Unset values stay 0.0, which after
     * parceling looks the same as a real zero coordinate.
     */
    private double lat;
    private double lng;
    private double successLat;
    private double successLng;
    private String estadoExterno;
    private String estado;

    /**
     * Empty constructor for building an instance through setters. Every String and Date field
     * starts null and every number starts at zero.
     */
    public OrdenEntregaDto() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getEntregaProvider() {
        return entregaProvider;
    }

    public void setEntregaProvider(String entregaProvider) {
        this.entregaProvider = entregaProvider;
    }

    public String getEntregaOrdenId() {
        return entregaOrdenId;
    }

    public void setEntregaOrdenId(String entregaOrdenId) {
        this.entregaOrdenId = entregaOrdenId;
    }

    public String getOrdenName() {
        return ordenName;
    }

    public void setOrdenName(String ordenName) {
        this.ordenName = ordenName;
    }

    public long getEntregaOrdenDeliveryId() {
        return entregaOrdenDeliveryId;
    }

    public void setEntregaOrdenDeliveryId(long entregaOrdenDeliveryId) {
        this.entregaOrdenDeliveryId = entregaOrdenDeliveryId;
    }

    public String getTrackingLink() {
        return trackingLink;
    }

    public void setTrackingLink(String trackingLink) {
        this.trackingLink = trackingLink;
    }

    public String getAgenteEntregaId() {
        return agenteEntregaId;
    }

    public void setAgenteEntregaId(String agenteEntregaId) {
        this.agenteEntregaId = agenteEntregaId;
    }

    public String getAgenteEntregaNombre() {
        return agenteEntregaNombre;
    }

    public void setAgenteEntregaNombre(String agenteEntregaNombre) {
        this.agenteEntregaNombre = agenteEntregaNombre;
    }

    public String getAgenteEntregaFoto() {
        return agenteEntregaFoto;
    }

    public void setAgenteEntregaFoto(String agenteEntregaFoto) {
        this.agenteEntregaFoto = agenteEntregaFoto;
    }

    public String getAgenteEntregaTelefono() {
        return agenteEntregaTelefono;
    }

    public void setAgenteEntregaTelefono(String agenteEntregaTelefono) {
        this.agenteEntregaTelefono = agenteEntregaTelefono;
    }

    public String getCreationResponse() {
        return creationResponse;
    }

    public void setCreationResponse(String creationResponse) {
        this.creationResponse = creationResponse;
    }

    public Date getFechaAceptacion() {
        return fechaAceptacion;
    }

    public void setFechaAceptacion(Date fechaAceptacion) {
        this.fechaAceptacion = fechaAceptacion;
    }

    public Date getFechaLlegada() {
        return fechaLlegada;
    }

    public void setFechaLlegada(Date fechaLlegada) {
        this.fechaLlegada = fechaLlegada;
    }

    public Date getFechaInicioEntrega() {
        return fechaInicioEntrega;
    }

    public void setFechaInicioEntrega(Date fechaInicioEntrega) {
        this.fechaInicioEntrega = fechaInicioEntrega;
    }

    public Date getFechaFinalizacion() {
        return fechaFinalizacion;
    }

    public void setFechaFinalizacion(Date fechaFinalizacion) {
        this.fechaFinalizacion = fechaFinalizacion;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getSuccessLat() {
        return successLat;
    }

    public void setSuccessLat(double successLat) {
        this.successLat = successLat;
    }

    public double getSuccessLng() {
        return successLng;
    }

    public void setSuccessLng(double successLng) {
        this.successLng = successLng;
    }

    public String getEstadoExterno() {
        return estadoExterno;
    }

    public void setEstadoExterno(String estadoExterno) {
        this.estadoExterno = estadoExterno;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    /**
     * Where the getters and setters sit has no effect on the parcel layout; only the sequence
     * inside writeToParcel and the Parcel constructor matters.
     */
    public Date getFechaCreacion() {
        return fechaCreacion;
    }

    public void setFechaCreacion(Date fechaCreacion) {
        this.fechaCreacion = fechaCreacion;
    }

    public Date getFechaModificacion() {
        return fechaModificacion;
    }

    public void setFechaModificacion(Date fechaModificacion) {
        this.fechaModificacion = fechaModificacion;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in declaration order, the Date fields as Serializable. The Parcel
     * constructor must read this exact sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.entregaProvider);
        dest.writeString(this.entregaOrdenId);
        dest.writeString(this.ordenName);
        dest.writeLong(this.entregaOrdenDeliveryId);
        dest.writeString(this.trackingLink);
        dest.writeString(this.agenteEntregaId);
        dest.writeString(this.agenteEntregaNombre);
        dest.writeString(this.agenteEntregaFoto);
        dest.writeString(this.agenteEntregaTelefono);
        dest.writeString(this.creationResponse);
        // writeSerializable stores each Date with Java serialization. That takes more bytes than
        // OrderDto's presence byte plus millisecond long, but keeps the whole Date object.
        dest.writeSerializable(this.fechaAceptacion);
        dest.writeSerializable(this.fechaCreacion);
        dest.writeSerializable(this.fechaLlegada);
        dest.writeSerializable(this.fechaInicioEntrega);
        dest.writeSerializable(this.fechaFinalizacion);
        dest.writeSerializable(this.fechaModificacion);
        // The four coordinates are written as doubles in the order lat, lng, successLat,
        // successLng. All four have the same type, so reordering them here without changing the
        // reader would silently swap values rather than fail.
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        dest.writeDouble(this.successLat);
        dest.writeDouble(this.successLng);
        dest.writeString(this.estadoExterno);
        dest.writeString(this.estado);
    }

    /**
     * Reads the exact sequence written above: a long, three strings, a long, six strings, six
     * Serializable dates, four doubles and two strings.
     */
    protected OrdenEntregaDto(Parcel in) {
        this.id = in.readLong();
        this.entregaProvider = in.readString();
        this.entregaOrdenId = in.readString();
        this.ordenName = in.readString();
        this.entregaOrdenDeliveryId = in.readLong();
        this.trackingLink = in.readString();
        this.agenteEntregaId = in.readString();
        this.agenteEntregaNombre = in.readString();
        this.agenteEntregaFoto = in.readString();
        this.agenteEntregaTelefono = in.readString();
        this.creationResponse = in.readString();
        // readSerializable returns a plain Serializable, so each of the six values is cast back to
        // Date.
        this.fechaAceptacion = (Date) in.readSerializable();
        this.fechaCreacion = (Date) in.readSerializable();
        this.fechaLlegada = (Date) in.readSerializable();
        this.fechaInicioEntrega = (Date) in.readSerializable();
        this.fechaFinalizacion = (Date) in.readSerializable();
        this.fechaModificacion = (Date) in.readSerializable();
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        this.successLat = in.readDouble();
        this.successLng = in.readDouble();
        this.estadoExterno = in.readString();
        this.estado = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field to rebuild parcelled instances. newArray
     * only allocates an array whose slots are all null.
     */
    public static final Creator<OrdenEntregaDto> CREATOR = new Creator<OrdenEntregaDto>() {
        @Override
        public OrdenEntregaDto createFromParcel(Parcel source) {
            return new OrdenEntregaDto(source);
        }

        @Override
        public OrdenEntregaDto[] newArray(int size) {
            return new OrdenEntregaDto[size];
        }
    };
}
