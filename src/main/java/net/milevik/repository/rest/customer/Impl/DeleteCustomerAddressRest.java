/*
 * Deletes a customer address through the authenticated address API and gives the list the server
 * returns to the session repository. delete records the request body in a field and then starts
 * the inherited callAuth. buildToCallAuth reads that field to build the Retrofit call, so the
 * field carries state between the two steps.
 */
package net.milevik.repository.rest.customer.Impl;

import android.content.Context;

import java.util.List;

import net.milevik.dtos.customer.address.CustomerAddressDto;
import net.milevik.dtos.customer.address.DeleteClientAddressView;
import net.milevik.dtos.rest.ApiResponseDto;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.interfaces.IRepoSession;
import net.milevik.repository.rest.customer.ICustomerAddressRest;
import net.milevik.repository.rest.session.Impl.ApiShopifyAuthARRest;

import retrofit2.Call;

public class DeleteCustomerAddressRest extends ApiShopifyAuthARRest<List<CustomerAddressDto>, ICustomerAddressRest> {

    private DeleteClientAddressView param;

    public DeleteCustomerAddressRest(Context context, IRepoParametro repoParametro, IRepoSession repoSession) {
        super(context,repoParametro, repoSession, ICustomerAddressRest.class);
    }

    public void delete(DeleteClientAddressView param, CharSequence text) {
        // Set before callAuth so that buildToCallAuth reads this request's body; a later delete on
        // the same instance overwrites it.
        this.param = param;
        callAuth(text);
    }

    @Override
    protected void onSuccessData(List<CustomerAddressDto> data) throws Exception {
        getRepoSession().setCustomerAddresses(data);
    }

    @Override
    public Call<ApiResponseDto<List<CustomerAddressDto>>> buildToCallAuth() {
        return iApiInterface.delete(getToken(), param);
    }
}
