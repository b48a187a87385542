// Stand-in for ObjectBox's io.objectbox.query.PropertyQueryCondition on machines without its
// native library: a query condition on one property, as Property's condition methods return it.
package io.objectbox.query;

public interface PropertyQueryCondition<T> extends QueryCondition<T> {
}
