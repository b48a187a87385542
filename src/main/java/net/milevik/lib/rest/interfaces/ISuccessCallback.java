/*
 * Generic success callback with two strings and the response typed as T; it may throw.
 */
package net.milevik.lib.rest.interfaces;

public interface ISuccessCallback<T> {
    void onSuccess(String cadenaultima, T response, String message) throws Exception;
}
