package net.milevik.lib.utilities.interfaces;

import java.util.Date;

/**
 * Interfaz para el modelo de historio de busqueda
 */
public interface IHistorySearch{

    /**
     * A short status code; its values are not defined in this interface.
     */
    short getStatus();

    /**
     * Text the user searched for.
     */
    String getText();

    boolean isSync();

    Date getCreateDate();

    Date getEditDate();

}
