/*
 * Declares the Retrofit endpoints for orders: creation, payment types and banks, shipping rates
 * and coverage, completion time, tracking, identity document types, account order lists, QR
 * payment and its verification, and dispatch coordinates. Every method returns a Call wrapping
 * ApiResponseDto, so callers unwrap the envelope the same way. Four account endpoints take the
 * Authorization header value from the caller as a parameter.
 */
package net.milevik.repository.rest.orders;

import java.util.List;

import net.milevik.dtos.core.ListResponseDto;
import net.milevik.dtos.orders.BancoDto;
import net.milevik.dtos.orders.CreateOrderDto;
import net.milevik.dtos.orders.FetchCoordinatesResponse;
import net.milevik.dtos.orders.OrderListItemDto;
import net.milevik.dtos.orders.OrderPaymentGenerarQrResponse;
import net.milevik.dtos.orders.OrderTrackingDto;
import net.milevik.dtos.orders.OrderTrackingResult;
import net.milevik.dtos.orders.PaymentMethodDto;
import net.milevik.dtos.orders.PendingOrderSimpleDto;
import net.milevik.dtos.orders.PendingOrdersResult;
import net.milevik.dtos.orders.ShippingRatesDto;
import net.milevik.dtos.orders.TipoDocumentIdentityDto;
import net.milevik.dtos.orders.VerifyPaymentResponse;
import net.milevik.dtos.rest.ApiResponseDto;
import net.milevik.param.orders.CreateOrderParam;
import net.milevik.param.orders.GetOrdersParam;
import net.milevik.param.orders.TimeToCompleteMinutesParam;
import net.milevik.param.orders.ValidateCoberturaParam;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface IOrdersRest {
    /**
     * The create and createSfe methods take the same CreateOrderParam and return the same
     * CreateOrderDto, differing only in the path they post to.
     */
    @POST("api/v2.0/order/create")
    Call<ApiResponseDto<CreateOrderDto>> create(@Body CreateOrderParam param);

    @GET("api/v1.0/pagotipo/banco")
    Call<ApiResponseDto<List<BancoDto>>> bancos();

    @GET("api/v2.0/pagotipo/simple")
    Call<ApiResponseDto<List<PaymentMethodDto>>> pagotipo();

    @GET("api/v2.0/order/shipping/rates/{ciudad}")
    Call<ApiResponseDto<List<ShippingRatesDto>>> rates(@Path("ciudad") String ciudad);

    /**
     * The completion time comes back as a boxed Double and the coverage check as a boxed Boolean,
     * so either may be null after unwrapping.
     */
    @POST("api/v1.0/order/time_to_complete")
    Call<ApiResponseDto<Double>> timeToCompleteMinutes(@Body TimeToCompleteMinutesParam param);

    @POST("api/v2.0/order/validate/cobertura")
    Call<ApiResponseDto<Boolean>> validateCobertura(@Body ValidateCoberturaParam param);

    /**
     * The order id here is a long, whereas the tracking and payment endpoints take their ids as
     * strings.
     */
    @GET("api/v1.0/account/orders/pending/{id}")
    Call<ApiResponseDto<PendingOrderSimpleDto>> pending(@Header("Authorization") String authorization, @Path("id") long id);

    @GET("api/v2.0/account/order/tracking/{orderId}")
    Call<ApiResponseDto<OrderTrackingResult>> orderTracking(@Header("Authorization") String authorization,@Path("orderId") String id);

    @GET("api/v1.0/order/shipping/info/{info}")
    Call<ApiResponseDto<OrderTrackingDto>> shippingInfo(@Path("info") String info);

    @GET("api/v1.0/sin/TipoDocumentoIdentidad/GetAll")
    Call<ApiResponseDto<List<TipoDocumentIdentityDto>>> tipoDocumentIdentity();

    /**
     * A POST with a GetOrdersParam body fetches the account's orders wrapped in a ListResponseDto.
     */
    @POST("api/v2.0/account/orders")
    Call<ApiResponseDto<ListResponseDto<OrderListItemDto>>> orders(@Header("Authorization") String authorization, @Body GetOrdersParam param);

    @POST("api/v2.0/order/create/sfe")
    Call<ApiResponseDto<CreateOrderDto>> createSfe(@Body CreateOrderParam param);

    @GET("api/v2.0/order/pay/qr/{orderId}")
    Call<ApiResponseDto<OrderPaymentGenerarQrResponse>> OrderPayQr(@Path("orderId") String orderId);

    @GET("api/v2.0/order/payment/verify/{orderId}")
    Call<ApiResponseDto<VerifyPaymentResponse>> VerifyPaymentOrder(@Path("orderId") String orderId);

    @GET("api/v2.0/account/orders/pendings")
    Call<ApiResponseDto<PendingOrdersResult>> pendings(@Header("Authorization") String authorization);

    @GET("api/v1.0/order/fetch/coordinates/{distpatchId}")
    Call<ApiResponseDto<FetchCoordinatesResponse>> fetchCoordinates(@Path("distpatchId") String id);
}
