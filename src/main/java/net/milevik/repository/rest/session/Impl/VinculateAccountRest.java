package net.milevik.repository.rest.session.Impl;

import android.content.Context;

import net.milevik.dtos.session.VinculateAccountResponse;
import net.milevik.param.session.VinculateAccountParam;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.rest.ApiShopifyARRest;
import net.milevik.repository.rest.session.ISessionRest;

/**
 * Sends the account-linking request; the response is typed as VinculateAccountResponse and routed
 * through the shared call handling.
 */
public class VinculateAccountRest extends ApiShopifyARRest<VinculateAccountResponse, ISessionRest> {
    public VinculateAccountRest(Context context, IRepoParametro repoParametro) {
        super(context, repoParametro, ISessionRest.class);
    }


    public void vinculate(String email, String celular, String nombres, String apellidoPaterno, String apellidoMaterno, String userAuth0Id, String tokenAuth0, CharSequence tag) {
        super.call(iApiInterface.vinculateAccount(new VinculateAccountParam(email, celular, nombres, apellidoPaterno, apellidoMaterno, userAuth0Id, tokenAuth0)), tag);
    }

    /**
     * Same as the tagged overload with a null tag.
     */
    public void vinculate(String email, String celular, String nombres, String apellidoPaterno, String apellidoMaterno, String userAuth0Id, String tokenAuth0) {
        vinculate(email, celular, nombres, apellidoPaterno, apellidoMaterno, userAuth0Id, tokenAuth0,null);
    }
}
