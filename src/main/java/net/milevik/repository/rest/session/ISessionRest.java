/*
 * Retrofit interface for the identity and account endpoints used by the session classes. Token
 * generation and token refresh share one form-encoded token endpoint and differ only in their
 * fields and grant_type. The other endpoints send or fetch JSON wrapped in ApiResponseDto. attach,
 * info, update, pointsSummary and changePassword take the full Authorization header value, which
 * ApiShopifyAuthARRest builds as a Bearer token; the remaining calls send no header.
 */
package net.milevik.repository.rest.session;

import net.milevik.dtos.rest.ApiResponseDto;
import net.milevik.dtos.session.AccountDto;
import net.milevik.dtos.session.ChangePasswordResponse;
import net.milevik.dtos.session.ExtractoPuntosClienteDto;
import net.milevik.dtos.session.RecoverPasswordResponse;
import net.milevik.dtos.session.RegisterAccountResponse;
import net.milevik.dtos.session.VinculateAccountResponse;
import net.milevik.dtos.session.login.IdentityDto;
import net.milevik.dtos.session.login.LoginProviderExternalDto;
import net.milevik.param.session.AttachAccountParam;
import net.milevik.param.session.ChangePasswordParam;
import net.milevik.param.session.EditFarmaclubParam;
import net.milevik.param.session.ExtractoPuntosClienteParam;
import net.milevik.param.session.LoginExternalProviderParam;
import net.milevik.param.session.PutCustomerParam;
import net.milevik.param.session.RecoverPasswordParam;
import net.milevik.param.session.RegisterAccountParam;
import net.milevik.param.session.VinculateAccountParam;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ISessionRest {
    /**
     * Password grant, which IdentityRest sends with grantType "password". The reply is a bare
     * IdentityDto, not wrapped in ApiResponseDto, so ApiShopifyRest handles it rather than the AR
     * base.
     */
    @FormUrlEncoded
    @POST("api/identity/v1/web/token")
    Call<IdentityDto> generateToken(@Field("username") String email, @Field("password") String password, @Field("grant_type") String grantType);

    /**
     * Same endpoint as generateToken; IdentityRest sends grant_type "refresh_token" with the
     * stored refresh token instead of credentials.
     */
    @FormUrlEncoded
    @POST("api/identity/v1/web/token")
    Call<IdentityDto> refreshToken(@Field("refresh_token") String refreshToken, @Field("grant_type") String grantType);

    @POST("api/v1.0/account/recover")
    Call<ApiResponseDto<RecoverPasswordResponse>> recoverPassword(@Body RecoverPasswordParam param);

    @POST("api/v1.0/account/create")
    Call<ApiResponseDto<RegisterAccountResponse>> registerAccount(@Body RegisterAccountParam param);

    @POST("api/v1.0/account/attach")
    Call<ApiResponseDto<Boolean>> attach(@Header("Authorization") String token, @Body AttachAccountParam param);

    @GET("api/v1.0/account/get/info")
    Call<ApiResponseDto<AccountDto>> info(@Header("Authorization") String token);

    @POST("api/v1.0/account/update")
    Call<ApiResponseDto<AccountDto>> update(@Header("Authorization") String token, @Body PutCustomerParam param);

    @POST("api/v1.0/account/summary/points")
    Call<ApiResponseDto<ExtractoPuntosClienteDto>> pointsSummary(@Header("Authorization") String token, @Body ExtractoPuntosClienteParam param);

    @POST("api/v1.0/account/changepassword")
    Call<ApiResponseDto<ChangePasswordResponse>> changePassword(@Header("Authorization") String token, @Body ChangePasswordParam param);

    /**
     * The only v2.0 path here; like editFarmaclub and loginExternalProvider it carries no
     * Authorization header.
     */
    @POST("api/v2.0/account/vinculate")
    Call<ApiResponseDto<VinculateAccountResponse>> vinculateAccount(@Body VinculateAccountParam param);

    @POST("api/v1.0/account/farmaclub/edit")
    Call<ApiResponseDto<Boolean>> editFarmaclub(@Body EditFarmaclubParam param);

    @POST("api/v1.0/account/login/external/provider")
    Call<ApiResponseDto<LoginProviderExternalDto>> loginExternalProvider(@Body LoginExternalProviderParam param);
}
