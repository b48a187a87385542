/*
 * Requests the list of identity document types and, on success, stores it in the replicable
 * repository under TipoDocumentIdentityDto.class. get() forwards to get with a null loading
 * screen. onSuccessData replaces the inherited hook with this store step.
 */
package net.milevik.repository.rest.orders.Impl;

import android.content.Context;

import java.util.List;

import net.milevik.dtos.orders.TipoDocumentIdentityDto;
import net.milevik.lib.utilities.interfaces.IRepoReplicable;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.rest.ApiShopifyARRest;
import net.milevik.repository.rest.orders.IOrdersRest;

public class TipoDocumentoIdentidadRest extends ApiShopifyARRest<List<TipoDocumentIdentityDto>, IOrdersRest> {
    /**
     * Receives the document types; the constructor sets it once and this class never reassigns it.
     */
    private IRepoReplicable repoReplicable;

    public TipoDocumentoIdentidadRest(Context context, IRepoParametro repoParametro, IRepoReplicable repoReplicable) {
        super(context, repoParametro, IOrdersRest.class);
        this.repoReplicable = repoReplicable;
    }

    public void get(CharSequence loadingScreen) {
        super.call(this.iApiInterface.tipoDocumentIdentity(), loadingScreen);
    }

    public void get() {
        this.get(null);
    }

    @Override
    protected void onSuccessData(List<TipoDocumentIdentityDto> data) throws Exception {
        this.repoReplicable.store(TipoDocumentIdentityDto.class, data);
    }
}
