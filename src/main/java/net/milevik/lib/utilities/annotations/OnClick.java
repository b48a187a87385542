package net.milevik.lib.utilities.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Anotacion para registrar el onclick a traves de reflexion
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface OnClick {
    /**
     * Only useful when read at runtime; RUNTIME retention keeps it visible to reflection.
     */
    public int idRes();
}
