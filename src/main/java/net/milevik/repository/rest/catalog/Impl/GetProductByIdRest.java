/*
 * Fetches a single product by its id from getProductoById through the inherited call, with the
 * response typed as an ItemCatalogDto.
 */
package net.milevik.repository.rest.catalog.Impl;

import android.content.Context;

import net.milevik.dtos.catalog.ItemCatalogDto;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.rest.ApiShopifyARRest;
import net.milevik.repository.rest.catalog.ICatalogRest;

public class GetProductByIdRest extends ApiShopifyARRest<ItemCatalogDto,ICatalogRest>{
	
	public GetProductByIdRest(final Context c, final IRepoParametro repoParametro) {
		super(c, repoParametro, ICatalogRest.class);
	}

	public void get(final CharSequence loading,final String idProducto){
		super.call(this.iApiInterface.getProductoById(idProducto), loading);
	}

	public void get(final String idProducto){
		// Delegates with null as the loading text and the id unchanged.
		this.get(null, idProducto);
	}
}
