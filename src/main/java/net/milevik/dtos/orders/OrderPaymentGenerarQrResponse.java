package net.milevik.dtos.orders;

import android.os.Parcel;

/**
 * QR payment generated for an order. It has exactly the members (and JSON keys) of
 * OrderPaymentQrTesabizDto, so it is that class; it keeps its own name for the REST types.
 */
public class OrderPaymentGenerarQrResponse extends OrderPaymentQrTesabizDto {
    protected OrderPaymentGenerarQrResponse(Parcel in) {
        super(in);
    }
}
