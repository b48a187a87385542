/*
 * Retrofit GET for directions JSON: four query parameters, and the reply body is typed as String.
 */
package net.milevik.lib.rest.interfaces;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IApiMethods {
    @GET("maps/api/directions/json")
    Call<String> directions(@Query("origin") String origin, @Query("destination") String destination, @Query("mode") String mode, @Query("key") String key);
}
