// Stand-in for ObjectBox's io.objectbox.annotation.Id on machines without its native library:
// marks the long field that holds an object's id (0 = not stored yet).
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Id {
    boolean assignable() default false;
}
