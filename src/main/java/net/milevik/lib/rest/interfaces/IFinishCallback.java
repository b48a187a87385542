/*
 * Single-method callback for completion; it may throw any exception.
 */
package net.milevik.lib.rest.interfaces;

public interface IFinishCallback {
    void onFinish() throws Exception;
}
