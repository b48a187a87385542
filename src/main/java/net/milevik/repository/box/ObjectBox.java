package net.milevik.repository.box;

import android.content.Context;

import io.objectbox.BoxStore;
import net.milevik.dtos.MyObjectBox;

/**
 * Holds the app's ObjectBox store, opened once at start-up under the app's files dir; the box
 * repositories read it through get().
 */
public class ObjectBox {

    /**
     * Volatile, so get() on any thread sees the store init() last set without taking the lock.
     */
    private static volatile BoxStore boxStore;

    /**
     * A store opened before (for example by an earlier Application in the same process) is closed
     * first, since only one store may be open on a directory.
     */
    public static synchronized void init(Context context) {
        if (boxStore != null) {
            boxStore.close();
        }
        // The application context, so the store holds no Activity alive.
        boxStore = MyObjectBox.builder().androidContext(context.getApplicationContext()).build();
    }

    /**
     * Null until init() has run; every repository call made before that fails.
     */
    public static BoxStore get() {
        return boxStore;
    }
}
