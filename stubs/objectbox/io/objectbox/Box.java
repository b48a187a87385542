// Stand-in for ObjectBox's io.objectbox.Box on machines without its native library: puts, reads,
// counts, removes and queries the objects of one entity, each call in its own transaction, or in
// the one runInTx has open on this thread.
package io.objectbox;

import java.util.Collection;
import java.util.List;
import java.util.function.Function;

import io.objectbox.query.QueryBuilder;
import io.objectbox.query.QueryCondition;

public class Box<T> {

    private final BoxStore store;
    private final Class<T> entityClass;
    private final EntityInfo<T> entityInfo;

    Box(BoxStore store, Class<T> entityClass) {
        this.store = store;
        this.entityClass = entityClass;
        this.entityInfo = store.getEntityInfo(entityClass);
    }

    public long getId(T entity) {
        return entityInfo.getIdGetter().getId(entity);
    }

    public T get(long id) {
        return read(cursor -> cursor.get(id));
    }

    public List<T> getAll() {
        return read(Cursor::getAll);
    }

    public long count() {
        return read(cursor -> cursor.count(0));
    }

    public boolean isEmpty() {
        return count() == 0;
    }

    /** Id 0 puts a new object, whose new id the generated cursor sets on it; returns the id. */
    public long put(T entity) {
        return write(cursor -> cursor.put(entity));
    }

    public void put(Collection<T> entities) {
        write(cursor -> {
            for (T entity : entities) {
                cursor.put(entity);
            }
            return null;
        });
    }

    public boolean remove(long id) {
        return write(cursor -> cursor.deleteEntity(id));
    }

    public void removeAll() {
        write(cursor -> {
            cursor.deleteAll();
            return null;
        });
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this, 0, entityInfo.getDbName());
    }

    public QueryBuilder<T> query(QueryCondition<T> queryCondition) {
        return query().apply(queryCondition);
    }

    public BoxStore getStore() {
        return store;
    }

    private <R> R read(Function<Cursor<T>, R> operation) {
        Transaction active = store.activeTx.get();
        Transaction tx = active != null ? active : store.beginReadTx();
        try (Cursor<T> cursor = tx.createCursor(entityClass)) {
            return operation.apply(cursor);
        } finally {
            if (active == null) {
                tx.close();
            }
        }
    }

    private <R> R write(Function<Cursor<T>, R> operation) {
        Transaction active = store.activeTx.get();
        Transaction tx = active != null ? active : store.beginTx();
        try (Cursor<T> cursor = tx.createCursor(entityClass)) {
            R result = operation.apply(cursor);
            if (active == null) {
                tx.commit();
            }
            return result;
        } finally {
            if (active == null) {
                tx.close();
            }
        }
    }
}
