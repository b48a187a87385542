// Stand-in for ObjectBox's io.objectbox.annotation.Entity on machines without its native library:
// marks a class whose objects ObjectBox stores; the checked-in *_ and *Cursor classes describe it.
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Entity {
    boolean useNoArgConstructor() default false;
}
