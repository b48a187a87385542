// Stand-in for ObjectBox's io.objectbox.query.QueryBuilder on machines without its native
// library: collects a box query's condition and its ordering, then builds the Query.
package io.objectbox.query;

import java.util.Comparator;
import java.util.Date;

import io.objectbox.Box;
import io.objectbox.Property;

public class QueryBuilder<T> {

    /** How strings are compared in a condition. */
    public enum StringOrder {
        CASE_INSENSITIVE,
        CASE_SENSITIVE
    }

    private final Box<T> box;
    private PropertyQueryConditionImpl<T> condition;
    private Comparator<T> comparator;

    /**
     * storeHandle and entityName are ignored here; ObjectBox builds its native query builder from
     * them.
     */
    public QueryBuilder(Box<T> box, long storeHandle, String entityName) {
        this.box = box;
    }

    public QueryBuilder<T> apply(QueryCondition<T> queryCondition) {
        PropertyQueryConditionImpl<T> added = (PropertyQueryConditionImpl<T>) queryCondition;
        condition = condition == null ? added : (PropertyQueryConditionImpl<T>) condition.and(added);
        return this;
    }

    /** Ascending; a null value sorts first. */
    public QueryBuilder<T> order(Property<T> property) {
        return addOrder(Comparator.comparing(e -> comparable(property, e),
                Comparator.nullsFirst(Comparator.naturalOrder())));
    }

    /** Descending; a null value sorts last. */
    public QueryBuilder<T> orderDesc(Property<T> property) {
        return addOrder(Comparator.comparing(e -> comparable(property, e),
                Comparator.nullsLast(Comparator.<Comparable<Object>>naturalOrder().reversed())));
    }

    public Query<T> build() {
        return new Query<>(box, condition, comparator);
    }

    private QueryBuilder<T> addOrder(Comparator<T> next) {
        comparator = comparator == null ? next : comparator.thenComparing(next);
        return this;
    }

    /** Strings order case-insensitively (ObjectBox's default); dates and numbers by value. */
    @SuppressWarnings("unchecked")
    private static Comparable<Object> comparable(Property<?> property, Object entity) {
        Object value = PropertyQueryConditionImpl.valueOf(property, entity);
        if (value instanceof String) {
            return (Comparable<Object>) (Object) ((String) value).toLowerCase();
        }
        if (value instanceof Date) {
            return (Comparable<Object>) (Object) ((Date) value).getTime();
        }
        return (Comparable<Object>) value;
    }
}
