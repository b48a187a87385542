/*
 * Requests the tags of one collection, by id, from the getCollectionTags endpoint through the
 * inherited call, typed to return a CollectionTagsDto.
 */
package net.milevik.repository.rest.catalog.Impl;

import android.content.Context;

import net.milevik.dtos.catalog.CollectionTagsDto;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.rest.ApiShopifyARRest;
import net.milevik.repository.rest.catalog.ICatalogRest;

public class GetCollectionTagsRest extends ApiShopifyARRest<CollectionTagsDto,ICatalogRest>{
	
	public GetCollectionTagsRest(final Context c, final IRepoParametro repoParametro) {
		super(c, repoParametro, ICatalogRest.class);		
	}

	public void get(final String cid,final CharSequence loading){
		super.call(this.iApiInterface.getCollectionTags(cid), loading);
	}

	public void get(final String cid){
		// Same request, with the collection id first and null as the loading text.
		this.get(cid, null);
	}
	
}
