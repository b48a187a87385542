package net.milevik.repository.rest.session.Impl;

import android.content.Context;

import net.milevik.param.session.EditFarmaclubParam;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.rest.ApiShopifyARRest;
import net.milevik.repository.rest.session.ISessionRest;

/**
 * Edits the Farmaclub data without a token, because this endpoint takes no Authorization header.
 */
public class EditFarmaclubRest extends ApiShopifyARRest<Boolean, ISessionRest> {
    public EditFarmaclubRest(Context context, IRepoParametro repoParametro) {
        super(context, repoParametro, ISessionRest.class);
    }

    public void edit(String name, String surname, String documentType, String dni, String phone, CharSequence loadingMessage) {
        super.call(this.iApiInterface.editFarmaclub(new EditFarmaclubParam(name, surname, documentType, dni, phone)), loadingMessage);
    }

    public void edit(String name, String surname, String documentType, String dni, String phone) {
        this.edit(name, surname, documentType, dni, phone, null);
    }
}
