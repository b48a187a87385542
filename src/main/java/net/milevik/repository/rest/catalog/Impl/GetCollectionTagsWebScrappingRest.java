/*
 * Scrapes a collection's tags through getCollectionTagsWebScrapping and parses the result into a
 * CollectionTagsDto via the TypeToken passed to the base class, which also receives the cache
 * dictionary. The collection id alone is the cache key for each request.
 */
package net.milevik.repository.rest.catalog.Impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import net.milevik.dtos.catalog.CollectionTagsDto;
import net.milevik.lib.utilities.CacheDictionary;
import net.milevik.lib.utilities.interfaces.IRepoRemoteString;
import net.milevik.repository.rest.ShopifyWebScrappingRest;
import net.milevik.repository.rest.catalog.ICatalogRest;

public class GetCollectionTagsWebScrappingRest extends ShopifyWebScrappingRest<CollectionTagsDto,ICatalogRest>{
	
	public GetCollectionTagsWebScrappingRest(final Context c, final IRepoRemoteString repoRemoteString, final CacheDictionary<String,CollectionTagsDto> cacheDictionary) {
		super(c, repoRemoteString,ICatalogRest.class,new TypeToken<CollectionTagsDto>(){}.getType(),cacheDictionary);		
	}

	public void get(final String cid,final CharSequence loading){
		this.setCacheKey(cid);
		super.call(this.iApiInterface.getCollectionTagsWebScrapping(cid), loading);
	}

	public void get(final String cid){
		this.get(cid, null);
	}
	
	//// WEB SCRAPPING
	@Override
	protected String regex() {
		// Returns the same string as the other three scraping classes shown here, so all of them
		// give regex() one value.
		return "collection_milevik";
	}
	
}
