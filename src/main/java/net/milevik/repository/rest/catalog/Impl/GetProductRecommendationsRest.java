/*
 * Fetches recommendations for one product id from getProductoRecommendations through the inherited
 * call, typed as a list of ProductRecommendationDto; result handling is left to the base class
 * since no success hook is overridden.
 */
package net.milevik.repository.rest.catalog.Impl;

import android.content.Context;

import java.util.List;

import net.milevik.dtos.catalog.ProductRecommendationDto;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.rest.ApiShopifyARRest;
import net.milevik.repository.rest.catalog.ICatalogRest;

public class GetProductRecommendationsRest extends ApiShopifyARRest<List<ProductRecommendationDto>,ICatalogRest>{
	
	public GetProductRecommendationsRest(final Context c, final IRepoParametro repoParametro) {
		super(c, repoParametro, ICatalogRest.class);
	}

	public void get(final CharSequence loading,final String idProducto){
		super.call(this.iApiInterface.getProductoRecommendations(idProducto), loading);
	}

	public void get(final String idProducto){
		// Same request, with null as the loading text.
		this.get(null, idProducto);
	}
	
}
