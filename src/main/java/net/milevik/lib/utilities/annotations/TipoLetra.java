/*
 * Font style choices for XMLReference's tipo, which defaults to REGULAR.
 */
package net.milevik.lib.utilities.annotations;

public enum TipoLetra {
    REGULAR,
    BOLD,
    LIGTH
}
