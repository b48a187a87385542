/*
 * Holds an order's identifying strings and ints, an optional ventaId and fechaEmision, an invoice
 * URL, an int estado and the saved, generated and sended flags, and passes them as a Parcelable.
 * ventaId and fechaEmision can be null, so each is preceded in the parcel by a presence byte that
 * lets null survive the round trip. The Parcel constructor reads the same sequence back, and
 * CREATOR is what Android uses to rebuild objects.
 */
package net.milevik.dtos.orders;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class OrderDto implements Parcelable {
    private long id;
    private String noCia;
    private String keyBodega;
    private int puntoVentaId;
    private String transactionId;
    private int cajaId;
    /**
     * A boxed Long, so a missing value can be kept as null. The primitive id and the int fields
     * default to 0 instead.
     */
    private Long ventaId;
    private Date fechaEmision;
    private String invoiceWebUrl;
    private String idOrden;
    private int estado;
    private boolean saved;
    private boolean generated;
    private boolean sended;

    /**
     * Empty constructor: ventaId and fechaEmision start null and all three flags false.
     */
    public OrderDto() {
    }


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNoCia() {
        return noCia;
    }

    public void setNoCia(String noCia) {
        this.noCia = noCia;
    }

    public String getKeyBodega() {
        return keyBodega;
    }

    public void setKeyBodega(String keyBodega) {
        this.keyBodega = keyBodega;
    }

    public int getPuntoVentaId() {
        return puntoVentaId;
    }

    public void setPuntoVentaId(int puntoVentaId) {
        this.puntoVentaId = puntoVentaId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public int getCajaId() {
        return cajaId;
    }

    public void setCajaId(int cajaId) {
        this.cajaId = cajaId;
    }

    public Long getVentaId() {
        return ventaId;
    }

    public void setVentaId(Long ventaId) {
        this.ventaId = ventaId;
    }

    public Date getFechaEmision() {
        return fechaEmision;
    }

    public void setFechaEmision(Date fechaEmision) {
        this.fechaEmision = fechaEmision;
    }

    public String getInvoiceWebUrl() {
        return invoiceWebUrl;
    }

    public void setInvoiceWebUrl(String invoiceWebUrl) {
        this.invoiceWebUrl = invoiceWebUrl;
    }

    public String getIdOrden() {
        return idOrden;
    }

    public void setIdOrden(String idOrden) {
        this.idOrden = idOrden;
    }

    public int getEstado() {
        return estado;
    }

    public void setEstado(int estado) {
        this.estado = estado;
    }

    public boolean isSaved() {
        return saved;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    public boolean isGenerated() {
        return generated;
    }

    public void setGenerated(boolean generated) {
        this.generated = generated;
    }

    public boolean isSended() {
        return sended;
    }

    public void setSended(boolean sended) {
        this.sended = sended;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order: id, noCia, keyBodega, puntoVentaId, transactionId, cajaId, ventaId with its
     * flag, URL, fechaEmision with its flag, idOrden, estado, then three flag bytes. It must match
     * the Parcel constructor exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.noCia);
        dest.writeString(this.keyBodega);
        dest.writeInt(this.puntoVentaId);
        dest.writeString(this.transactionId);
        dest.writeInt(this.cajaId);
        // For example, a null ventaId writes only the byte 0. A ventaId of 42 writes the byte 1
        // followed by the long 42, so the reader knows whether a long follows.
        if (this.ventaId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.ventaId);
        }
        dest.writeString(this.invoiceWebUrl);
        // The date is stored as its millisecond value from getTime, so only the instant survives,
        // and the reader rebuilds it with new Date of that value.
        if (this.fechaEmision == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.fechaEmision.getTime());
        }
        dest.writeString(this.idOrden);
        dest.writeInt(this.estado);
        dest.writeByte(this.saved ? (byte) 1 : (byte) 0);
        dest.writeByte(this.generated ? (byte) 1 : (byte) 0);
        dest.writeByte(this.sended ? (byte) 1 : (byte) 0);
    }

    protected OrderDto(Parcel in) {
        this.id = in.readLong();
        this.noCia = in.readString();
        this.keyBodega = in.readString();
        this.puntoVentaId = in.readInt();
        this.transactionId = in.readString();
        this.cajaId = in.readInt();
        // The presence byte decides whether a long follows. Reading a long unconditionally here
        // would consume the invoiceWebUrl bytes and shift every later field.
        if (in.readByte() == 0) {
            this.ventaId = null;
        } else {
            this.ventaId = in.readLong();
        }
        this.invoiceWebUrl = in.readString();
        if (in.readByte() == 0) {
            this.fechaEmision = null;
        } else {
            this.fechaEmision = new Date(in.readLong());
        }
        this.idOrden = in.readString();
        this.estado = in.readInt();
        // Each flag byte was written as 1 or 0, and any non-zero value reads as true.
        this.saved = in.readByte() != 0;
        this.generated = in.readByte() != 0;
        this.sended = in.readByte() != 0;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances. newArray only
     * allocates an array of null slots.
     */
    public static final Creator<OrderDto> CREATOR = new Creator<OrderDto>() {
        @Override
        public OrderDto createFromParcel(Parcel source) {
            return new OrderDto(source);
        }

        @Override
        public OrderDto[] newArray(int size) {
            return new OrderDto[size];
        }
    };
}
