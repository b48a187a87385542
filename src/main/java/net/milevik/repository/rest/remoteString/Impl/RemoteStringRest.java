/*
 * Fetches remote strings and saves them into the remote-string repository. get reads the
 * repository's last date and posts it with a fixed application name through the base call.
 * onSuccessData then hands the returned list to the same repository.
 */
package net.milevik.repository.rest.remoteString.Impl;

import android.content.Context;

import java.util.Date;
import java.util.List;

import net.milevik.entities.RemoteString;
import net.milevik.lib.utilities.Utils;
import net.milevik.lib.utilities.interfaces.IRepoRemoteString;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.rest.ApiShopifyARRest;
import net.milevik.repository.rest.remoteString.IRemoteStringRest;

public class RemoteStringRest  extends ApiShopifyARRest<List<RemoteString>, IRemoteStringRest> {
    private IRepoRemoteString repoReplicable;

    public RemoteStringRest(Context context, IRepoParametro repoParametro, IRepoRemoteString repoRemoteString) {
        super(context, repoParametro, IRemoteStringRest.class);
        this.repoReplicable = repoRemoteString;
    }

    public void get(CharSequence loadingMessage) {
        Date lastUpdateDate = this.repoReplicable.getLastDate();
        super.call(this.iApiInterface.lasts("appfarmacorp.android", lastUpdateDate), loadingMessage);
    }

    public void get() {
        this.get(null);
    }

    @Override
    protected void onSuccessData(List<RemoteString> data) throws Exception {
        // The lambda returns each element unchanged, so the items reach store as the server sent
        // them; the false flag is passed to store as is.
        repoReplicable.store(Utils.Convert(data, p -> p), false);
    }

}
