package net.milevik.lib.utilities.interfaces;

/**
 * Representa un callback
 */
public interface ICallback {
    /**
     * Callback with no arguments and no result.
     */
    public void handle();
}
