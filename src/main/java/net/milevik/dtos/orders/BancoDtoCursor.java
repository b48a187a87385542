/*
 * Writes BancoDto entities into an ObjectBox store. put reads each property through the entity's
 * getters, packs the values with property ids from BancoDto_ into one native collect call, and
 * stores the returned id back on the entity. The static ids are read from BancoDto_ when the class
 * loads.
 */
package net.milevik.dtos.orders;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor used by BancoDto_.
 */
public final class BancoDtoCursor extends Cursor<BancoDto> {
    private static final BancoDto_.BancoDtoIdGetter ID_GETTER = BancoDto_.__ID_GETTER;

    private final static int __ID_bancoId = BancoDto_.bancoId.id;
    private final static int __ID_name = BancoDto_.name.id;
    private final static int __ID_desciption = BancoDto_.desciption.id;
    private final static int __ID_selected = BancoDto_.selected.id;

    public BancoDtoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BancoDto_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(BancoDto entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(BancoDto entity) {
        String bancoId = entity.getBancoId();
        // A property id of 0 marks the slot as unused, so a null string is left out rather than
        // written.
        int __id2 = bancoId != null ? __ID_bancoId : 0;
        String name = entity.getName();
        int __id3 = name != null ? __ID_name : 0;
        String desciption = entity.getDesciption();
        int __id4 = desciption != null ? __ID_desciption : 0;

        // The three strings fill the string slots and selected travels as 1 or 0 in the first long
        // slot. All remaining byte-array, long, int, float and double slots are passed as unused.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id2, bancoId, __id3, name, __id4, desciption, 0, null,
                __ID_selected, entity.isSelected() ? 1 : 0,
                0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0);
        // Writing the returned id back onto the entity makes a later put of the same object update
        // it rather than insert it again.
        entity.setId(__assignedId);

        return __assignedId;
    }

    /** ObjectBox static CursorFactory. */
    static final class Factory implements CursorFactory<BancoDto> {
        @Override
        public Cursor<BancoDto> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BancoDtoCursor(tx, cursor, boxStore);
        }
    }
}
