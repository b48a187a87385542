/*
 * Single-method callback for a failure; it may throw any exception.
 */
package net.milevik.lib.rest.interfaces;

public interface IFailureCallback {
    void onFailure() throws Exception;
}
