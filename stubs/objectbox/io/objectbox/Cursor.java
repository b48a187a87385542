// Stand-in for ObjectBox's io.objectbox.Cursor on machines without its native library: the base of
// the generated cursors. Their put() hands the property values to the collect* calls, keyed by
// model property id (id 0 = no value); the call flagged PUT_FLAG_COMPLETE stores the collected
// values in the transaction's store and returns the object's id. Reading makes the object through
// its no-argument constructor and sets the fields the properties name.
package io.objectbox;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the values the generated cursors put in the store's in-memory rows, unlike ObjectBox,
 * whose collect calls are native and write to its database library. Each static collect call finds
 * the open cursor by its handle and gathers (property id, value) pairs until PUT_FLAG_COMPLETE,
 * then stores them through BoxStore.Data.put, which assigns a new id for 0 or refuses one never
 * assigned. Reading rebuilds each entity with its no-argument constructor and reflection: it takes
 * the id property from the row's key, converts stored numbers to the field's type, and leaves
 * primitive fields with no stored value at their defaults.
 */
public abstract class Cursor<T> implements Closeable {

    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 2;

    /** Open cursors by handle: the static collect calls find their cursor here. */
    private static final Map<Long, Cursor<?>> OPEN = new ConcurrentHashMap<>();

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStoreForEntities;
    protected boolean closed;
    private HashMap<Integer, Object> collected;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
        OPEN.put(cursor, this);
    }

    protected abstract long getId(T entity);

    public abstract long put(T entity);

    public T get(long key) {
        HashMap<Integer, Object> row = rows().get(key);
        return row == null ? null : read(key, row);
    }

    /** In id order. */
    public List<T> getAll() {
        List<T> all = new ArrayList<>();
        for (Map.Entry<Long, HashMap<Integer, Object>> e : rows().entrySet()) {
            all.add(read(e.getKey(), e.getValue()));
        }
        return all;
    }

    public boolean deleteEntity(long key) {
        checkWritable();
        return rows().remove(key) != null;
    }

    public void deleteAll() {
        checkWritable();
        rows().clear();
    }

    /** maxCount 0 means no maximum. */
    public long count(long maxCount) {
        int size = rows().size();
        return maxCount == 0 ? size : Math.min(size, maxCount);
    }

    @Override
    public synchronized void close() {
        if (!closed) {
            closed = true;
            OPEN.remove(cursor);
        }
    }

    protected static long collect313311(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idBA1, byte[] valueBA1,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3,
                                        int idInt1, int valueInt1, int idInt2, int valueInt2,
                                        int idInt3, int valueInt3,
                                        int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        return of(cursor).collect(keyIfComplete, flags,
                idStr1, valueStr1, idStr2, valueStr2, idStr3, valueStr3,
                idBA1, valueBA1 == null ? null : valueBA1.clone(),
                idLong1, valueLong1, idLong2, valueLong2, idLong3, valueLong3,
                idInt1, valueInt1, idInt2, valueInt2, idInt3, valueInt3,
                idFloat1, valueFloat1, idDouble1, valueDouble1);
    }

    protected static long collect400000(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idStr4, String valueStr4) {
        return of(cursor).collect(keyIfComplete, flags,
                idStr1, valueStr1, idStr2, valueStr2, idStr3, valueStr3, idStr4, valueStr4);
    }

    protected static long collect004000(long cursor, long keyIfComplete, int flags,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3, int idLong4, long valueLong4) {
        return of(cursor).collect(keyIfComplete, flags,
                idLong1, valueLong1, idLong2, valueLong2, idLong3, valueLong3, idLong4, valueLong4);
    }

    protected static long collectStringList(long cursor, long keyIfComplete, int flags,
                                            int idStringList, List<String> valueStringList) {
        return of(cursor).collect(keyIfComplete, flags,
                idStringList, valueStringList == null ? null : new ArrayList<>(valueStringList));
    }

    private static Cursor<?> of(long cursor) {
        Cursor<?> open = OPEN.get(cursor);
        if (open == null) {
            throw new IllegalStateException("Cursor " + cursor + " is closed");
        }
        return open;
    }

    /**
     * Adds (property id, value) pairs to the object being put; PUT_FLAG_FIRST starts a new one,
     * PUT_FLAG_COMPLETE stores it under keyIfComplete (0 = new) and returns its id.
     */
    private long collect(long keyIfComplete, int flags, Object... idValuePairs) {
        checkWritable();
        if ((flags & PUT_FLAG_FIRST) != 0 || collected == null) {
            collected = new HashMap<>();
        }
        for (int i = 0; i < idValuePairs.length; i += 2) {
            int propertyId = (Integer) idValuePairs[i];
            if (propertyId != 0) {
                collected.put(propertyId, idValuePairs[i + 1]);
            }
        }
        if ((flags & PUT_FLAG_COMPLETE) == 0) {
            return 0;
        }
        HashMap<Integer, Object> row = collected;
        collected = null;
        return boxStoreForEntities.data.put(entityInfo.getDbName(), keyIfComplete, row);
    }

    private TreeMap<Long, HashMap<Integer, Object>> rows() {
        if (closed) {
            throw new IllegalStateException("Cursor is closed");
        }
        return boxStoreForEntities.data.rows(entityInfo.getDbName());
    }

    private void checkWritable() {
        if (tx.isReadOnly()) {
            throw new IllegalStateException("Cannot write in a read transaction");
        }
    }

    private T read(long id, Map<Integer, Object> row) {
        try {
            Constructor<T> constructor = entityInfo.getEntityClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            T entity = constructor.newInstance();
            for (Property<T> property : entityInfo.getAllProperties()) {
                Field field = field(entity.getClass(), property.name);
                Object value = property.isId ? Long.valueOf(id) : row.get(property.id);
                if (value != null || !field.getType().isPrimitive()) {
                    field.set(entity, convert(value, field.getType()));
                }
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not read " + entityInfo.getEntityName() + " " + id, e);
        }
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name + " in " + type);
    }

    /** Collected values are String, Long, Integer, Float, Double, byte[] or a String list. */
    private static Object convert(Object value, Class<?> type) {
        if (value == null) {
            return null;
        }
        if (type == Date.class) {
            return new Date(((Number) value).longValue());
        }
        if (type == boolean.class || type == Boolean.class) {
            return ((Number) value).longValue() != 0;
        }
        if (type == long.class || type == Long.class) {
            return ((Number) value).longValue();
        }
        if (type == int.class || type == Integer.class) {
            return ((Number) value).intValue();
        }
        if (type == short.class || type == Short.class) {
            return ((Number) value).shortValue();
        }
        if (type == byte.class || type == Byte.class) {
            return ((Number) value).byteValue();
        }
        if (type == float.class || type == Float.class) {
            return ((Number) value).floatValue();
        }
        if (type == double.class || type == Double.class) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof List) {
            return new ArrayList<>((List<?>) value);
        }
        if (value instanceof byte[]) {
            return ((byte[]) value).clone();
        }
        return value;
    }
}
