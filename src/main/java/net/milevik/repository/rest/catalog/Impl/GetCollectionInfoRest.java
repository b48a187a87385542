/*
 * Requests collection info for the given cids string from the getCollectionInfo overload that
 * takes a String, returning a CollectionInfoDto through the inherited call.
 */
package net.milevik.repository.rest.catalog.Impl;

import android.content.Context;

import net.milevik.dtos.catalog.CollectionInfoDto;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.rest.ApiShopifyARRest;
import net.milevik.repository.rest.catalog.ICatalogRest;

public class GetCollectionInfoRest extends ApiShopifyARRest<CollectionInfoDto,ICatalogRest>{
	
	public GetCollectionInfoRest(final Context c, final IRepoParametro repoParametro) {
		super(c, repoParametro, ICatalogRest.class);
	}

	public void get(final CharSequence loading,final String cids){
		super.call(this.iApiInterface.getCollectionInfo(cids), loading);
	}

	public void get(final String cids){
		// Delegates with null as the loading text and cids passed on unchanged.
		this.get(null, cids);
	}
}
