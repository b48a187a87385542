/*
 * Declares two Retrofit GET endpoints for location data, the city list and the branch office list,
 * each wrapped in ApiResponseDto.
 */
package net.milevik.repository.rest.location;

import java.util.List;

import net.milevik.dtos.catalog.BranchOfficeDto;
import net.milevik.dtos.location.CityDto;
import net.milevik.dtos.rest.ApiResponseDto;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ILocationRest {
    @GET("api/v1/info/setting/city")
    Call<ApiResponseDto<List<CityDto>>> getCities();

    @GET("api/v1.0/info/sucursales")
    Call<ApiResponseDto<List<BranchOfficeDto>>> getSucursales();
}
