/*
 * Carries one row of a points statement, made up of a date, two point counts and a branch string,
 * and lets Android pass it between components as a Parcelable. writeToParcel writes the string,
 * the two ints and the date as epoch milliseconds. The Parcel constructor reads them back in that
 * same order, so both sides must change together.
 */
package net.milevik.dtos.session;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;
import java.util.Date;

public class DetalleExtractoPuntosClienteDto implements Parcelable {
    public Date fecha;
    public int puntosGanados;
    public int puntosCobrados;
    public String sucursal;

    public DetalleExtractoPuntosClienteDto(){

    }

    /**
     * Rebuilds the date from the long through a Calendar; epoch milliseconds name one instant, so
     * the device time zone does not shift the restored value.
     */
    public DetalleExtractoPuntosClienteDto(Parcel in) {
        sucursal = in.readString();
        puntosGanados = in.readInt();
        puntosCobrados = in.readInt();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(in.readLong());
        this.fecha = cal.getTime();
    }

    /**
     * Android looks up this static CREATOR field by name to unparcel the type and to build typed
     * arrays of it.
     */
    public static final Creator<DetalleExtractoPuntosClienteDto> CREATOR = new Creator<DetalleExtractoPuntosClienteDto>() {
        @Override
        public DetalleExtractoPuntosClienteDto createFromParcel(Parcel in) {
            return new DetalleExtractoPuntosClienteDto(in);
        }

        @Override
        public DetalleExtractoPuntosClienteDto[] newArray(int size) {
            return new DetalleExtractoPuntosClienteDto[size];
        }
    };

    public Date getFecha() {
        return fecha;
    }

    public void setFecha(Date fecha) {
        this.fecha = fecha;
    }

    public int getPuntosGanados() {
        return puntosGanados;
    }

    public void setPuntosGanados(int puntosGanados) {
        this.puntosGanados = puntosGanados;
    }

    public int getPuntosCobrados() {
        return puntosCobrados;
    }

    public void setPuntosCobrados(int puntosCobrados) {
        this.puntosCobrados = puntosCobrados;
    }

    public String getSucursal() {
        return sucursal;
    }

    public void setSucursal(String sucursal) {
        this.sucursal = sucursal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sucursal);
        dest.writeInt(puntosGanados);
        dest.writeInt(puntosCobrados);
        Calendar cal = Calendar.getInstance();
        // fecha must be set before parcelling, because Calendar.setTime reads the Date and a null
        // one throws NullPointerException.
        cal.setTime(fecha);
        dest.writeLong(cal.getTimeInMillis());
    }
}
