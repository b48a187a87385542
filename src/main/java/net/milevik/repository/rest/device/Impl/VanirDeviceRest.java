/*
 * Registers the device with the backend, building the request from the session repository's
 * Firebase token, identity and account. The two shorter register overloads fill in a null token
 * and a null text. The full overload resolves these defaults before handing the built call to the
 * inherited call method.
 */
package net.milevik.repository.rest.device.Impl;

import android.content.Context;

import net.milevik.dtos.device.VanirDeviceResult;
import net.milevik.dtos.session.AccountDto;
import net.milevik.dtos.session.login.IdentityDto;
import net.milevik.param.device.VanirDeviceParam;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.interfaces.IRepoSession;
import net.milevik.repository.rest.ApiShopifyARRest;
import net.milevik.repository.rest.device.IVanirDeviceRest;

public class VanirDeviceRest extends ApiShopifyARRest<VanirDeviceResult, IVanirDeviceRest> {

    private IRepoSession repoSession;

    public VanirDeviceRest(Context context, IRepoParametro repoParametro, IRepoSession repoSession) {
        super(context, repoParametro, IVanirDeviceRest.class);
        this.repoSession = repoSession;
    }
    public void register(String version) {
        register(null, version);
    }
    public void register(String token, String version) {
        register(token, version, null);
    }
    public void register(String token, String version, CharSequence text) {
        String firebaseToken = repoSession.getFirebaseToken();
        IdentityDto identity = repoSession.getIdentity();
        AccountDto account = repoSession.getAccount();
        // A missing identity sends a null customer id instead of failing.
        String customerId = identity != null ? identity.getShopifyCustomerId() : null;
        // A null token falls back to the stored Firebase token, so register("1.0") sends the
        // Firebase token in both the first and second parameter positions.
        token = token != null ? token : firebaseToken;
        String email = null;
        String phone = null;
        // Without an account, email and phone stay null.
        if(account != null) {
            email = account.getEmail();
            phone = account.getPhone();
        }
        // The platform is fixed to "android".
        super.call(iApiInterface.post(new VanirDeviceParam(token, firebaseToken, customerId, "android", version, email, phone)), text);
    }

    @Override
    protected void onSuccessData(VanirDeviceResult data) throws Exception {
        super.onSuccessData(data);
    }
}
