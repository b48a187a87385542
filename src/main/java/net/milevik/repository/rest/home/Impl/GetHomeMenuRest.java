/*
 * Fetches a menu by its handle through the JSON endpoint. On success it tags each returned item
 * with that handle and saves the list in the home-menu repository under the same id. The id must
 * be set before the request is issued, because the success callback reads it from the field.
 */
package net.milevik.repository.rest.home.Impl;

import android.content.Context;

import net.milevik.dtos.home.HomeMenuDto;
import net.milevik.dtos.home.HomeMenusDto;
import net.milevik.repository.interfaces.IRepoHomeMenu;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.rest.ApiShopifyARRest;
import net.milevik.repository.rest.home.IHomeRest;

public class GetHomeMenuRest extends ApiShopifyARRest<HomeMenusDto, IHomeRest>{

    /**
     * Holds the id from the latest get call, and onSuccessData reads it to tag and store the
     * results.
     */
    private String menuId;
    private final IRepoHomeMenu repoHomeMenu;
    public GetHomeMenuRest(Context context, IRepoParametro repoParametro, IRepoHomeMenu repoHomeMenu) {
        super(context, repoParametro, IHomeRest.class);
        this.repoHomeMenu = repoHomeMenu;
    }

    public void get(String menuId, CharSequence cacheKey) {
        this.menuId = menuId;
        super.call(super.iApiInterface.getMenus(menuId), cacheKey);
    }

    public void get(String menuId) {
        get(menuId, null);
    }

    @Override
    protected void onSuccessData(HomeMenusDto data) throws Exception {
        // A null payload stores nothing.
        if(data != null) {
            for (HomeMenuDto item :
                    data.getMenu()) {
                item.setMenuId(this.menuId);
            }
            repoHomeMenu.store(this.menuId, data.getMenu());
        }
    }
}
