/*
 * Scrapes one page of a collection's products through getByCollectionWebScrapping, caching each
 * page under a key built from every request argument. On success each item's description is
 * replaced, in place, by the output of Utils.StripHTML.
 */
package net.milevik.repository.rest.catalog.Impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import java.text.MessageFormat;

import net.milevik.dtos.catalog.ItemCatalogListDto;
import net.milevik.dtos.core.ListPageDto;
import net.milevik.lib.utilities.CacheDictionary;
import net.milevik.lib.utilities.Utils;
import net.milevik.lib.utilities.interfaces.IRepoRemoteString;
import net.milevik.repository.rest.ShopifyWebScrappingRest;
import net.milevik.repository.rest.catalog.ICatalogRest;

public class GetItemsByCollectionWebScrappingRest extends ShopifyWebScrappingRest<ListPageDto<ItemCatalogListDto>,ICatalogRest>{
	
	public GetItemsByCollectionWebScrappingRest(final Context c, final IRepoRemoteString repoRemoteString, final CacheDictionary<String,ListPageDto<ItemCatalogListDto>> cacheDictionary) {
		super(c, repoRemoteString,ICatalogRest.class,new TypeToken<ListPageDto<ItemCatalogListDto>>(){}.getType(),cacheDictionary);
	}
	public void get(final String cid,final String[] filters,final int page,final int count,final CharSequence loading){
		// Filters are joined with plus signs, so {"red","xl"} gives "red+xl"; a null array becomes
		// an empty string so the key and request still build.
		final String filtersr = filters == null ?"":String.join("+", filters);
		// Example: cid "c1", filters "red+xl", count 20, page 2 gives "c1_red+xl_20_2"; count
		// comes before page in both the key and the request.
		this.setCacheKey(MessageFormat.format("{0}_{1}_{2}_{3}", cid,filtersr,count,page));
		super.call(this.iApiInterface.getByCollectionWebScrapping(cid, filtersr,count,page), loading);
	}

	public void get(final String cid,final String[] filters,final int page,final int count){
		this.get(cid, filters, page, count,null);
	}

	@Override
	protected void onSuccessData(final ListPageDto<ItemCatalogListDto> data) throws Exception{
		for(final ItemCatalogListDto i:data.getItems())
			i.setDescription(Utils.StripHTML(i.getDescription()));
	}
	@Override
	protected String regex() {
		return "collection_milevik";
	}
}
