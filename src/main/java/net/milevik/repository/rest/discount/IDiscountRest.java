/*
 * Declares the discount endpoints: applying a code, two versions of discount calculation, and
 * creating a discount code from a FarmaclubCodeDiscountParam. No method sends an Authorization
 * header.
 */
package net.milevik.repository.rest.discount;

import net.milevik.dtos.discount.ApplyDiscountResult;
import net.milevik.dtos.orders.CalculateDiscountDto;
import net.milevik.dtos.rest.ApiResponseDto;
import net.milevik.param.discount.ApplyDiscountParam;
import net.milevik.param.discount.FarmaclubCodeDiscountParam;
import net.milevik.param.orders.CalculateDiscountParam;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface IDiscountRest {
    /**
     * The code fills the {code} path segment, and the ApplyDiscountParam travels as the body.
     */
    @PUT("api/v1.0/descuento/apply/v2/{code}")
    Call<ApiResponseDto<ApplyDiscountResult>> apply(@Path("code") String code, @Body ApplyDiscountParam calculateDiscountParam);

    @POST("api/v1.0/descuento/calcular")
    Call<ApiResponseDto<CalculateDiscountDto>> calculate(@Body CalculateDiscountParam param);

    /**
     * Takes the same CalculateDiscountParam as calculate but answers with ApplyDiscountResult
     * instead of CalculateDiscountDto.
     */
    @POST("api/v2.0/descuento/calcular")
    Call<ApiResponseDto<ApplyDiscountResult>> calculateV2(@Body CalculateDiscountParam param);

    @POST("api/v1.0/descuento/farmaclub/create/codediscount")
    Call<ApiResponseDto<String>> codediscount(@Body FarmaclubCodeDiscountParam param);

}
