/*
 * Base for REST clients that reads the base URL, user and password from IRepoParametro once in the
 * constructor, hands them to ClasesRest and keeps the repository for later access.
 */
package net.milevik.repository.rest;

import android.content.Context;

import net.milevik.lib.rest.ClasesRest;
import net.milevik.repository.interfaces.IRepoParametro;

public abstract class ApiShopifyRest<T,  I> extends ClasesRest<T, I> {
    private IRepoParametro repoParametro;

    public ApiShopifyRest(Context context, IRepoParametro repoParametro, ClassRestType type, Class<I> typeOfService) {
        super(context, type, typeOfService, repoParametro.getUrlBase(), repoParametro.getUserAuth(), repoParametro.getPasswordAuth());

        this.repoParametro = repoParametro;
    }

    /**
     * Replacing the repository here does not change the URL or credentials already given to the
     * superclass.
     */
    public void setRepoParametro(IRepoParametro repoParametro) {
        this.repoParametro = repoParametro;
    }

    public IRepoParametro getRepoParametro() {
        return repoParametro;
    }
}
