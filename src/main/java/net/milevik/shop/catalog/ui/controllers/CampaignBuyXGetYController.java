/*
 * Looks up the buy-X-get-Y campaign named by an item's key among those in the general settings. A
 * null result means no enabled campaign applies to the item.
 */
package net.milevik.shop.catalog.ui.controllers;

import net.milevik.dtos.catalog.ItemCatalogDto;
import net.milevik.dtos.setting.CampaignBuyXgetYDto;
import net.milevik.dtos.setting.SettingGeneralDto;
import net.milevik.lib.utilities.Utils;
import net.milevik.shop.main.IMilevikBaseActivity;

public class CampaignBuyXGetYController {

    /**
     * Returns the first campaign that is enabled and whose key equals the item's key. A missing
     * item key, missing settings, an empty campaign list or no match all yield null.
     */
    public static CampaignBuyXgetYDto getCampaignBuyXgetY(SettingGeneralDto general, ItemCatalogDto item){
        if(item != null && Utils.isNotNullEmpty(item.getBuyXGetY())){
            if(general != null && general.getCampaignBuyXgetYs() != null && !general.getCampaignBuyXgetYs().isEmpty()){
                CampaignBuyXgetYDto campaign =  Utils.firstOrDefault(general.getCampaignBuyXgetYs(), item.getBuyXGetY(), (p, k) -> p.isEnabled() && p.getKey().equals(k));
                if(campaign != null){
                    return campaign;
                }
            }
        }
        return null;
    }

    /**
     * Overload that reads the general settings from the session before doing the same lookup.
     */
    public static CampaignBuyXgetYDto getCampaignBuyXgetY(IMilevikBaseActivity activity, ItemCatalogDto item){
        SettingGeneralDto general = activity.getApplicationComponent().repoSession().getGeneral();
        if(item != null){
            return CampaignBuyXGetYController.getCampaignBuyXgetY(general, item);
        }else{
            return null;
        }
    }
}
