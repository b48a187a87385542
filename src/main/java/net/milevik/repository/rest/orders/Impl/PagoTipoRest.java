/*
 * Requests the payment method list from the pagotipo endpoint and, on success, stores it in the
 * replicable repository under PaymentMethodDto.class. get() makes the same request without a
 * loading screen. The fetch-and-store shape matches the bank and identity-document lists.
 */
package net.milevik.repository.rest.orders.Impl;

import android.content.Context;

import java.util.List;

import net.milevik.dtos.orders.PaymentMethodDto;
import net.milevik.lib.utilities.interfaces.IRepoReplicable;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.rest.ApiShopifyARRest;
import net.milevik.repository.rest.orders.IOrdersRest;

public class PagoTipoRest extends ApiShopifyARRest<List<PaymentMethodDto>, IOrdersRest> {

    /**
     * Target for the fetched payment methods; onSuccessData dereferences it, so a null value here
     * fails there.
     */
    private IRepoReplicable repoReplicable;

    public PagoTipoRest(Context context, IRepoParametro repoParametro, IRepoReplicable repoReplicable) {
        super(context, repoParametro, IOrdersRest.class);
        this.repoReplicable = repoReplicable;
    }

    public void get(CharSequence loadingScreen) {
        super.call(this.iApiInterface.pagotipo(), loadingScreen);
    }

    public void get() {
        this.get(null);
    }

    @Override
    protected void onSuccessData(List<PaymentMethodDto> data) throws Exception {
        this.repoReplicable.store(PaymentMethodDto.class, data);
    }
}
