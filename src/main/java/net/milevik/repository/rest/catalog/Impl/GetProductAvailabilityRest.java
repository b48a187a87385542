/*
 * Requests per-branch availability of a product: a DisponibilidadProductoSucursalParam is sent to
 * getProductoAvailability through the inherited call, and the response is typed as a list of
 * BranchOfficeItemDto.
 */
package net.milevik.repository.rest.catalog.Impl;

import android.content.Context;

import java.util.List;

import net.milevik.dtos.catalog.BranchOfficeItemDto;
import net.milevik.param.catalog.DisponibilidadProductoSucursalParam;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.rest.ApiShopifyARRest;
import net.milevik.repository.rest.catalog.ICatalogRest;

public class GetProductAvailabilityRest extends ApiShopifyARRest<List<BranchOfficeItemDto>,ICatalogRest>{
	
	public GetProductAvailabilityRest(final Context c, final IRepoParametro repoParametro) {
		super(c, repoParametro, ICatalogRest.class);
	}

	public void get(final CharSequence loading,final DisponibilidadProductoSucursalParam param){
		super.call(this.iApiInterface.getProductoAvailability(param), loading);
	}

	public void get(final DisponibilidadProductoSucursalParam param){
		// Same request, with null as the loading text and the param passed on unchanged.
		this.get(null, param);
	}
	
}
