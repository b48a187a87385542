/*
 * Picks the special-product settings from the session's general settings that apply to a cart,
 * judged by the tags on the cart's catalog items.
 */
package net.milevik.shop.order.ui.controllers;

import java.util.ArrayList;
import java.util.List;

import net.milevik.dtos.cart.CartDto;
import net.milevik.dtos.setting.SettingGeneralDto;
import net.milevik.dtos.setting.SpecialProductAppSettingDto;
import net.milevik.lib.utilities.Utils;
import net.milevik.repository.interfaces.IRepoSession;

public class SpecialProductsController {
	private final IRepoSession repoSession;

	public SpecialProductsController(IRepoSession repoSession) {
		this.repoSession = repoSession;
	}

	public List<SpecialProductAppSettingDto> ProcessSpecialProducts(CartDto cart) {
		SettingGeneralDto general = repoSession.getGeneral();
		List<SpecialProductAppSettingDto> specialProducts = general == null ? null : general.getSpecialProductAppSetting();
		// Missing general settings or an empty list yield a new empty list without reading the
		// cart; otherwise cart must be non-null.
		if (specialProducts == null || specialProducts.size() == 0)
			return new ArrayList<>(0);

		// The predicate holds for a setting when some cart detail's catalog item lists its tag;
		// details without a catalog item or tag list never match.
		return Utils.where(specialProducts, cart.getDetail(), (interest, products) ->
				Utils.any(products, interest.getTag(), (detail, tag) ->
						detail.getItemCatalog() != null &&
								detail.getItemCatalog().getTags() != null
								&& detail.getItemCatalog().getTags().contains(tag)));
	}
}
