/*
 * Creates or updates a customer address from an UpsertCustomerAddressView body and gives the
 * session repository the address list the server returns. upsert saves the body in a field and
 * starts callAuth. buildToCallAuth then builds the POST from that field and the token, so each
 * upsert call must set the field before the request is built.
 */
package net.milevik.repository.rest.customer.Impl;

import android.content.Context;

import java.util.List;

import net.milevik.dtos.customer.address.CustomerAddressDto;
import net.milevik.dtos.customer.address.UpsertCustomerAddressView;
import net.milevik.dtos.rest.ApiResponseDto;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.interfaces.IRepoSession;
import net.milevik.repository.rest.customer.ICustomerAddressRest;
import net.milevik.repository.rest.session.Impl.ApiShopifyAuthARRest;

import retrofit2.Call;

public class UpsertCustomerAddressRest extends ApiShopifyAuthARRest<List<CustomerAddressDto>, ICustomerAddressRest> {

    private UpsertCustomerAddressView param;

    public UpsertCustomerAddressRest(Context context, IRepoParametro repoParametro, IRepoSession repoSession) {
        super(context,repoParametro, repoSession, ICustomerAddressRest.class);
    }

    public void upsert(UpsertCustomerAddressView param, CharSequence text) {
        // Overwrites any body left from an earlier upsert on this instance.
        this.param = param;
        super.callAuth(text);
    }

    @Override
    protected void onSuccessData(List<CustomerAddressDto> data) throws Exception {
        getRepoSession().setCustomerAddresses(data);
    }

    @Override
    public Call<ApiResponseDto<List<CustomerAddressDto>>> buildToCallAuth() {
        return iApiInterface.upsert(getToken(), param);
    }
}
