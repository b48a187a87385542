// Stand-in for ObjectBox's io.objectbox.BoxStoreBuilder on machines without its native library:
// takes the model and entity infos from the generated MyObjectBox, and the store's directory
// (given, or "objectbox/objectbox" under the Android context's files dir, as ObjectBox places it).
package io.objectbox;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BoxStoreBuilder {

    private static final String DEFAULT_NAME = "objectbox";

    final byte[] model;
    final List<EntityInfo<?>> entityInfoList = new ArrayList<>();
    private Object context;
    private File directory;

    public BoxStoreBuilder(byte[] model) {
        this.model = model;
    }

    /** context must be an android.content.Context. */
    public BoxStoreBuilder androidContext(Object context) {
        if (!(context instanceof android.content.Context)) {
            throw new IllegalArgumentException("context must be an android.content.Context");
        }
        this.context = ((android.content.Context) context).getApplicationContext();
        return this;
    }

    public BoxStoreBuilder directory(File directory) {
        this.directory = directory;
        return this;
    }

    public void entity(EntityInfo<?> entityInfo) {
        entityInfoList.add(entityInfo);
    }

    public BoxStore build() {
        if (directory == null) {
            if (context == null) {
                // Throws here; ObjectBox instead opens "objectbox" under the working directory.
                throw new IllegalStateException("Set androidContext or directory before build()");
            }
            File baseDirectory = new File(((android.content.Context) context).getFilesDir(), "objectbox");
            directory = new File(baseDirectory, DEFAULT_NAME);
        }
        return new BoxStore(this, directory);
    }
}
