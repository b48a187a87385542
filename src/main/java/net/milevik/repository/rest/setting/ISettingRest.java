/*
 * Declares the Retrofit GET endpoints for settings data: every policy, one policy by type, general
 * settings, alias data and location filters. Each response is wrapped in ApiResponseDto, and the
 * Impl classes run the returned Calls.
 */
package net.milevik.repository.rest.setting;

import java.util.List;

import net.milevik.dtos.location.LocationFilterDto;
import net.milevik.dtos.rest.ApiResponseDto;
import net.milevik.dtos.setting.AliasResult;
import net.milevik.dtos.setting.PolicyDto;
import net.milevik.dtos.setting.SettingGeneralDto;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ISettingRest {
    @GET("api/v1.0/setting/policies")
    Call<ApiResponseDto<List<PolicyDto>>> get();

    /**
     * Retrofit fills the {type} segment from the type argument, and this overload differs from the
     * list endpoint only by that parameter.
     */
    @GET("api/v1.0/setting/policy/{type}")
    Call<ApiResponseDto<PolicyDto>> get(@Path("type") String type);

    @GET("api/v1.0/info/setting/general")
    Call<ApiResponseDto<SettingGeneralDto>> getGeneral();

    @GET("api/v1.0/info/alias")
    Call<ApiResponseDto<AliasResult>> getAlias();

    @GET("api/v1.0/location/filter")
    Call<ApiResponseDto<List<LocationFilterDto>>> getLocationFilters();
}
