/*
 * Marks one saved address as the customer's default and gives the address list returned by the
 * server to the session repository. markAsDefault keeps the id in a field before callAuth starts,
 * and buildToCallAuth places that id in the request path along with the token.
 */
package net.milevik.repository.rest.customer.Impl;

import android.content.Context;

import java.util.List;

import net.milevik.dtos.customer.address.CustomerAddressDto;
import net.milevik.dtos.rest.ApiResponseDto;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.interfaces.IRepoSession;
import net.milevik.repository.rest.customer.ICustomerAddressRest;
import net.milevik.repository.rest.session.Impl.ApiShopifyAuthARRest;

import retrofit2.Call;

public class MarkAsDefaultCustomerAddressRest extends ApiShopifyAuthARRest<List<CustomerAddressDto>, ICustomerAddressRest> {

    private long id;

    public MarkAsDefaultCustomerAddressRest(Context context, IRepoParametro repoParametro, IRepoSession repoSession) {
        super(context,repoParametro, repoSession, ICustomerAddressRest.class);
    }

    public void markAsDefault(long id) {
        markAsDefault(id, null);
    }

    public void markAsDefault(long id, CharSequence text) {
        // Stored first so that buildToCallAuth reads it; the field holds 0 until the first
        // markAsDefault call.
        this.id = id;
        super.callAuth(text);
    }

    @Override
    protected void onSuccessData(List<CustomerAddressDto> data) throws Exception {
        getRepoSession().setCustomerAddresses(data);
    }

    @Override
    public Call<ApiResponseDto<List<CustomerAddressDto>>> buildToCallAuth() {
        return iApiInterface.markAsDefault(getToken(), id);
    }
}
