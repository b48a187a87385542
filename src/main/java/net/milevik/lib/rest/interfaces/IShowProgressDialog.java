/*
 * Single-method callback that shows a progress message; it may throw.
 */
package net.milevik.lib.rest.interfaces;

public interface IShowProgressDialog {

    void show(CharSequence message) throws Exception;
}
