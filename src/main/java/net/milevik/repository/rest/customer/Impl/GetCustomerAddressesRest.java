/*
 * Fetches the signed-in customer's addresses and passes the returned list to the session
 * repository. The public get overloads only start the inherited callAuth. The request itself comes
 * from buildToCallAuth, which needs no stored state because the call carries only the token.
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

public class GetCustomerAddressesRest extends ApiShopifyAuthARRest<List<CustomerAddressDto>, ICustomerAddressRest> {

    public GetCustomerAddressesRest(Context context, IRepoParametro repoParametro, IRepoSession repoSession) {
        super(context, repoParametro, repoSession, ICustomerAddressRest.class);
    }

    /**
     * Same as get(text) with a null text argument.
     */
    public void get() {
        get(null);
    }

    public void get(CharSequence text) {
        super.callAuth(text);
    }

    @Override
    protected void onSuccessData(List<CustomerAddressDto> data) throws Exception {
        getRepoSession().setCustomerAddresses(data);
    }

    @Override
    public Call<ApiResponseDto<List<CustomerAddressDto>>> buildToCallAuth() {
        return iApiInterface.get(getToken());
    }
}
