/*
 * Stand-in for the Emarsys SDK (customer engagement), which no registry serves: the callback
 * through which Predict hands back a result.
 */
package com.emarsys.core.api.result;

public interface ResultListener<T> {

    void onResult(T result);
}
