/*
 * Describes HistorySearch to ObjectBox: its names, the Property objects for its six fields, the id
 * getter and the factory for HistorySearchCursor. Every Property points at the single __INSTANCE.
 * The EntityInfo getters return these static fields unchanged, so queries and the cursor read the
 * same property ids.
 */
package net.milevik.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/**
 * Properties for entity "HistorySearch". Can be used for QueryBuilder and for referencing DB names.
 */
public final class HistorySearch_ implements EntityInfo<HistorySearch> {

    public static final String __DB_NAME = "HistorySearch";

    public static final int __ENTITY_ID = 6;

    public static final String __ENTITY_NAME = "HistorySearch";

    public static final Class<HistorySearch> __ENTITY_CLASS = HistorySearch.class;

    public static final CursorFactory<HistorySearch> __CURSOR_FACTORY = new HistorySearchCursor.Factory();
    static final HistorySearchIdGetter __ID_GETTER = new HistorySearchIdGetter();

    /**
     * Static fields initialize in textual order, so this must stay above the Property fields;
     * declared below them, each Property would be built with a null owner.
     */
    public final static HistorySearch_ __INSTANCE = new HistorySearch_();

    /**
     * The arguments give owner, ordinal, property id, Java type and name, and the id property also
     * passes true and a database name. Ordinals run 0 to 5 in declaration order and each id is one
     * higher; status, for example, is ordinal 5 with id 6.
     */
    public final static Property<HistorySearch> id =
        new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<HistorySearch> text =
        new Property<>(__INSTANCE, 1, 2, String.class, "text");
    public final static Property<HistorySearch> createDate =
        new Property<>(__INSTANCE, 2, 3, Date.class, "createDate");
    public final static Property<HistorySearch> editDate =
        new Property<>(__INSTANCE, 3, 4, Date.class, "editDate");
    public final static Property<HistorySearch> sync =
        new Property<>(__INSTANCE, 4, 5, boolean.class, "sync");
    public final static Property<HistorySearch> status =
        new Property<>(__INSTANCE, 5, 6, short.class, "status");

    /**
     * Listed in ordinal order, 0 through 5, id first.
     */
    @SuppressWarnings("unchecked")
    public final static Property<HistorySearch>[] __ALL_PROPERTIES = new Property[]{
        id,
        text,
        createDate,
        editDate,
        sync,
        status,
    };

    public final static Property<HistorySearch> __ID_PROPERTY = id;

    @Override
    public Class<HistorySearch> getEntityClass() {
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
    public Property<HistorySearch>[] getAllProperties() {
        // Hands out the shared array itself, not a copy, so a caller writing into it changes it
        // for every later caller.
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<HistorySearch> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<HistorySearch> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<HistorySearch> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * HistorySearchCursor.getId reaches this through __ID_GETTER; it returns the id that put
     * writes back onto the entity.
     */
    static final class HistorySearchIdGetter implements IdGetter<HistorySearch> {
        @Override
        public long getId(HistorySearch object) {
            return object.getId();
        }
    }
}
