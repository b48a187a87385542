// Stand-in for ObjectBox's io.objectbox.query.PropertyQueryConditionImpl on machines without its
// native library: a condition that tests the value of one property, read from the entity object's
// field, or a combination of such conditions.
package io.objectbox.query;

import java.lang.reflect.Field;
import java.util.function.Predicate;

import io.objectbox.Property;

public class PropertyQueryConditionImpl<T> implements PropertyQueryCondition<T> {

    private final Predicate<T> test;

    /** valueTest receives the property's field value (boxed; null when the field is null). */
    public PropertyQueryConditionImpl(Property<T> property, Predicate<Object> valueTest) {
        this.test = entity -> valueTest.test(valueOf(property, entity));
    }

    private PropertyQueryConditionImpl(Predicate<T> test) {
        this.test = test;
    }

    boolean matches(T entity) {
        return test.test(entity);
    }

    @Override
    public QueryCondition<T> and(QueryCondition<T> queryCondition) {
        PropertyQueryConditionImpl<T> other = (PropertyQueryConditionImpl<T>) queryCondition;
        return new PropertyQueryConditionImpl<T>(test.and(other.test));
    }

    @Override
    public QueryCondition<T> or(QueryCondition<T> queryCondition) {
        PropertyQueryConditionImpl<T> other = (PropertyQueryConditionImpl<T>) queryCondition;
        return new PropertyQueryConditionImpl<T>(test.or(other.test));
    }

    /** The value of the field the property names, from the entity class or a superclass. */
    static Object valueOf(Property<?> property, Object entity) {
        for (Class<?> c = entity.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(property.name);
                field.setAccessible(true);
                return field.get(entity);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalStateException("No field " + property.name + " in " + entity.getClass());
    }
}
