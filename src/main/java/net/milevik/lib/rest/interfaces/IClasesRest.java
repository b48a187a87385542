/*
 * Listener for the events of a ClasesRest request; each method gets the request itself, so one
 * implementation can serve many requests. The events are logical errors, failures, progress text
 * to show, and completion.
 */
package net.milevik.lib.rest.interfaces;

import java.util.List;

import net.milevik.lib.dtos.AlertMessage;
import net.milevik.lib.rest.ClasesRest;
import net.milevik.lib.utilities.interfaces.IDialogoConfirmarSoloAceptar;

public interface IClasesRest {
    void onErrorLogico(ClasesRest<?, ?> classesRest, String title, String message, List<AlertMessage> alertErrors, IDialogoConfirmarSoloAceptar dialogo);
    void onFailure(ClasesRest<?, ?> classesRest, IDialogoConfirmarSoloAceptar dialogo);
    void showDialogoProgreso(ClasesRest<?, ?> classesRest, CharSequence messageToMostrar);
    void onFinish(ClasesRest<?, ?> classesRest);
}
