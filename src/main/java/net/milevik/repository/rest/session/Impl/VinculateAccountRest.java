/*
 * Sends a request to link a customer account. The vinculate methods put the customer's names,
 * contact data and identifiers into a VinculateAccountParam. They build the vinculateAccount call
 * on the ISessionRest client set up by ApiShopifyARRest and run it through the inherited call
 * method, with an optional tag.
 */
package net.milevik.repository.rest.session.Impl;

import android.content.Context;

import net.milevik.dtos.session.VinculateAccountResponse;
import net.milevik.param.session.VinculateAccountParam;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.rest.ApiShopifyARRest;
import net.milevik.repository.rest.session.ISessionRest;

public class VinculateAccountRest extends ApiShopifyARRest<VinculateAccountResponse, ISessionRest> {
    public VinculateAccountRest(Context context, IRepoParametro repoParametro) {
        super(context, repoParametro, ISessionRest.class);
    }


    public void vinculate(String nombres, String apellidos, String email, String celular, String cedula, String customerId, String erpMilevikId, CharSequence tag) {
        // All seven values are positional strings matching the VinculateAccountParam constructor,
        // so swapping two of them still compiles but sends wrong data.
        super.call(iApiInterface.vinculateAccount(new VinculateAccountParam(nombres, apellidos, email, celular, cedula, customerId, erpMilevikId)), tag);
    }

    public void vinculate(String nombres, String apellidos, String email, String celular, String cedula, String customerId, String erpMilevikId) {
        vinculate(nombres, apellidos, email, celular, cedula, customerId, erpMilevikId, null);
    }
}
