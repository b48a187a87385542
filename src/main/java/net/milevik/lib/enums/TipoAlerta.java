/*
 * Five alert kinds: error, confirmation, success, warning and plain message.
 */
package net.milevik.lib.enums;

public enum TipoAlerta {
    ERROR,
    CONFIRMACION,
    SUCCESS,
    WARNING,
    MENSAJE,

}
