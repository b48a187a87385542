/*
 * Declares the Retrofit calls for a signed-in customer's saved addresses: list, delete, mark one
 * as default, and insert or update. Each call takes the Authorization header value as its first
 * argument. Every call answers with the full address list wrapped in ApiResponseDto, so callers
 * can refresh their copy from any of them.
 */
package net.milevik.repository.rest.customer;

import java.util.List;

import net.milevik.dtos.customer.address.CustomerAddressDto;
import net.milevik.dtos.customer.address.DeleteClientAddressView;
import net.milevik.dtos.customer.address.UpsertCustomerAddressView;
import net.milevik.dtos.rest.ApiResponseDto;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface ICustomerAddressRest {

    @POST("api/v1.0/account/address/delete")
    Call<ApiResponseDto<List<CustomerAddressDto>>> delete(@Header("Authorization") String token, @Body DeleteClientAddressView obj);
    @GET("api/v1.0/account/address/get")
    Call<ApiResponseDto<List<CustomerAddressDto>>> get(@Header("Authorization") String token);
    /**
     * The id fills the {id} path segment, so id 42 requests mark_as_default/42.
     */
    @PUT("api/v1.0/account/address/mark_as_default/{id}")
    Call<ApiResponseDto<List<CustomerAddressDto>>> markAsDefault(@Header("Authorization") String token, @Path("id") long id);
    @POST("api/v1.0/account/address/upsert")
    Call<ApiResponseDto<List<CustomerAddressDto>>> upsert(@Header("Authorization") String token, @Body UpsertCustomerAddressView param);
}
