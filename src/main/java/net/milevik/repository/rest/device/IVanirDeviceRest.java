/*
 * Declares a single POST, sent without an Authorization header, that registers device details
 * wrapped as VanirDeviceParam and returns a VanirDeviceResult.
 */
package net.milevik.repository.rest.device;

import net.milevik.dtos.device.VanirDeviceResult;
import net.milevik.dtos.rest.ApiResponseDto;
import net.milevik.param.device.VanirDeviceParam;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IVanirDeviceRest {
    @POST("api/v1.0/vanir/device")
    Call<ApiResponseDto<VanirDeviceResult>> post(@Body VanirDeviceParam obj);
}
