/*
 * Carries an order's QR payment record (order id and number, amount, a public id, lifespan, hash,
 * status code, type and description, and an expiry date) and moves it between Android components
 * as a Parcelable. The Parcel constructor reads the fields in exactly the order writeToParcel
 * writes them. CREATOR is the entry point Android calls to rebuild an instance from that stream.
 * The expiry date travels as epoch milliseconds rather than as an object.
 */
package net.milevik.dtos.orders;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;
import java.util.Date;

public class OrderPaymentQrTesabizDto  implements Parcelable {
    private String OrderId;
    private double amount;
    private String OrderNumber;
    private String IdPublic;
    private int Lifespan;
    private String Hash;
    /**
     * Stored as a single byte and parcelled with writeByte/readByte, so every byte value survives
     * the round trip unchanged.
     */
    private byte Status;
    private String StatusType;
    private String StatusDesc;
    private Date ExpireDate;

    public OrderPaymentQrTesabizDto(String orderId, double amount, String orderNumber, String idPublic, int lifespan, String hash, byte status, String statusType, String statusDesc, Date expireDate) {
        OrderId = orderId;
        this.amount = amount;
        OrderNumber = orderNumber;
        IdPublic = idPublic;
        Lifespan = lifespan;
        Hash = hash;
        Status = status;
        StatusType = statusType;
        StatusDesc = statusDesc;
        ExpireDate = expireDate;
    }

    /**
     * Must read in the same sequence writeToParcel writes: string, double, two strings, int,
     * string, byte, two strings, long. Moving any one step makes every later field read another
     * field's bytes.
     */
    protected OrderPaymentQrTesabizDto(Parcel in) {
        OrderId = in.readString();
        amount = in.readDouble();
        OrderNumber = in.readString();
        IdPublic = in.readString();
        Lifespan = in.readInt();
        Hash = in.readString();
        Status = in.readByte();
        StatusType = in.readString();
        StatusDesc = in.readString();
        // The stored long becomes a Date through a Calendar set to those milliseconds; for
        // example, 1000 yields a Date one second after the epoch. The default time zone of
        // Calendar.getInstance does not change the instant.
        Calendar dateCal =  Calendar.getInstance();
        dateCal.setTimeInMillis(in.readLong());
        ExpireDate = dateCal.getTime();
    }

    public static final Creator<OrderPaymentQrTesabizDto> CREATOR = new Creator<OrderPaymentQrTesabizDto>() {
        @Override
        public OrderPaymentQrTesabizDto createFromParcel(Parcel in) {
            return new OrderPaymentQrTesabizDto(in);
        }

        @Override
        public OrderPaymentQrTesabizDto[] newArray(int size) {
            return new OrderPaymentQrTesabizDto[size];
        }
    };

    /**
     * Field order here is the contract the Parcel constructor reads back; a new field needs a
     * write and a matching read at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(OrderId);
        out.writeDouble(amount);
        out.writeString(OrderNumber);
        out.writeString(IdPublic);
        out.writeInt(Lifespan);
        out.writeString(Hash);
        out.writeByte(Status);
        out.writeString(StatusType);
        out.writeString(StatusDesc);

        // ExpireDate needs a value here, because Calendar.setTime takes its milliseconds from the
        // Date it is given.
        Calendar dateCal =  Calendar.getInstance();
        dateCal.setTime(ExpireDate);
        out.writeLong(dateCal.getTimeInMillis());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderGuid) {
        this.OrderId = orderGuid;
    }

    public String getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(String orderCode) {
        this.OrderNumber = orderCode;
    }

    public String getIdPublic() {
        return IdPublic;
    }

    public void setIdPublic(String qr) {
        this.IdPublic = qr;
    }

    public int getLifespan() {
        return Lifespan;
    }

    public void setLifespan(int lifespan) {
        this.Lifespan = lifespan;
    }

    public String getHash() {
        return Hash;
    }

    public void setHash(String qrGuid) {
        this.Hash = qrGuid;
    }

    public byte getStatus() {
        return Status;
    }

    public void setStatus(byte status) {
        Status = status;
    }

    public String getStatusType() {
        return StatusType;
    }

    public void setStatusType(String statusType) {
        StatusType = statusType;
    }

    public String getStatusDesc() {
        return StatusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        StatusDesc = statusDesc;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public Date getExpireDate() {
        return ExpireDate;
    }

    public void setExpireDate(Date expiryDate) {
        ExpireDate = expiryDate;
    }
}
