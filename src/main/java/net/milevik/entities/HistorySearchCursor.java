/*
 * Writes HistorySearch entities into ObjectBox and reads their ids. The static fields cache
 * property ids from HistorySearch_. The nested factory builds a cursor for each transaction
 * handle. put packs every stored field into one native collect call and writes the returned id
 * back onto the entity.
 */
package net.milevik.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * Cursor class for {@link HistorySearch}.
 */
public final class HistorySearchCursor extends Cursor<HistorySearch> {
    
    /**
     * This is the same getter instance HistorySearch_ hands out, so getId and the metadata class
     * read ids alike.
     */
    private static final HistorySearch_.HistorySearchIdGetter ID_GETTER = HistorySearch_.__ID_GETTER;


    /**
     * Each constant copies a Property id from HistorySearch_; text is declared with id 2, so
     * __ID_text is 2.
     */
    private final static int __ID_text = HistorySearch_.text.id;
    private final static int __ID_createDate = HistorySearch_.createDate.id;
    private final static int __ID_editDate = HistorySearch_.editDate.id;
    private final static int __ID_sync = HistorySearch_.sync.id;
    private final static int __ID_status = HistorySearch_.status.id;

    public HistorySearchCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, HistorySearch_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(HistorySearch entity) {
        return ID_GETTER.getId(entity);
    }

    /**
    * Puts an {@link HistorySearch} to ObjectBox with a single collect313311 call.
    * Properties whose value is null are passed with property id 0.
    */
    @Override
    public long put(HistorySearch entity) {
        String text = entity.getText();
        int __id1 = text != null ? __ID_text : 0;

        Date createDate = entity.getCreateDate();
        int __id4 = createDate != null ? __ID_createDate : 0;

        Date editDate = entity.getEditDate();
        int __id5 = editDate != null ? __ID_editDate : 0;

        // After the key and flag, arguments come as id/value pairs: three string slots with only
        // the first holding text, one empty byte-array slot, three long slots for both dates as
        // epoch milliseconds and for status, three int slots with sync sent as 1 or 0, then float
        // and double slots; unused slots carry id 0. The date ternaries skip getTime once the id
        // is 0, so a null date is never dereferenced.
        long __insertedId = collect313311(
                cursor, entity.getId(), 3,
                __id1, text, 0, null, 0, null,
                0, null,
                __id4, __id4 != 0 ? createDate.getTime() : 0, __id5, __id5 != 0 ? editDate.getTime() : 0,
                __ID_status, entity.getStatus(), __ID_sync, entity.isSync() ? 1 : 0,
                0, 0, 0, 0, 0, 0.0f, 0, 0.0);

        // Afterwards the caller's object carries the id it was stored under.
        entity.setId(__insertedId);
        return __insertedId;
    }


    static final class Factory implements CursorFactory<HistorySearch> {
        @Override
        @SuppressWarnings("unchecked")
        public Cursor<HistorySearch> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new HistorySearchCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
