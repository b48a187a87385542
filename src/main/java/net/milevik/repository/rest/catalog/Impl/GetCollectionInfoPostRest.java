/*
 * Posts a GetCollectionInfoParam to the getCollectionInfo endpoint through the inherited call,
 * typed to return a CollectionInfoPostDto; no success hook is overridden, so result handling stays
 * with the base class.
 */
package net.milevik.repository.rest.catalog.Impl;

import android.content.Context;

import net.milevik.dtos.catalog.CollectionInfoPostDto;
import net.milevik.param.catalog.GetCollectionInfoParam;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.rest.ApiShopifyARRest;
import net.milevik.repository.rest.catalog.ICatalogRest;

public class GetCollectionInfoPostRest extends ApiShopifyARRest<CollectionInfoPostDto,ICatalogRest>{
	
	public GetCollectionInfoPostRest(final Context c, final IRepoParametro repoParametro) {
		super(c, repoParametro, ICatalogRest.class);
	}

	public void get(final CharSequence loading,final GetCollectionInfoParam param){
		super.call(this.iApiInterface.getCollectionInfo(param), loading);
	}

	public void get(final GetCollectionInfoParam param){
		// Same request, with null as the loading text.
		this.get(null, param);
	}
}
