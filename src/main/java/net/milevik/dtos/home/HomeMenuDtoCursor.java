/*
 * Stores HomeMenuDto objects in an ObjectBox database. put gathers the entity's eight String
 * properties and writes them through two native collect calls, then writes the assigned key back
 * onto the entity. Property ids and the id getter are cached from HomeMenuDto_, which also holds
 * this cursor's factory.
 */
package net.milevik.dtos.home;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class HomeMenuDtoCursor extends Cursor<HomeMenuDto> {
    /**
     * The store calls this factory to create a cursor bound to a given transaction. HomeMenuDto_
     * exposes an instance as __CURSOR_FACTORY.
     */
    static final class Factory implements CursorFactory<HomeMenuDto> {
        public Cursor<HomeMenuDto> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new HomeMenuDtoCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * Reads the long iid key, not the String id property.
     */
    private static final HomeMenuDto_.HomeMenuDtoIdGetter ID_GETTER = HomeMenuDto_.__ID_GETTER;


    /**
     * Property ids are copied once at class load so put does not look them up on every call.
     */
    private static final int __ID_menuId = HomeMenuDto_.menuId.id;
    private static final int __ID_titulo = HomeMenuDto_.titulo.id;
    private static final int __ID_icono = HomeMenuDto_.icono.id;
    private static final int __ID_url = HomeMenuDto_.url.id;
    private static final int __ID_id = HomeMenuDto_.id.id;
    private static final int __ID_handle = HomeMenuDto_.handle.id;
    private static final int __ID_tag = HomeMenuDto_.tag.id;
    private static final int __ID_type = HomeMenuDto_.type.id;

    public HomeMenuDtoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, HomeMenuDto_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(HomeMenuDto entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(HomeMenuDto entity) {
        String menuId = entity.getMenuId();
        // A null value gets property id 0 instead of its real id, which tells the collect call to
        // skip that property.
        int __id1 = menuId != null ? __ID_menuId : 0;
        String titulo = entity.getTitulo();
        int __id2 = titulo != null ? __ID_titulo : 0;
        String icono = entity.getIcono();
        int __id3 = icono != null ? __ID_icono : 0;
        String url = entity.getUrl();
        int __id4 = url != null ? __ID_url : 0;

        {
            // Handles the first four strings with flag 1 and object id 0, which opens a multi-call
            // put. The second call carries the real key and flag 2 to complete it.
            collect400000(cursor, 0, 1, __id1, menuId, __id2, titulo, __id3, icono, __id4, url);

        }

        String id = entity.getId();
        int __id5 = id != null ? __ID_id : 0;
        String handle = entity.getHandle();
        int __id6 = handle != null ? __ID_handle : 0;
        String tag = entity.getTag();
        int __id7 = tag != null ? __ID_tag : 0;
        String type = entity.getType();
        int __id8 = type != null ? __ID_type : 0;

        // Passes the current iid. In ObjectBox, 0 asks the store to assign a new key, while a
        // nonzero value updates that object.
        long __assignedId400000 = collect400000(cursor, entity.getIid(), 2, __id5, id, __id6, handle, __id7, tag, __id8, type);

        // Stores the returned key on the entity so a later put updates the same object instead of
        // inserting a new one.
        entity.setIid(__assignedId400000);
        return __assignedId400000;
    }
}
