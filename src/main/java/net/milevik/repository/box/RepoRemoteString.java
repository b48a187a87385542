package net.milevik.repository.box;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import io.objectbox.Box;
import net.milevik.entities.RemoteString;
import net.milevik.entities.RemoteString_;
import net.milevik.lib.utilities.interfaces.IRemoteString;
import net.milevik.lib.utilities.interfaces.IRepoRemoteString;

/**
 * Remote strings in ObjectBox, one per namespace, key and locale: seeded from the JSON bundled as
 * an asset and updated from the backend.
 */
public class RepoRemoteString implements IRepoRemoteString {

    private static final String TAG = "RepoRemoteString";

    /**
     * Asset holding the seed: a JSON array of RemoteString, e.g.
     * [{"namespace":"web_scrapping","key":"enabled","value":"0","locale":"es"}].
     */
    static final String SEED_ASSET = "remote_strings.json";

    /**
     * The box comes from the store ObjectBox.init opened; the context is not needed.
     */
    public RepoRemoteString(Context context) {
    }

    private Box<RemoteString> box() {
        return ObjectBox.get().boxFor(RemoteString.class);
    }

    /**
     * A string not stored yet is added. A stored one is overwritten when replace is set, or else
     * only by a later editDate, so the seed (no dates) never undoes the backend's updates.
     */
    @Override
    public void store(List<IRemoteString> lstStrings, boolean replace) {
        Box<RemoteString> box = box();
        // One transaction: either every string of the list is stored or none is.
        box.getStore().runInTx(() -> {
            for (IRemoteString item : lstStrings) {
                // Matched by namespace, key and locale; a null locale matches only a stored null
                // locale.
                RemoteString stored = find(item.getNamespace(), item.getKey(), item.getLocale());
                if (stored == null) {
                    // Id 0 makes put() assign a new id.
                    box.put(new RemoteString(0, item));
                } else if (replace || isLater(item.getEditDate(), stored.getEditDate())) {
                    // Keeps the stored id, so the row is overwritten, not duplicated.
                    box.put(new RemoteString(stored.getId(), item));
                }
            }
        });
    }

    @Override
    public boolean clear() {
        box().removeAll();
        // Always true.
        return true;
    }

    @Override
    public boolean any() {
        return !box().isEmpty();
    }

    /**
     * The latest editDate stored, or null when no string has one (the backend then sends all).
     */
    @Override
    public Date getLastDate() {
        RemoteString last = box().query(RemoteString_.editDate.notNull())
                .orderDesc(RemoteString_.editDate).build().findFirst();
        return last == null ? null : last.getEditDate();
    }

    /**
     * The entry's key is the namespace and its value the key.
     */
    @Override
    public String getString(Map.Entry<String, String> key) {
        return getString(key.getKey(), key.getValue());
    }

    /**
     * The value in the device's language when stored in several locales, else the first stored;
     * null when not found (or when namespace or key is null).
     */
    @Override
    public String getString(String namespace, String key) {
        if (namespace == null || key == null) {
            return null;
        }
        List<RemoteString> found = box().query(RemoteString_.namespace.equal(namespace)
                .and(RemoteString_.key.equal(key))).order(RemoteString_.id).build().find();
        if (found.isEmpty()) {
            return null;
        }
        // Only the language is compared: a device set to es-BO matches a stored "es", but never a
        // stored "es_BO".
        String language = Locale.getDefault().getLanguage();
        for (RemoteString remoteString : found) {
            if (language.equals(remoteString.getLocale())) {
                return remoteString.getValue();
            }
        }
        // The lowest id, that is the first stored, since the query orders by id.
        return found.get(0).getValue();
    }

    /**
     * Adds the bundled strings that are not stored yet (see store); a missing asset is logged.
     */
    @Override
    public void loadFromJson(Context context) {
        // try-with-resources closes the reader, and so the asset stream, on every path.
        try (Reader reader = new InputStreamReader(context.getAssets().open(SEED_ASSET), StandardCharsets.UTF_8)) {
            List<RemoteString> seed = new Gson().fromJson(reader, new TypeToken<List<RemoteString>>() {
            }.getType());
            // replace is false, so strings already stored, for example from the backend, are kept.
            store(new ArrayList<>(seed), false);
        } catch (IOException e) {
            Log.e(TAG, "No se pudo leer " + SEED_ASSET, e);
        }
    }

    private RemoteString find(String namespace, String key, String locale) {
        for (RemoteString remoteString : box().query(RemoteString_.namespace.equal(namespace)
                .and(RemoteString_.key.equal(key))).build().find()) {
            if (Objects.equals(locale, remoteString.getLocale())) {
                return remoteString;
            }
        }
        return null;
    }

    private static boolean isLater(Date date, Date than) {
        // A null date is never later, and any date is later than a stored null.
        return date != null && (than == null || date.after(than));
    }
}
