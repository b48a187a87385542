/*
 * Lists the four menu link type strings as public static fields that other code can compare
 * against.
 */
package net.milevik.dtos.home;

public class MenuTypeEnum {

    public static String CollectionLink = "collection_link";
    public static String ProductLink = "product_link";
    public static String HttpLink = "http_link";
    public static String PageLink = "page_link";
}
