/*
 * Stand-in for the Emarsys SDK (customer engagement), which no registry serves: the outcome of
 * an asynchronous call, holding either a result or the cause of its failure.
 */
package com.emarsys.core.api.result;

public final class Try<T> {

    private final T result;
    private final Throwable errorCause;

    public Try(T result, Throwable errorCause) {
        this.result = result;
        this.errorCause = errorCause;
    }

    public T getResult() {
        return result;
    }

    public Throwable getErrorCause() {
        return errorCause;
    }
}
