/*
 * ObjectBox cursor that stores TipoDocumentIdentityDto entities. Property ids are copied once from
 * TipoDocumentIdentityDto_ into static ints, and put passes them, with the entity's values, to two
 * native collect calls. The first call, flagged PUT_FLAG_FIRST, sends the strings, the nullable
 * longs, createDate, id and status. The second, flagged PUT_FLAG_COMPLETE, sends editDate,
 * finishes the record and returns the id the store assigned. The nested Factory lets the store
 * create this cursor for a transaction.
 */
package net.milevik.dtos.orders;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

public final class TipoDocumentIdentityDtoCursor extends Cursor<TipoDocumentIdentityDto> {
    /**
     * Reads the store key from idid, not from the field named id.
     */
    private final static TipoDocumentIdentityDto_.TipoDocumentIdentityDtoIdGetter ID_GETTER = net.milevik.dtos.orders.TipoDocumentIdentityDto_.__ID_GETTER;

    private final static int __ID_id = net.milevik.dtos.orders.TipoDocumentIdentityDto_.id.id;
    private final static int __ID_hashData = net.milevik.dtos.orders.TipoDocumentIdentityDto_.hashData.id;
    private final static int __ID_descript = net.milevik.dtos.orders.TipoDocumentIdentityDto_.descript.id;
    private final static int __ID_status = net.milevik.dtos.orders.TipoDocumentIdentityDto_.status.id;
    private final static int __ID_createDate = net.milevik.dtos.orders.TipoDocumentIdentityDto_.createDate.id;
    private final static int __ID_createUserId = net.milevik.dtos.orders.TipoDocumentIdentityDto_.createUserId.id;
    private final static int __ID_editUserId = net.milevik.dtos.orders.TipoDocumentIdentityDto_.editUserId.id;
    private final static int __ID_editDate = net.milevik.dtos.orders.TipoDocumentIdentityDto_.editDate.id;

    public TipoDocumentIdentityDtoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, net.milevik.dtos.orders.TipoDocumentIdentityDto_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(TipoDocumentIdentityDto entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(TipoDocumentIdentityDto entity) {
        String hashData = entity.getHashData();
        // A property id of 0 tells the collect call to skip that slot. As a result, null strings,
        // longs and dates are left out of the record rather than stored as zero.
        int __id1 = hashData != null ? __ID_hashData : 0;
        String descript = entity.getDescript();
        int __id2 = descript != null ? __ID_descript : 0;
        Long createUserId = entity.getCreateUserId();
        int __id6 = createUserId != null ? __ID_createUserId : 0;
        Long editUserId = entity.getEditUserId();
        int __id7 = editUserId != null ? __ID_editUserId : 0;
        Date createDate = entity.getCreateDate();
        int __id5 = createDate != null ? __ID_createDate : 0;
        // Arguments are grouped by type. The 0, null pairs and the trailing zeros fill slots that
        // this entity does not use.
        collect313311(this.cursor, 0, PUT_FLAG_FIRST,
                __id1, hashData, __id2, descript, 0, null, 0, null, __id6, __id6 != 0 ? createUserId : 0, __id7, __id7 != 0 ? editUserId : 0, __id5, __id5 != 0 ? createDate.getTime() : 0,
                __ID_id, entity.getId(), __ID_status, entity.getStatus(), 0, 0, 0, 0,
                0, 0);
        Date editDate = entity.getEditDate();
        int __id8 = editDate != null ? __ID_editDate : 0;
        // Passes the current idid as the key. An idid of 0 asks the store to assign a new id,
        // while a non-zero idid writes over that record.
        long __assignedId = collect004000(this.cursor, entity.getIdid(), PUT_FLAG_COMPLETE,
                __id8, __id8 != 0 ? editDate.getTime() : 0, 0, 0, 0, 0, 0, 0);
        // Writes the assigned id back into the entity, so a later put of the same object updates
        // its record instead of inserting a new one.
        entity.setIdid(__assignedId);
        return __assignedId;
    }

    /**
     * The store calls this factory through TipoDocumentIdentityDto_.__CURSOR_FACTORY whenever it
     * needs a cursor inside a transaction.
     */
    static final class Factory implements CursorFactory<TipoDocumentIdentityDto> {
        @Override
        public Cursor<TipoDocumentIdentityDto> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TipoDocumentIdentityDtoCursor(tx, cursor, boxStore);
        }
    }
}
