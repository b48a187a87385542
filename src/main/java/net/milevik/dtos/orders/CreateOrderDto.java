/*
 * Carries the result of creating an order: its number and id, an HTML payment response with a post
 * URL, and an optional QR payment response object. Unlike the other DTOs in this package, it is a
 * plain holder with no parcel support.
 */
package net.milevik.dtos.orders;

public class CreateOrderDto {
    private String orderNumber;
    private String paymentWebViewHtmlResponse;
    private String postUrl;
    private String orderId;
    /**
     * Holds the nested OrderPaymentGenerarQrResponse, which stays null if never set.
     */
    private OrderPaymentGenerarQrResponse qrTesabizResponse;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getPaymentWebViewHtmlResponse() {
        return paymentWebViewHtmlResponse;
    }

    public void setPaymentWebViewHtmlResponse(String paymentWebViewHtmlResponse) {
        this.paymentWebViewHtmlResponse = paymentWebViewHtmlResponse;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public OrderPaymentGenerarQrResponse getQrTesabizResponse() {
        return qrTesabizResponse;
    }

    public void setQrTesabizResponse(OrderPaymentGenerarQrResponse qrTesabizResponse) {
        this.qrTesabizResponse = qrTesabizResponse;
    }
}
