/*
 * String constants naming the Emarsys configuration types for cart, category, home,
 * bought-together products, related products and search.
 */
package net.milevik.enums;

public class EmarsysTypeConfigEnum {
    public static final String Cart = "cart_emarsys";

    public static final String Category = "category_emarsys";

    public static final String Home = "home";

    public static final String ProductAlsoBougth = "product_also_bougth_emarsys";

    public static final String ProductRelated = "product_related_emarsys";

    /**
     * This value is hyphenated while the others use underscores, so any comparison must use the
     * exact string.
     */
    public static final String Search = "search-emarsys";
}
