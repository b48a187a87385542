// Stand-in for ObjectBox's io.objectbox.Transaction on machines without its native library: holds
// the store's lock while open; a write transaction keeps a copy of the data from its start, writes
// the store's file on commit and puts the copy back when closed without commit.
package io.objectbox;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicLong;

public class Transaction implements Closeable {

    private static final AtomicLong NEXT_CURSOR_HANDLE = new AtomicLong();

    private final BoxStore store;
    private final boolean readOnly;
    private BoxStore.Data before;
    private boolean closed;

    Transaction(BoxStore store, boolean readOnly) {
        this.store = store;
        this.readOnly = readOnly;
        this.before = readOnly ? null : store.data.copy();
    }

    public <T> Cursor<T> createCursor(Class<T> entityClass) {
        checkOpen();
        EntityInfo<T> info = store.getEntityInfo(entityClass);
        return info.getCursorFactory().createCursor(this, NEXT_CURSOR_HANDLE.incrementAndGet(), store);
    }

    public void commit() {
        checkOpen();
        if (readOnly) {
            throw new IllegalStateException("Read transactions may not be committed");
        }
        store.persist();
        before = store.data.copy();
    }

    public void abort() {
        checkOpen();
        if (!readOnly) {
            store.data = before.copy();
        }
    }

    public BoxStore getStore() {
        return store;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    @Override
    public synchronized void close() {
        if (closed) {
            return;
        }
        if (!readOnly) {
            store.data = before;
        }
        closed = true;
        store.lock.unlock();
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("Transaction is closed");
        }
    }
}
