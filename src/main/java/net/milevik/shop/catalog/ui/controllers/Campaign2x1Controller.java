/*
 * Decides whether the 2x1 campaign in the session's general settings covers an item, given either
 * its catalog entry or its raw tag list. Each method reads the settings afresh, drops null tags,
 * and checks that the campaign is enabled and that its tag is among the item's tags. The
 * item-based variants also require that the item has no enabled buy-X-get-Y campaign, so that
 * campaign wins over 2x1. The tag-based variants skip that check.
 */
package net.milevik.shop.catalog.ui.controllers;

import java.util.ArrayList;
import java.util.List;

import net.milevik.dtos.catalog.ItemCatalogDto;
import net.milevik.dtos.setting.SettingGeneralDto;
import net.milevik.lib.utilities.Utils;
import net.milevik.shop.main.IMilevikBaseActivity;

public class Campaign2x1Controller {

    /**
     * Returns 2 when the 2x1 rule applies and 1 otherwise, so callers can multiply a quantity by
     * it. For example, an item carrying the campaign tag and no enabled buy-X-get-Y key yields 2.
     */
    public static double buildQuantityFactor(IMilevikBaseActivity activity, ItemCatalogDto item){
        SettingGeneralDto general = activity.getApplicationComponent().repoSession().getGeneral();
        List<String> itemTags = new ArrayList<>(0);
        if(item != null && item.getTags() != null){
            itemTags = Utils.where(item.getTags(), null, (t, p) -> t != null);
        }
        return  general != null && CampaignBuyXGetYController.getCampaignBuyXgetY(general,item) == null &&
                general.isCampania2x1Enable() && general.getCampania2x1Tag() != null &&
                itemTags.contains(general.getCampania2x1Tag()) ? 2d: 1d;

    }

    /**
     * Returns the configured badge text, or an empty string when the campaign does not match or
     * has no badge. A non-empty result therefore implies that apply(activity, tags) is true for
     * the same tags.
     */
    public static String getLabel(IMilevikBaseActivity activity, List<String> tags){
        SettingGeneralDto general = activity.getApplicationComponent().repoSession().getGeneral();
        List<String> itemTags = Utils.where(tags == null ? new ArrayList<>(0) : tags, null, (t, p) -> t != null);
        return  (general != null && general.isCampania2x1Enable() &&
                general.getCampania2x1Tag() != null && general.getCampania2x1Badge() != null &&
                itemTags.contains(general.getCampania2x1Tag())) ?  general.getCampania2x1Badge() : "";
    }

    public static boolean apply(IMilevikBaseActivity activity, List<String> tags){
        SettingGeneralDto general = activity.getApplicationComponent().repoSession().getGeneral();
        List<String> itemTags = tags != null && !tags.isEmpty() ? Utils.where(tags, null, (t, p) -> t != null) :
                new ArrayList<>(0);
        return  (general != null && general.isCampania2x1Enable() &&
                general.getCampania2x1Tag() != null && itemTags.contains(general.getCampania2x1Tag()));
    }

    public static boolean apply(IMilevikBaseActivity activity, ItemCatalogDto item){
        SettingGeneralDto general = activity.getApplicationComponent().repoSession().getGeneral();
        List<String> itemTags = new ArrayList<>(0);
        if(item != null  && item.getTags() != null && !item.getTags().isEmpty()){
            itemTags = Utils.where(item.getTags(), null, (t, p) -> t != null);
        }
        return  (general != null && CampaignBuyXGetYController.getCampaignBuyXgetY(general,item) == null && general.isCampania2x1Enable() &&
                general.getCampania2x1Tag() != null &&
                itemTags.contains(general.getCampania2x1Tag()));
    }

}
