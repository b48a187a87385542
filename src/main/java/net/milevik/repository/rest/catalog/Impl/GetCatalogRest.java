/*
 * Fetches the catalog from the ICatalogRest get endpoint through the inherited call. It hands each
 * successful CatalogDto to the session repository passed to the constructor.
 */
package net.milevik.repository.rest.catalog.Impl;

import android.content.Context;

import net.milevik.dtos.catalog.CatalogDto;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.interfaces.IRepoSession;
import net.milevik.repository.rest.ApiShopifyARRest;
import net.milevik.repository.rest.catalog.ICatalogRest;

public class GetCatalogRest extends ApiShopifyARRest<CatalogDto,ICatalogRest>{

	private IRepoSession repoSession;
	public GetCatalogRest(final Context c, final IRepoParametro repoParametro, final IRepoSession repoSession) {
		super(c, repoParametro, ICatalogRest.class);	
		this.repoSession = repoSession;
	}
	
	public void get(final CharSequence loading){
		super.call(this.iApiInterface.get(), loading);
	}

	public void get(){
		// Same request, with null given as the loading text.
		this.get(null);
	}
	
	@Override
	protected void onSuccessData(final CatalogDto data) throws Exception {		
		// Hands the received catalog to the session repository; this class keeps no reference to
		// it.
		this.repoSession.setCatalog(data);
	}	
}
