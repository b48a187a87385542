package net.milevik.repository.rest.session.Impl;

import android.content.Context;

import net.milevik.dtos.rest.ApiResponseDto;
import net.milevik.dtos.session.ExtractoPuntosClienteDto;
import net.milevik.param.session.ExtractoPuntosClienteParam;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.interfaces.IRepoSession;
import net.milevik.repository.rest.session.ISessionRest;

import retrofit2.Call;

/**
 * Fetches a page of the points statement for a date range. The dates and page travel as strings in
 * the request body.
 */
public class SummaryPointsRest extends ApiShopifyAuthARRest<ExtractoPuntosClienteDto, ISessionRest> {
    private ExtractoPuntosClienteParam param;

    public SummaryPointsRest(Context context, IRepoParametro repoParametro, IRepoSession repoSession) {
        super(context, repoParametro, repoSession, ISessionRest.class);
    }

    public void get(String startDate, String endDate, String pageRequested, CharSequence loadingMessage) {
        // The parameter is stored before callAuth so that a retry after a token refresh sends the
        // same range and page.
        this.param  = new ExtractoPuntosClienteParam(startDate, endDate, pageRequested);
        super.callAuth(loadingMessage);
    }

    public void get(String startDate, String endDate, String pageRequested) {
        this.get(startDate, endDate, pageRequested, null);
    }


    @Override
    public Call<ApiResponseDto<ExtractoPuntosClienteDto>> buildToCallAuth() {
        return this.iApiInterface.pointsSummary(this.getToken(), this.param);
    }
}
