// Stand-in for ObjectBox's io.objectbox.Property on machines without its native library: one
// stored property of an entity (model id, Java field name and type), and the query conditions
// built from it, which this stand-in tests against the entity objects themselves.
package io.objectbox;

import java.io.Serializable;
import java.util.Locale;
import java.util.Objects;

import io.objectbox.query.PropertyQueryCondition;
import io.objectbox.query.PropertyQueryConditionImpl;
import io.objectbox.query.QueryBuilder.StringOrder;

public class Property<ENTITY> implements Serializable {

    public final EntityInfo<ENTITY> entity;
    public final int ordinal;
    /** Property id in the model; the generated cursors pass it to the collect calls. */
    public final int id;
    public final Class<?> type;
    /** Name of the Java field. */
    public final String name;
    public final boolean isId;
    public final String dbName;

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name) {
        this(entity, ordinal, id, type, name, false, name);
    }

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name, boolean isId) {
        this(entity, ordinal, id, type, name, isId, name);
    }

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name, boolean isId,
                    String dbName) {
        this.entity = entity;
        this.ordinal = ordinal;
        this.id = id;
        this.type = type;
        this.name = name;
        this.isId = isId;
        this.dbName = dbName;
    }

    public PropertyQueryCondition<ENTITY> notNull() {
        return new PropertyQueryConditionImpl<>(this, v -> v != null);
    }

    public PropertyQueryCondition<ENTITY> equal(boolean value) {
        return new PropertyQueryConditionImpl<>(this, v -> v != null && (Boolean) v == value);
    }

    /** Case-sensitive, as ObjectBox's default. */
    public PropertyQueryCondition<ENTITY> equal(String value) {
        return equal(value, StringOrder.CASE_SENSITIVE);
    }

    public PropertyQueryCondition<ENTITY> equal(String value, StringOrder order) {
        Objects.requireNonNull(value, "value");
        return new PropertyQueryConditionImpl<>(this, v -> v != null && (order == StringOrder.CASE_SENSITIVE
                ? value.equals(v) : value.equalsIgnoreCase((String) v)));
    }

    public PropertyQueryCondition<ENTITY> contains(String value, StringOrder order) {
        Objects.requireNonNull(value, "value");
        return new PropertyQueryConditionImpl<>(this, v -> v != null && (order == StringOrder.CASE_SENSITIVE
                ? ((String) v).contains(value)
                : ((String) v).toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT))));
    }

    @Override
    public String toString() {
        return "Property \"" + name + "\" (id " + id + ")";
    }
}
