package net.milevik.repository.box;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import io.objectbox.Box;
import net.milevik.lib.utilities.interfaces.IRepoReplicable;

/**
 * Catalogs copied from the backend (home sections, payment types, banks, document types), one
 * ObjectBox box per class.
 */
public class RepoReplicable implements IRepoReplicable {

    /**
     * The boxes come from the store ObjectBox.init opened; the context is not needed.
     */
    public RepoReplicable(Context context) {
    }

    /**
     * An ArrayList in id order, so callers can pass it on as Parcelable extras.
     */
    @Override
    public <TData> List<TData> getall(Class<TData> tDataClass) {
        // A copy, so changes to the returned list do not touch the box.
        return new ArrayList<>(ObjectBox.get().boxFor(tDataClass).getAll());
    }

    /**
     * Replaces everything stored for the class in one transaction: if a put fails, the old
     * catalog stays.
     */
    @Override
    public <TData> void store(Class<TData> tDataClass, List<TData> collection) {
        Box<TData> box = ObjectBox.get().boxFor(tDataClass);
        box.getStore().runInTx(() -> {
            // Cleared first, so rows absent from collection are dropped; an empty collection
            // leaves the box empty.
            box.removeAll();
            box.put(collection);
        });
    }
}
