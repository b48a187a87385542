package net.milevik.dtos.orders;

import java.util.Date;

/**
 * QR payment generated for an order: the create-order answer's qrTesabizResponse and the answer of
 * the pay-by-QR call. Gson DTO with the backend's camelCase keys (as CreateOrderDto beside it);
 * QrPaymentTesabizController copies it into the parcelable OrderPaymentQrTesabizDto.
 */
public class OrderPaymentGenerarQrResponse {
    private String orderId;
    /**
     * Primitive, so an answer without amount reads as 0 rather than null.
     */
    private double amount;
    private String orderNumber;
    private String idPublic;
    private int lifespan;
    private String hash;
    private byte status;
    private String statusType;
    private String statusDesc;
    /**
     * Kept as sent, next to lifespan. No getter derives one from the other.
     */
    private Date expireDate;

    public String getOrderId() {
        return orderId;
    }

    public double getAmount() {
        return amount;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getIdPublic() {
        return idPublic;
    }

    public int getLifespan() {
        return lifespan;
    }

    public String getHash() {
        return hash;
    }

    public byte getStatus() {
        return status;
    }

    public String getStatusType() {
        return statusType;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public Date getExpireDate() {
        return expireDate;
    }
}
