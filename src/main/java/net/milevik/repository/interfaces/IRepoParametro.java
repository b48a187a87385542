/*
 * Supplies the base URL, user and password that ApiShopifyRest passes to ClasesRest.
 */
package net.milevik.repository.interfaces;

public interface IRepoParametro {
    String getUrlBase();
    String getUserAuth();
    String getPasswordAuth();
}
