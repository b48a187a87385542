package net.milevik.lib.utilities.interfaces;

import java.util.Date;

/**
 * Interfaz para traducir un tag quemado a un leguaje especifico
 */
public interface IRemoteString {

    /**
     * A string is looked up by namespace, key and locale together.
     */
    String getNamespace();

    String getLocale();

    String getKey();

    String getValue();

    /**
     * Last edit time, which a repository can use to know how recent its data is.
     */
    Date getEditDate();
}
