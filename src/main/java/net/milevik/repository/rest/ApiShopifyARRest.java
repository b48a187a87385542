/*
 * Handles REST replies wrapped in ApiResponseDto, always using the JsonAuth rest type and
 * connection settings from IRepoParametro. A success code unwraps the data into onSuccessData and
 * then the success callback. Any other code, and any 400 or 401 error body, is turned into a list
 * of AlertMessage and passed to onErrorLogico under the title Aviso.
 */
package net.milevik.repository.rest;

import android.content.Context;
import android.util.Log;

import java.util.List;

import net.milevik.dtos.rest.ApiResponseDto;
import net.milevik.enums.ApiResponseCode;
import net.milevik.lib.dtos.AlertMessage;
import net.milevik.lib.rest.ClasesRest;
import net.milevik.lib.utilities.Utils;
import net.milevik.repository.interfaces.IRepoParametro;

import retrofit2.Call;

public class ApiShopifyARRest<T, I> extends ApiShopifyRest<ApiResponseDto<T>, I>  {

    public ApiShopifyARRest(Context context, IRepoParametro repoParametro, Class<I> typeOfService) {
        super(context, repoParametro, ClasesRest.ClassRestType.JsonAuth, typeOfService);
    }

    @Override
    public void onFailure() {
        super.onFailure();
    }

    @Override
    public void onFailure(Call<ApiResponseDto<T>> call, Throwable t) {
        super.onFailure(call, t);
    }

    @Override
    public void onSuccess(ApiResponseDto<T> response) throws Exception {
        // Success is detected by comparing the numeric code with the ordinal of
        // ApiResponseCode.Success, so the enum's declaration order must match the server codes; if
        // Success is declared first, only code 0 counts.
        if (response.getCode() == ApiResponseCode.Success.ordinal())  {
            onSuccessData(response.getData());
            if (iSuccessCallback != null) {
                // An exception from the callback is logged and swallowed, so it is not reported as
                // a request failure; onSuccessData has already run by then.
                try {
                    iSuccessCallback.onSuccess(response.getCode() + "", response, response.getType());
                } catch (Exception ex) {
                    Utils.onException(ex);
                    Log.e("iSuccessCallback", getClass() + ex.getMessage());
                }
            }
        } else {
            List<AlertMessage> errs;

            // Each server error becomes an AlertMessage that carries the response code and that
            // error's message.
            errs = Utils.Convert(response.getErrors(), error -> new AlertMessage(response.getCode(), error.getMessage()));
            onErrorLogico(response.getCode() + "", "Aviso", errs);
        }
    }

    @Override
    protected void processErrorBody(String txt, String title, int httpError) {
        try {
            List<AlertMessage> errs;

            // Only 400 and 401 bodies are parsed as ApiResponseDto; any other status, a null parse
            // result or a parse exception falls through to the generic onFailure.
            if (httpError == 400 || httpError == 401) {
                ApiResponseDto<?> response  = Utils.getGsonBuilder().create().fromJson(txt, ApiResponseDto.class);
                if (response != null) {
                    // Here each alert gets code 0 rather than the response code, while
                    // onErrorLogico still receives the parsed code as text.
                    errs = Utils.Convert(response.getErrors(), error -> new AlertMessage(0, error.getMessage()));
                    onErrorLogico(response.getCode() + "", "Aviso", errs);
                    return;
                }
            }

            onFailure();
        } catch (Exception ex) {
            Utils.onException(ex);
            onFailure();
        }
    }

    /**
     * Subclass hook whose default does nothing; it runs before the success callback, and any
     * exception it throws propagates out of onSuccess.
     */
    protected void onSuccessData(T response) throws Exception {

    }

}
