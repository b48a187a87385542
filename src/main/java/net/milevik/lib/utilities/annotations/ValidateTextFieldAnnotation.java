/*
 * Marks fields for validation; RUNTIME retention keeps it readable by reflection, and notEmpty
 * defaults to false.
 */
package net.milevik.lib.utilities.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Anotacion para validacion por reflexion
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ValidateTextFieldAnnotation {
    public boolean notEmpty() default false;
}
