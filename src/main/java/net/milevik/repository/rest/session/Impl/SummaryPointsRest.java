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
 * Fetches the points statement of the signed-in Farmaclub member; the member ids travel in the
 * request body.
 */
public class SummaryPointsRest extends ApiShopifyAuthARRest<ExtractoPuntosClienteDto, ISessionRest> {
    private ExtractoPuntosClienteParam param;

    public SummaryPointsRest(Context context, IRepoParametro repoParametro, IRepoSession repoSession) {
        super(context, repoParametro, repoSession, ISessionRest.class);
    }

    public void get(String erpMilevikId, String erpClienteId, String erpGrupoId, CharSequence loadingMessage) {
        // The parameter is stored before callAuth so that a retry after a token refresh sends the
        // same ids.
        this.param  = new ExtractoPuntosClienteParam(erpMilevikId, erpClienteId, erpGrupoId);
        super.callAuth(loadingMessage);
    }

    public void get(String erpMilevikId, String erpClienteId, String erpGrupoId) {
        this.get(erpMilevikId, erpClienteId, erpGrupoId, null);
    }


    @Override
    public Call<ApiResponseDto<ExtractoPuntosClienteDto>> buildToCallAuth() {
        return this.iApiInterface.pointsSummary(this.getToken(), this.param);
    }
}
