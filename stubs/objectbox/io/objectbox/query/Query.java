// Stand-in for ObjectBox's io.objectbox.query.Query on machines without its native library: runs
// a built query over the box's stored objects (in id order, then the builder's ordering).
package io.objectbox.query;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import io.objectbox.Box;

public class Query<T> implements Closeable {

    private final Box<T> box;
    private final PropertyQueryConditionImpl<T> condition;
    private final Comparator<T> comparator;

    Query(Box<T> box, PropertyQueryConditionImpl<T> condition, Comparator<T> comparator) {
        this.box = box;
        this.condition = condition;
        this.comparator = comparator;
    }

    public List<T> find() {
        List<T> result = new ArrayList<>();
        for (T entity : box.getAll()) {
            if (condition == null || condition.matches(entity)) {
                result.add(entity);
            }
        }
        if (comparator != null) {
            result.sort(comparator);
        }
        return result;
    }

    /** A limit of 0 means no limit. */
    public List<T> find(long offset, long limit) {
        List<T> all = find();
        int from = (int) Math.min(offset, all.size());
        int to = limit == 0 ? all.size() : (int) Math.min(from + limit, all.size());
        return new ArrayList<>(all.subList(from, to));
    }

    public T findFirst() {
        List<T> all = find();
        return all.isEmpty() ? null : all.get(0);
    }

    public long count() {
        return find().size();
    }

    /** Removes the matching objects; returns how many. */
    public long remove() {
        List<T> matching = find();
        box.getStore().runInTx(() -> {
            for (T entity : matching) {
                box.remove(box.getId(entity));
            }
        });
        return matching.size();
    }

    /**
     * There is nothing to release here; ObjectBox frees the query's native resources on close.
     */
    @Override
    public synchronized void close() {
    }
}
