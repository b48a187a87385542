/*
 * Posts a Farmaclub member's names, email and mobile through the plain base class, so no
 * Authorization header is sent and no token is checked or refreshed. The five-argument overload
 * passes a null loading message.
 */
package net.milevik.repository.rest.session.Impl;

import android.content.Context;

import net.milevik.param.session.EditFarmaclubParam;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.rest.ApiShopifyARRest;
import net.milevik.repository.rest.session.ISessionRest;

public class EditFarmaclubRest extends ApiShopifyARRest<Boolean, ISessionRest> {
    public EditFarmaclubRest(Context context, IRepoParametro repoParametro) {
        super(context, repoParametro, ISessionRest.class);
    }

    public void edit(String idMilevik, String nombres, String apellidos, String email, String celular, CharSequence loadingMessage) {
        super.call(this.iApiInterface.editFarmaclub(new EditFarmaclubParam(idMilevik, nombres, apellidos, email, celular)), loadingMessage);
    }

    public void edit(String idMilevik, String nombres, String apellidos, String email, String celular) {
        this.edit(idMilevik, nombres, apellidos, email, celular, null);
    }
}
