/*
 * Fetches collection info by scraping through the getCollectionInfoWebScrapping endpoint and
 * parses the response into a CollectionInfoDto using the TypeToken built in the constructor. The
 * cache dictionary is passed to the base class, and each request sets its cache key before the
 * inherited call runs.
 */
package net.milevik.repository.rest.catalog.Impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import net.milevik.dtos.catalog.CollectionInfoDto;
import net.milevik.lib.utilities.CacheDictionary;
import net.milevik.lib.utilities.interfaces.IRepoRemoteString;
import net.milevik.repository.rest.ShopifyWebScrappingRest;
import net.milevik.repository.rest.catalog.ICatalogRest;

public class GetCollectionInfoWebScrappingRest extends ShopifyWebScrappingRest<CollectionInfoDto,ICatalogRest>{
	
	public GetCollectionInfoWebScrappingRest(final Context c, final IRepoRemoteString repoRemoteString, final CacheDictionary<String,CollectionInfoDto> cacheDictionary) {
		super(c, repoRemoteString, ICatalogRest.class,new TypeToken<CollectionInfoDto>(){}.getType(),cacheDictionary);
	}

	public void get(final String cid,final CharSequence loading){
		// The cache key is the bare collection id, set before the call so it matches this request.
		this.setCacheKey(cid);
		super.call(this.iApiInterface.getCollectionInfoWebScrapping(cid), loading);
	}

	public void get(final String cid){
		this.get(cid,null);
	}
	
	//// WEB SCRAPPING
	@Override
	protected String regex() {
		return "collection_milevik";
	}
	
}
