/*
 * Pages through the products of one collection: the collection id, page, page size and optional
 * filters are wrapped in a CollectionProductosParam and sent to getByCollection through the
 * inherited call, typed to return a ListPageDto of ItemCatalogListDto.
 */
package net.milevik.repository.rest.catalog.Impl;

import android.content.Context;

import net.milevik.dtos.catalog.ItemCatalogListDto;
import net.milevik.dtos.core.ListPageDto;
import net.milevik.param.catalog.CollectionProductosParam;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.rest.ApiShopifyARRest;
import net.milevik.repository.rest.catalog.ICatalogRest;

public class GetItemsByCollectionRest extends ApiShopifyARRest<ListPageDto<ItemCatalogListDto>,ICatalogRest>{
	
	public GetItemsByCollectionRest(final Context c, final IRepoParametro repoParametro) {
		super(c, repoParametro, ICatalogRest.class);
	}

	public void getByCollection(final CharSequence loading,final String cid,final int page,final int count,final String... filters){
		// filters is a varargs array; when no filter arguments are given it arrives as an empty
		// array rather than null.
		super.call(this.iApiInterface.getByCollection(new CollectionProductosParam(cid,page,count,filters)), loading);
	}

	public void getByCollection(final String cid,final int page,final int count,final String... filters){
		this.getByCollection(null,cid,page,count,filters);
	}
}
