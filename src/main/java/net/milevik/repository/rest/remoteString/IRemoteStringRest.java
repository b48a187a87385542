/*
 * Retrofit interface with one POST. It sends a date as the JSON body and returns the remote
 * strings for the application named in the path, wrapped in ApiResponseDto.
 */
package net.milevik.repository.rest.remoteString;

import java.util.Date;
import java.util.List;

import net.milevik.dtos.rest.ApiResponseDto;
import net.milevik.entities.RemoteString;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface IRemoteStringRest {
    @POST("api/v1.0/remotestring/{application}/lasts")
    Call<ApiResponseDto<List<RemoteString>>> lasts(@Path("application") String aplication, @Body Date lastUpdateDate);
}
