// Stand-in for ObjectBox's io.objectbox.internal.IdGetter on machines without its native library:
// reads the id field of an entity object.
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T object);
}
