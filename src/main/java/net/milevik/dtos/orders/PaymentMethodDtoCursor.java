/*
 * Writes PaymentMethodDto objects into an ObjectBox store. put gathers the entity's values through
 * its getters and passes them to the native cursor in three collect calls. The first opens the
 * record with PUT_FLAG_FIRST, and the last closes it with PUT_FLAG_COMPLETE and returns the stored
 * id, which is copied back onto the entity. Property ids come from the PaymentMethodDto_ metadata,
 * and the nested Factory is how that metadata creates a cursor for each transaction.
 */
package net.milevik.dtos.orders;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

public final class PaymentMethodDtoCursor extends Cursor<PaymentMethodDto> {
    /**
     * Reads ids through the metadata's getter, which calls entity.getId().
     */
    private static final PaymentMethodDto_.PaymentMethodDtoIdGetter ID_GETTER = PaymentMethodDto_.__ID_GETTER;


    private final static int __ID_code = PaymentMethodDto_.code.id;
    private final static int __ID_descript = PaymentMethodDto_.descript.id;
    private final static int __ID_bankRequired = PaymentMethodDto_.bankRequired.id;
    private final static int __ID_finishOrderTitle = PaymentMethodDto_.finishOrderTitle.id;
    private final static int __ID_keys = PaymentMethodDto_.keys.id;
    private final static int __ID_selected = PaymentMethodDto_.selected.id;
    private final static int __ID_cardNumberFirst = PaymentMethodDto_.cardNumberFirst.id;
    private final static int __ID_cardNumberLast = PaymentMethodDto_.cardNumberLast.id;

    public PaymentMethodDtoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PaymentMethodDto_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PaymentMethodDto entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(PaymentMethodDto entity) {
        List<String> keys = entity.getKeys();
        // getKeys never yields null, so this always picks __ID_keys and an unset list is stored as
        // an empty list rather than skipped.
        int __id5 = keys != null ? __ID_keys : 0;
        collectStringList(cursor, 0, PUT_FLAG_FIRST, __id5, keys);
        String code = entity.getCode();
        // A property id of 0 tells the collect call to ignore that slot, which is how null strings
        // are left out of the record.
        int __id1 = code != null ? __ID_code : 0;
        String descript = entity.getDescript();
        int __id2 = descript != null ? __ID_descript : 0;
        String finishOrderTitle = entity.getFinishOrderTitle();
        int __id6 = finishOrderTitle != null ? __ID_finishOrderTitle : 0;
        String cardNumberFirst = entity.getCardNumberFirst();
        int __id8 = cardNumberFirst != null ? __ID_cardNumberFirst : 0;

        collect400000(cursor, 0, 0,
                __id1, code,
                __id2, descript,
                __id6, finishOrderTitle,
                __id8, cardNumberFirst);
        String cardNumberLast = entity.getCardNumberLast();
        int __id9 = cardNumberLast != null? __ID_cardNumberLast:0;
        // An entity id of 0 asks the store for a new id. The two booleans go in as 1 or 0, and
        // every unused slot is padded with 0 or null.
        long id = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id9, cardNumberLast, 0, null, 0, null, 0, null,
                __ID_bankRequired, entity.isBankRequired() ? 1 : 0,
                __ID_selected, entity.isSelected() ? 1 : 0,
                0,0
                ,0,0,0,0,0,0
                ,0,0
                ,0,0);

        // Writing the assigned id back makes a later put of the same object update this record
        // instead of adding another.
        entity.setId(id);
        return id;
    }

    /**
     * Supplied through PaymentMethodDto_.__CURSOR_FACTORY so the store can wrap a native cursor
     * handle for a transaction.
     */
    static final class Factory implements CursorFactory<PaymentMethodDto> {
        @Override
        public Cursor<PaymentMethodDto> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PaymentMethodDtoCursor(tx, cursor, boxStore);
        }
    }
}
