/*
 * Writes RemoteString entities to ObjectBox in two native collect calls on one cursor, then stores
 * the returned id on the entity. The static fields cache property ids from RemoteString_, and
 * getId goes through its id getter. The nested factory creates a cursor per transaction handle.
 */
package net.milevik.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * Cursor class for {@link RemoteString}.
 */
public final class RemoteStringCursor extends Cursor<RemoteString> {
    
    private static final RemoteString_.RemoteStringIdGetter ID_GETTER = RemoteString_.__ID_GETTER;


    /**
     * Copied from RemoteString_: key has id 2, namespace 3, value 4, locale 5, and the two dates 6
     * and 7.
     */
    private final static int __ID_key = RemoteString_.key.id;
    private final static int __ID_namespace = RemoteString_.namespace.id;
    private final static int __ID_value = RemoteString_.value.id;
    private final static int __ID_locale = RemoteString_.locale.id;
    private final static int __ID_createDate = RemoteString_.createDate.id;
    private final static int __ID_editDate = RemoteString_.editDate.id;

    public RemoteStringCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, RemoteString_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(RemoteString entity) {
        return ID_GETTER.getId(entity);
    }

    /**
    * Puts an {@link RemoteString} to ObjectBox: the string properties go through
    * collect400000, the dates through collect004000, which also returns the id.
    * Properties whose value is null are passed with property id 0.
    */
    @Override
    public long put(RemoteString entity) {
        String key = entity.getKey();
        int __id1 = key != null ? __ID_key : 0;

        String namespace = entity.getNamespace();
        int __id2 = namespace != null ? __ID_namespace : 0;

        String value = entity.getValue();
        int __id3 = value != null ? __ID_value : 0;

        String locale = entity.getLocale();
        int __id4 = locale != null ? __ID_locale : 0;

        // This call fills all four string slots and passes 0 in place of the entity id; its result
        // is unused. It has to come before collect004000, which carries the real id and yields the
        // stored id.
        collect400000(cursor, 0, 1,
                __id1, key, __id2, namespace, __id3, value,
                __id4, locale);

        Date createDate = entity.getCreateDate();
        int __id5 = createDate != null ? __ID_createDate : 0;

        Date editDate = entity.getEditDate();
        int __id6 = editDate != null ? __ID_editDate : 0;

        // The dates fill the first two of four long slots as epoch milliseconds, and the last two
        // stay at id 0. A null date sends id 0 and value 0 without calling getTime.
        long __insertedId = collect004000(cursor, entity.getId(), 2,
                __id5, __id5 != 0 ? createDate.getTime() : 0, __id6, __id6 != 0 ? editDate.getTime() : 0,
                0, 0,
                0, 0);

        // Leaves the caller's object holding the stored id.
        entity.setId(__insertedId);
        return __insertedId;
    }


    static final class Factory implements CursorFactory<RemoteString> {
        @Override
        @SuppressWarnings("unchecked")
        public Cursor<RemoteString> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new RemoteStringCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
