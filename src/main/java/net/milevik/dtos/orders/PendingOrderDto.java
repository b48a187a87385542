/*
 * Holds a summary of a pending order (id, name, status, optional destination coordinates, a
 * pending-payment flag and a creation date) and can be passed between Android components as a
 * Parcelable. Coordinates are nullable Double values, so the parcel writes a presence byte before
 * each one. equals and hashCode compare all seven fields including createDate, while the parcel
 * carries every field except createDate.
 */
package net.milevik.dtos.orders;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.Objects;

public class PendingOrderDto implements Parcelable {
    private Date createDate;
    private long id;
    private String name;
    private String status;
    /**
     * Boxed Double so a missing coordinate stays null instead of becoming 0.0.
     */
    private Double destLat;
    private Double destLng;
    private boolean pendingPay;

    public PendingOrderDto() {
    }

    /**
     * Mirrors writeToParcel step by step; createDate is not in the stream, so it is null on a
     * rebuilt object.
     */
    protected PendingOrderDto(Parcel in) {
        id = in.readLong();
        name = in.readString();
        status = in.readString();
        // A 0 byte means the writer had null and wrote no double, so readDouble must be skipped or
        // the next value would be misread.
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
        pendingPay = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(status);
        // For example, destLat 19.5 writes byte 1 then 19.5, while null writes only byte 0.
        if (destLat == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(destLat);
        }
        if (destLng == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(destLng);
        }
        // Stored as 1 or 0, read back with != 0.
        dest.writeByte((byte) (pendingPay ? 1 : 0));
    }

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

    public boolean isPendingPay() {
        return pendingPay;
    }

    public void setPendingPay(boolean pendingPay) {
        this.pendingPay = pendingPay;
    }

    /**
     * Uses instanceof, so subclasses can compare equal. Objects.equals treats two null fields as
     * matching, and Double equality compares the boxed values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PendingOrderDto)) return false;
        PendingOrderDto that = (PendingOrderDto) o;
        return getId() == that.getId() &&
                isPendingPay() == that.isPendingPay() &&
                Objects.equals(getCreateDate(), that.getCreateDate()) &&
                Objects.equals(getName(), that.getName()) &&
                Objects.equals(getStatus(), that.getStatus()) &&
                Objects.equals(getDestLat(), that.getDestLat()) &&
                Objects.equals(getDestLng(), that.getDestLng());
    }

    /**
     * Hashes the same seven fields equals compares, so equal objects always get equal hash codes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getCreateDate(), getId(), isPendingPay(), getName(), getStatus(), getDestLat(), getDestLng());
    }

    public static final Creator<PendingOrderDto> CREATOR = new Creator<PendingOrderDto>() {
        @Override
        public PendingOrderDto createFromParcel(Parcel in) {
            return new PendingOrderDto(in);
        }

        @Override
        public PendingOrderDto[] newArray(int size) {
            return new PendingOrderDto[size];
        }
    };



    @Override
    public int describeContents() {
        return 0;
    }
}
