/*
 * Writes HomeSection entities to ObjectBox and reads their ids. Property ids come from
 * HomeSection_, and each put makes one native collect call. The nested factory builds a cursor for
 * a transaction handle.
 */
package net.milevik.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link HomeSection}.
 */
public final class HomeSectionCursor extends Cursor<HomeSection> {
    
    private static final HomeSection_.HomeSectionIdGetter ID_GETTER = HomeSection_.__ID_GETTER;


    /**
     * Copied from HomeSection_; type is declared with id 2, so __ID_type is 2.
     */
    private final static int __ID_type = HomeSection_.type.id;
    private final static int __ID_title = HomeSection_.title.id;
    private final static int __ID_orderSection = HomeSection_.orderSection.id;
    private final static int __ID_object = HomeSection_.object.id;

    public HomeSectionCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, HomeSection_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(HomeSection entity) {
        return ID_GETTER.getId(entity);
    }

    /**
    * Puts an {@link HomeSection} to ObjectBox with a single collect313311 call.
    * Properties whose value is null are passed with property id 0.
    */
    @Override
    public long put(HomeSection entity) {
        String type = entity.getType();
        int __id1 = type != null ? __ID_type : 0;

        String title = entity.getTitle();
        int __id2 = title != null ? __ID_title : 0;

        String object = entity.getObject();
        int __id5 = object != null ? __ID_object : 0;

        // The three string slots carry type, title and object, and the byte-array slot is empty.
        // orderSection goes into the first long slot, widened from int, and the remaining long,
        // int, float and double slots carry id 0. The entity's id is passed as the key, and the
        // call returns the id it was stored under.
        long __insertedId = collect313311(
                cursor, entity.getId(), 3,
                __id1, type, __id2, title, __id5, object,
                0, null,
                __ID_orderSection, entity.getOrderSection(), 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);

        // Writing the id back keeps the caller's object matched to the stored record.
        entity.setId(__insertedId);
        return __insertedId;
    }


    static final class Factory implements CursorFactory<HomeSection> {
        @Override
        @SuppressWarnings("unchecked")
        public Cursor<HomeSection> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new HomeSectionCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
