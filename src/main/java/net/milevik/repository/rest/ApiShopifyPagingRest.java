/*
 * Abstract base that adds nothing to ApiShopifyRest; it forwards the context, parameters, rest
 * type and service class unchanged.
 */
package net.milevik.repository.rest;

import android.content.Context;

import net.milevik.repository.interfaces.IRepoParametro;

public abstract class ApiShopifyPagingRest<T, I> extends ApiShopifyRest<T, I> {
    public ApiShopifyPagingRest(Context context, IRepoParametro repoParametro, ClassRestType type, Class<I> typeOfService) {
        super(context, repoParametro, type, typeOfService);
    }

}
