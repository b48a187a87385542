package net.milevik.lib.utilities.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Anotacion para registrar por reflexion el textView
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface XMLReference {
    /**
     * The view id used to find the widget for the annotated field.
     */
    public int idRes();
    /**
     * Fields that give no weight get REGULAR.
     */
    public TipoLetra tipo() default TipoLetra.REGULAR;
}
