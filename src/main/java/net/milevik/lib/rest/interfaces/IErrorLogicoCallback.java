/*
 * Single-method callback for a logical error, with a title, a message and a list of alerts.
 */
package net.milevik.lib.rest.interfaces;

import java.util.List;

import net.milevik.lib.dtos.AlertMessage;

public interface IErrorLogicoCallback {
    void onErrorLogico(String title, String message, List<AlertMessage> alertErrors) throws Exception;
}
