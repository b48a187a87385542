/*
 * Contract for a local store of translated strings: fill it with store or loadFromJson, then look
 * values up by namespace and key.
 */
package net.milevik.lib.utilities.interfaces;

import android.content.Context;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Repositorio de traducciones remotas
 */
public interface IRepoRemoteString {

    void store(List<IRemoteString> lstStrings, boolean replace);

    boolean clear();

    boolean any();

    Date getLastDate();

    String getString(Map.Entry<String, String> key);

    String getString(String namespace, String key);

    void loadFromJson(Context context);
}
