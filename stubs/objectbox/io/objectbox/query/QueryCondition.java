// Stand-in for ObjectBox's io.objectbox.query.QueryCondition on machines without its native
// library: a condition of a query, combinable with and/or.
package io.objectbox.query;

public interface QueryCondition<T> {
    QueryCondition<T> and(QueryCondition<T> queryCondition);

    QueryCondition<T> or(QueryCondition<T> queryCondition);
}
