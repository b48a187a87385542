/*
 * Searches products by scraping. Each word of the text becomes a word followed by an asterisk, and
 * the words are joined into one query for getByNameWebScrapping. That query, with page size and
 * page, forms the cache key. Successful results have their item descriptions replaced in place by
 * the output of Utils.StripHTML.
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

public class GetItemsByNameWebScrappingRest extends ShopifyWebScrappingRest<ListPageDto<ItemCatalogListDto>,ICatalogRest>{
	
	public GetItemsByNameWebScrappingRest(final Context c, final IRepoRemoteString repoRemoteString,final CacheDictionary<String,ListPageDto<ItemCatalogListDto>> cacheDictionary) {
		super(c, repoRemoteString,ICatalogRest.class,new TypeToken<ListPageDto<ItemCatalogListDto>>(){}.getType(),cacheDictionary);
	}

	public void get(final String text,final int page,final int count,final CharSequence loading){
		// Splitting on a single space means text must not be null, and repeated spaces yield empty
		// words that each become a lone "*". For example, "red  shoe" gives "red*+*+shoe*".
		final String[] textSplitted = text.split(" ");
		final String[] textSplittedResult = new String[textSplitted.length];
		int index = 0;
		for(String w:textSplitted){
			textSplittedResult[index] = String.format("%s*",w);
			index++;
		}
		final String s = String.join("+", textSplittedResult);
		// Example: "red shoe" with count 20 and page 1 gives the key "red*+shoe*_20_1".
		this.setCacheKey(MessageFormat.format("{0}_{1}_{2}", s,count,page));
		super.call(this.iApiInterface.getByNameWebScrapping(s, count, page), loading);
	}

	public void get(final String text,final int page,final int count){
		this.get(text,page, count, null);
	}
	
	@Override
	protected void onSuccessData(final ListPageDto<ItemCatalogListDto> data) throws Exception{
		for(final ItemCatalogListDto i:data.getItems())
			i.setDescription(Utils.StripHTML(i.getDescription()));
	}

	//// WEB SCRAPPING
	@Override
	protected String regex() {
		return "collection_milevik";
	}
}
