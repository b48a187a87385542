/*
 * Requests the bank list from the bancos endpoint of IOrdersRest through the inherited call. On
 * success, onSuccessData hands the returned list to the injected replicable repository, keyed by
 * BancoDto.class. The no-argument get makes the same request with a null loading screen.
 */
package net.milevik.repository.rest.orders.Impl;

import android.content.Context;

import java.util.List;

import net.milevik.dtos.orders.BancoDto;
import net.milevik.lib.utilities.interfaces.IRepoReplicable;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.rest.ApiShopifyARRest;
import net.milevik.repository.rest.orders.IOrdersRest;

public class BancoRest extends ApiShopifyARRest<List<BancoDto>, IOrdersRest> {
    /**
     * Receives the fetched banks; onSuccessData dereferences it, so a null repository fails on
     * success.
     */
    private IRepoReplicable repoReplicable;

    public BancoRest(Context context, IRepoParametro repoParametro, IRepoReplicable repoReplicable) {
        super(context, repoParametro, IOrdersRest.class);
        this.repoReplicable = repoReplicable;
    }

    public void get(CharSequence loadingScreen) {
        super.call(this.iApiInterface.bancos(), loadingScreen);
    }

    public void get() {
        this.get(null);
    }

    @Override
    protected void onSuccessData(List<BancoDto> data) throws Exception {
        // The class key tells the repository which record type the list holds; any exception from
        // store propagates, as the throws clause allows.
        this.repoReplicable.store(BancoDto.class, data);
    }
}
