/*
 * Fetches one product by its handle from getProductoByHandle through the inherited call, typed as
 * an ItemCatalogDto. The instance also carries a handle, quantity and checkout flag through plain
 * getters and setters. get neither reads nor writes these fields, so callers set and read them
 * apart from the request.
 */
package net.milevik.repository.rest.catalog.Impl;

import android.content.Context;

import net.milevik.dtos.catalog.ItemCatalogDto;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.rest.ApiShopifyARRest;
import net.milevik.repository.rest.catalog.ICatalogRest;

public class GetProductByHandleRest extends ApiShopifyARRest<ItemCatalogDto,ICatalogRest>{
	
	private String handle;
	/**
	 * Stays 0 until setQuantity is called.
	 */
	private int quantity;
	private boolean goToCheckout;
	
	public GetProductByHandleRest(final Context c, final IRepoParametro repoParametro) {
		super(c, repoParametro, ICatalogRest.class);
	}

	public void get(final CharSequence loading,final String handle){
		super.call(this.iApiInterface.getProductoByHandle(handle), loading);
	}

	public void get(final String handle){
		this.get(null, handle);
	}

	public int getQuantity() {
		return quantity;
	}
	public void setHandle(final String handle) {
		this.handle = handle;
	}
	public void setQuantity(final int quantity) {
		this.quantity = quantity;
	}
	public String getHandle() {
		return handle;
	}
	public boolean isGoToCheckout() {
		return goToCheckout;
	}
	public void setGoToCheckout(final boolean goToCheckout) {
		this.goToCheckout = goToCheckout;
	}
}
