/*
 * Names the eight home section type strings and collects them in the Types list.
 */
package net.milevik.dtos.home;

import java.util.Arrays;
import java.util.List;

public class SectionTypeEnum {

    public static String DynamicMenuList = "dynamic-menu-list";
    public static String DynamicPromoMosaic = "dynamic-promo-mosaic";
    public static String DynamicCollectionList = "dynamic-collection-list";
    public static String DynamicFeaturedCollection = "dynamic-featured-collection";
    public static String DynamicLogoList = "dynamic-logo-list";
    public static String PxsImageWithTextOverlay = "pxs-image-with-text-overlay";
    public static String PendingOrders = "pending-orders";
    public static String Emarsys = "section_home_emarsys";

    /**
     * Built once at class initialization from the fields' values at that moment, in declaration
     * order, eight entries. Arrays.asList gives a fixed-size list, so add or remove throws
     * UnsupportedOperationException.
     */
    public static final List<String> Types = Arrays.asList(
            DynamicMenuList,
            DynamicPromoMosaic,
            DynamicCollectionList,
            DynamicFeaturedCollection,
            DynamicLogoList,
            PxsImageWithTextOverlay,
            PendingOrders,
            Emarsys
    );
}
