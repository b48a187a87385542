/*
 * Owns five string-keyed CacheDictionary instances for home menus, collection info, collection
 * tags and two kinds of catalog item pages, and re-applies the session's general cache settings
 * every time one is requested. Each getter passes its own field through ConfigureCacheDictionary
 * and returns that same object, so all callers share one dictionary per kind and a settings change
 * is seen by everyone already holding it.
 */
package net.milevik.shop.plataform;

import net.milevik.dtos.catalog.CollectionInfoDto;
import net.milevik.dtos.catalog.CollectionTagsDto;
import net.milevik.dtos.catalog.ItemCatalogListDto;
import net.milevik.dtos.core.ListPageDto;
import net.milevik.dtos.home.HomeMenusDto;
import net.milevik.dtos.setting.SettingGeneralDto;
import net.milevik.lib.utilities.CacheDictionary;
import net.milevik.repository.interfaces.IRepoSession;

public class CacheDictionaryFactory {


    /**
     * All five dictionaries start with the same constructor arguments; the values that count at
     * run time are the ones ConfigureCacheDictionary sets on each request.
     */
    private final CacheDictionary<String , HomeMenusDto> cacheHomeMenuDictionary  = new CacheDictionary<String , HomeMenusDto>(true,300);
    private final CacheDictionary<String , CollectionInfoDto> cacheCollectionInfoDictionary = new CacheDictionary<String , CollectionInfoDto>(true,300);
    private final CacheDictionary<String , CollectionTagsDto> cacheCollectionTagsDictionary = new CacheDictionary<String , CollectionTagsDto>(true,300);
    private final CacheDictionary<String , ListPageDto<ItemCatalogListDto>   > cacheItemsByCollectionListPageDictionary = new CacheDictionary<String , ListPageDto<ItemCatalogListDto>>(true,300);
    private final CacheDictionary<String , ListPageDto<ItemCatalogListDto>   > cacheItemsByNameListPageDictionary = new CacheDictionary<String , ListPageDto<ItemCatalogListDto>>(true,300);

    private final IRepoSession repoSession;
    public CacheDictionaryFactory(IRepoSession _repoSession)
    {
        this.repoSession = _repoSession;
    }


    /**
     * Mutates and returns the given dictionary. With no general settings, or a cache time of zero
     * or less, the cache is turned off and its time is left as it was. Otherwise the time becomes
     * minutes times 60, so 5 minutes gives 300 seconds, and the enabled flag follows
     * isAppCacheEnable.
     */
    public <T> CacheDictionary<String , T> ConfigureCacheDictionary(CacheDictionary<String , T> item) {

       SettingGeneralDto general =  this.repoSession.getGeneral();
       if(general!=null) {
            if (general.getAppCacheTimeMinute() > 0) {
                item.setTimeInSeconds(general.getAppCacheTimeMinute() * 60);
                item.setEnabled(general.isAppCacheEnable());
            }else
            {
                item.setEnabled(false);
            }
        }else
       {
           item.setEnabled(false);
       }

        return item;
    }


    public CacheDictionary<String , HomeMenusDto> getCacheHomeMenuDictionary() {
        return ConfigureCacheDictionary( this.cacheHomeMenuDictionary) ;
    }

    public CacheDictionary<String , CollectionInfoDto> getCacheCollectionInfoDictionary() {
        return ConfigureCacheDictionary( this.cacheCollectionInfoDictionary);
    }

    public CacheDictionary<String , CollectionTagsDto> getCacheCollectionTagsDictionary() {
        return ConfigureCacheDictionary( this.cacheCollectionTagsDictionary);
    }


    public CacheDictionary<String , ListPageDto<ItemCatalogListDto>   > getCacheItemsByCollectionListPageDictionary() {
        return ConfigureCacheDictionary( this.cacheItemsByCollectionListPageDictionary);

    }

    public CacheDictionary<String , ListPageDto<ItemCatalogListDto>   > getCacheItemsByNameListPageDictionary() {
        return ConfigureCacheDictionary(  this.cacheItemsByNameListPageDictionary);
    }
}
