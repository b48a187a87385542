// Stand-in for ObjectBox's io.objectbox.BoxStore on machines without its native library: the open
// store of one directory. It keeps each entity's objects as the property values the generated
// cursors collect (by model property id), with ObjectBox's id rule (0 puts a new object under the
// next id; a non-zero id above the last one assigned is refused), and saves them with Java
// serialisation to "data.ser" in its directory on every commit, so a later store on the same
// directory reads them back.
package io.objectbox;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

public class BoxStore implements Closeable {

    private static final String DATA_FILE = "data.ser";
    private static final Set<String> OPEN_DIRECTORIES = new HashSet<>();

    private final File directory;
    private final String canonicalPath;
    private final Map<Class<?>, EntityInfo<?>> entityInfos = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    final ReentrantLock lock = new ReentrantLock();
    final ThreadLocal<Transaction> activeTx = new ThreadLocal<>();
    Data data = new Data();
    private volatile boolean closed;

    BoxStore(BoxStoreBuilder builder, File directory) {
        this.directory = directory;
        checkModel(new String(builder.model, StandardCharsets.UTF_8), builder);
        for (EntityInfo<?> info : builder.entityInfoList) {
            entityInfos.put(info.getEntityClass(), info);
        }
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IllegalStateException("Could not create directory " + directory);
        }
        try {
            canonicalPath = directory.getCanonicalPath();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        synchronized (OPEN_DIRECTORIES) {
            if (!OPEN_DIRECTORIES.add(canonicalPath)) {
                throw new IllegalStateException("Another BoxStore is still open for " + canonicalPath);
            }
        }
        load();
    }

    @SuppressWarnings("unchecked")
    public <T> Box<T> boxFor(Class<T> entityClass) {
        synchronized (boxes) {
            return (Box<T>) boxes.computeIfAbsent(entityClass, c -> new Box<>(this, entityClass));
        }
    }

    public Transaction beginTx() {
        checkOpen();
        lock.lock();
        return new Transaction(this, false);
    }

    public Transaction beginReadTx() {
        checkOpen();
        // Takes the same lock as a write, so reads wait for each other and for writes; ObjectBox
        // runs read transactions alongside each other and a write.
        lock.lock();
        return new Transaction(this, true);
    }

    /** Runs the runnable in one write transaction; inside another runInTx it joins that one. */
    public void runInTx(Runnable runnable) {
        if (activeTx.get() != null) {
            runnable.run();
            return;
        }
        Transaction tx = beginTx();
        activeTx.set(tx);
        try {
            runnable.run();
            tx.commit();
        } finally {
            activeTx.remove();
            tx.close();
        }
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        if (closed) {
            return;
        }
        closed = true;
        synchronized (OPEN_DIRECTORIES) {
            OPEN_DIRECTORIES.remove(canonicalPath);
        }
    }

    @SuppressWarnings("unchecked")
    <T> EntityInfo<T> getEntityInfo(Class<T> entityClass) {
        EntityInfo<T> info = (EntityInfo<T>) entityInfos.get(entityClass);
        if (info == null) {
            throw new IllegalArgumentException(entityClass + " is not a known entity");
        }
        return info;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("Store is closed");
        }
    }

    /** Every registered entity and property must be in the model under the same name and id. */
    private static void checkModel(String model, BoxStoreBuilder builder) {
        // Reads the model as text lines "E name id" and "P entity property id", whereas
        // ObjectBox's generated model bytes are binary FlatBuffers.
        String lines = "\n" + model;
        for (EntityInfo<?> info : builder.entityInfoList) {
            if (!lines.contains("\nE " + info.getDbName() + " " + info.getEntityId() + "\n")) {
                throw new IllegalStateException("Entity " + info.getDbName() + " with id " + info.getEntityId()
                        + " is not in the model");
            }
            for (Property<?> property : info.getAllProperties()) {
                if (!lines.contains("\nP " + info.getDbName() + " " + property.dbName + " " + property.id + "\n")) {
                    throw new IllegalStateException("Property " + info.getDbName() + "." + property.dbName
                            + " with id " + property.id + " is not in the model");
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void load() {
        File file = new File(directory, DATA_FILE);
        if (!file.exists()) {
            return;
        }
        try (ObjectInputStream in = new ObjectInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            data.rows = (HashMap<String, TreeMap<Long, HashMap<Integer, Object>>>) in.readObject();
            data.lastIds = (HashMap<String, Long>) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Could not read " + file, e);
        }
    }

    /** Writes the data to a temporary file, then moves it over data.ser. */
    void persist() {
        File file = new File(directory, DATA_FILE);
        File temp = new File(directory, DATA_FILE + ".tmp");
        try (ObjectOutputStream out = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(temp)))) {
            out.writeObject(data.rows);
            out.writeObject(data.lastIds);
        } catch (IOException e) {
            throw new IllegalStateException("Could not write " + temp, e);
        }
        try {
            Files.move(temp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new IllegalStateException("Could not write " + file, e);
        }
    }

    /**
     * The stored objects: per entity (db name) the property values by model property id, by
     * object id, and the last id assigned. Only JDK types, so it serialises as is.
     */
    static final class Data {
        HashMap<String, TreeMap<Long, HashMap<Integer, Object>>> rows = new HashMap<>();
        HashMap<String, Long> lastIds = new HashMap<>();

        TreeMap<Long, HashMap<Integer, Object>> rows(String entity) {
            return rows.computeIfAbsent(entity, e -> new TreeMap<>());
        }

        /** Stores a row under its id: 0 takes the next id; an id never assigned is refused. */
        long put(String entity, long id, HashMap<Integer, Object> row) {
            long lastId = lastIds.getOrDefault(entity, 0L);
            if (id == 0) {
                id = lastId + 1;
                lastIds.put(entity, id);
            } else if (id > lastId) {
                throw new IllegalArgumentException("ID " + id + " of " + entity
                        + " was not assigned by the store (last assigned: " + lastId
                        + "); put new objects with ID 0");
            }
            rows(entity).put(id, row);
            return id;
        }

        /** Rows are never changed in place, so copying the maps is enough. */
        Data copy() {
            Data copy = new Data();
            for (Map.Entry<String, TreeMap<Long, HashMap<Integer, Object>>> e : rows.entrySet()) {
                copy.rows.put(e.getKey(), new TreeMap<>(e.getValue()));
            }
            copy.lastIds.putAll(lastIds);
            return copy;
        }
    }
}
