/*
 * Fetches a menu through the raw page endpoint instead of the JSON one, so the base class must
 * turn the body into a HomeMenusDto. It then tags each item with the menu id and stores the list,
 * as the JSON variant does.
 */
package net.milevik.repository.rest.home.Impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import net.milevik.dtos.home.HomeMenuDto;
import net.milevik.dtos.home.HomeMenusDto;
import net.milevik.lib.utilities.CacheDictionary;
import net.milevik.lib.utilities.interfaces.IRepoRemoteString;
import net.milevik.repository.interfaces.IRepoHomeMenu;
import net.milevik.repository.rest.ShopifyWebScrappingRest;
import net.milevik.repository.rest.home.IHomeRest;

public class GetHomeMenuWebScrappingRest extends ShopifyWebScrappingRest<HomeMenusDto, IHomeRest>{

    private String menuId;
    private final IRepoHomeMenu repoHomeMenu;

    public GetHomeMenuWebScrappingRest(Context context, IRepoRemoteString repoRemoteString, IRepoHomeMenu repoHomeMenu, CacheDictionary<String, HomeMenusDto> cache) {
        // The anonymous TypeToken subclass captures HomeMenusDto as a reflective Type, which the
        // base class receives together with the shared cache.
        super(context, repoRemoteString, IHomeRest.class, new TypeToken<HomeMenusDto>(){}.getType(), cache);
        this.repoHomeMenu = repoHomeMenu;
    }

    public void get(String menuId, CharSequence cacheKey) {
        this.menuId = menuId;
        // The menu id becomes the base class's cache key before the call is issued, while the
        // cacheKey argument is passed on separately.
        setCacheKey(this.menuId);
        super.call(this.iApiInterface.getMenuWebScrapping(menuId), cacheKey);
    }

    public void get(String menuId) {
        get(menuId, null);
    }

    @Override
    protected void onSuccessData(HomeMenusDto data) throws Exception {
        for (HomeMenuDto item :
                data.getMenu()) {
            item.setMenuId(this.menuId);
        }
        this.repoHomeMenu.store(this.menuId, data.getMenu());
    }

    @Override
    protected String regex() {
        return "menu_milevik";
    }
}
