/*
 * Searches products by text, one page at a time: the text, page and page size go into a
 * SearchProductParam sent to getByName through the inherited call, returning a ListPageDto of
 * ItemCatalogListDto.
 */
package net.milevik.repository.rest.catalog.Impl;

import android.content.Context;

import net.milevik.dtos.catalog.ItemCatalogListDto;
import net.milevik.dtos.core.ListPageDto;
import net.milevik.param.catalog.SearchProductParam;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.rest.ApiShopifyARRest;
import net.milevik.repository.rest.catalog.ICatalogRest;

public class GetItemsByNameRest extends ApiShopifyARRest<ListPageDto<ItemCatalogListDto>,ICatalogRest>{
	
	public GetItemsByNameRest(final Context c, final IRepoParametro repoParametro) {
		super(c, repoParametro, ICatalogRest.class);
	}

	public void get(final CharSequence loading,final String text,final int page,final int count){
		super.call(this.iApiInterface.getByName(new SearchProductParam(text,page,count)), loading);
	}

	public void get(final String text,final int page,final int count){
		// Null loading text; the other arguments keep the order of the four-argument form.
		this.get(null,text,page,count);
	}
	
}
