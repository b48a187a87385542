package net.milevik.lib.utilities.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Anotacion para registar al onlongClick reflect
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface OnLongClick {
    /**
     * Same as OnClick but for long clicks; kept at runtime for reflection.
     */
    public int idRes();
}
