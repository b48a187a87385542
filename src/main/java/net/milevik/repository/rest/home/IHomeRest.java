/*
 * Declares the Retrofit endpoints for home content: two fetch a menu by handle, one as a raw page
 * and one as a JSON envelope, and one fetches the home sections.
 */
package net.milevik.repository.rest.home;

import net.milevik.dtos.home.HomeMenusDto;
import net.milevik.dtos.home.HomeSectionsDto;
import net.milevik.dtos.rest.ApiResponseDto;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IHomeRest {


    /**
     * Returns the raw ResponseBody rather than a converted DTO, and the handle goes in the query
     * string, unlike getMenus where it fills the path.
     */
    @Headers({
            "Accept: text/html, application/xhtml+xml, */*",
            "Accept-Language: en-GB"
    })
    @GET("pages/menu")
    Call<ResponseBody> getMenuWebScrapping(@Query("handle") String handle);

    @GET("api/v1.0/setting/getmenu/{handle}")
    Call<ApiResponseDto<HomeMenusDto>> getMenus(@Path("handle") String handle);

    @GET("api/v1.0/setting/homebysection")
    Call<ApiResponseDto<HomeSectionsDto>> getSections();


}
