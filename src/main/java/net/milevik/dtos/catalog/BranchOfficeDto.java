/*
 * Holds one branch office's contact text, its two coordinates and an optional distance, and moves
 * them across Android Parcels. writeToParcel and the Parcel constructor must keep the same order:
 * nine strings, two doubles, then a presence byte that may be followed by the distance. The fields
 * are private and assigned in this class's code only by that constructor and, for distance, by
 * setDistance.
 */
package net.milevik.dtos.catalog;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Branch office. coordenadax is the latitude and coordenaday the longitude. distance is not sent
 * by the server: the client computes it from the user's position (null until then).
 */
public class BranchOfficeDto implements Parcelable {
    private String codigo;
    private String descripcion;
    private String direccion;
    private String marca;
    private String horario;
    private String servicios;
    private String services;
    private String telefono;
    private String movil;
    /**
     * Travels through writeDouble and readDouble with no null state, so an unset coordinate reads
     * back as 0.0.
     */
    private double coordenadax;
    private double coordenaday;
    /**
     * Boxed so that "not computed yet" (null) stays apart from a real distance of 0.0; the Parcel
     * keeps that difference with a presence byte.
     */
    private Double distance;

    public BranchOfficeDto() {
    }

    /**
     * Reads in the order writeToParcel writes; BranchOfficeItemDto reads its own fields after
     * these.
     */
    protected BranchOfficeDto(Parcel in) {
        codigo = in.readString();
        descripcion = in.readString();
        direccion = in.readString();
        marca = in.readString();
        horario = in.readString();
        servicios = in.readString();
        services = in.readString();
        telefono = in.readString();
        movil = in.readString();
        coordenadax = in.readDouble();
        coordenaday = in.readDouble();
        // A 0 byte means writeToParcel saw a null distance and wrote no double after it, so no
        // double must be read here.
        if (in.readByte() == 0) {
            distance = null;
        } else {
            distance = in.readDouble();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(codigo);
        dest.writeString(descripcion);
        dest.writeString(direccion);
        dest.writeString(marca);
        dest.writeString(horario);
        dest.writeString(servicios);
        dest.writeString(services);
        dest.writeString(telefono);
        dest.writeString(movil);
        dest.writeDouble(coordenadax);
        dest.writeDouble(coordenaday);
        // Presence byte, then the value only when distance is set
        if (distance == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(distance);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BranchOfficeDto> CREATOR = new Creator<BranchOfficeDto>() {
        @Override
        public BranchOfficeDto createFromParcel(Parcel in) {
            return new BranchOfficeDto(in);
        }

        @Override
        public BranchOfficeDto[] newArray(int size) {
            return new BranchOfficeDto[size];
        }
    };

    public String getCodigo() {
        return codigo;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public String getDireccion() {
        return direccion;
    }

    public String getMarca() {
        return marca;
    }

    public String getHorario() {
        return horario;
    }

    public String getServicios() {
        return servicios;
    }

    public String getServices() {
        return services;
    }

    public String getTelefono() {
        return telefono;
    }

    public String getMovil() {
        return movil;
    }

    public double getCoordenadax() {
        return coordenadax;
    }

    public double getCoordenaday() {
        return coordenaday;
    }

    public Double getDistance() {
        return distance;
    }

    /**
     * Takes a primitive, so this setter can only set a value and never puts distance back to null.
     * Example: after setDistance(1.5), writeToParcel writes byte 1 and then 1.5.
     */
    public void setDistance(double distance) {
        this.distance = distance;
    }
}
