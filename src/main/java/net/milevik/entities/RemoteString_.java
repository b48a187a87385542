/*
 * Describes RemoteString to ObjectBox: its names, Property objects for the id, four strings and
 * two dates, the id getter, and the factory for RemoteStringCursor. All Property objects share the
 * single __INSTANCE. The EntityInfo getters return these static fields unchanged, so the cursor
 * and queries read the same property ids.
 */
package net.milevik.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/**
 * Properties for entity "RemoteString". Can be used for QueryBuilder and for referencing DB names.
 */
public final class RemoteString_ implements EntityInfo<RemoteString> {

    public static final String __DB_NAME = "RemoteString";

    public static final int __ENTITY_ID = 2;

    public static final String __ENTITY_NAME = "RemoteString";

    public static final Class<RemoteString> __ENTITY_CLASS = RemoteString.class;

    public static final CursorFactory<RemoteString> __CURSOR_FACTORY = new RemoteStringCursor.Factory();
    static final RemoteStringIdGetter __ID_GETTER = new RemoteStringIdGetter();

    /**
     * Kept above the Property fields because static fields initialize in textual order; moved
     * below them, each Property would get a null owner.
     */
    public final static RemoteString_ __INSTANCE = new RemoteString_();

    /**
     * The arguments give owner, ordinal, property id, type and name, and the id property also
     * passes true and a database name. Ordinals run 0 to 6 and each id is one higher, so editDate
     * is ordinal 6 with id 7.
     */
    public final static Property<RemoteString> id =
        new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<RemoteString> key =
        new Property<>(__INSTANCE, 1, 2, String.class, "key");
    public final static Property<RemoteString> namespace =
        new Property<>(__INSTANCE, 2, 3, String.class, "namespace");
    public final static Property<RemoteString> value =
        new Property<>(__INSTANCE, 3, 4, String.class, "value");
    public final static Property<RemoteString> locale =
        new Property<>(__INSTANCE, 4, 5, String.class, "locale");
    public final static Property<RemoteString> createDate =
        new Property<>(__INSTANCE, 5, 6, Date.class, "createDate");
    public final static Property<RemoteString> editDate =
        new Property<>(__INSTANCE, 6, 7, Date.class, "editDate");

    /**
     * Listed in ordinal order, 0 through 6.
     */
    @SuppressWarnings("unchecked")
    public final static Property<RemoteString>[] __ALL_PROPERTIES = new Property[]{
        id,
        key,
        namespace,
        value,
        locale,
        createDate,
        editDate,
    };

    public final static Property<RemoteString> __ID_PROPERTY = id;

    @Override
    public Class<RemoteString> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<RemoteString>[] getAllProperties() {
        // Returns the shared array itself, so any write to it is visible to all callers.
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<RemoteString> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<RemoteString> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<RemoteString> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * RemoteStringCursor.getId uses this through __ID_GETTER; it reads back the id that put stores
     * on the entity.
     */
    static final class RemoteStringIdGetter implements IdGetter<RemoteString> {
        @Override
        public long getId(RemoteString object) {
            return object.getId();
        }
    }
}
