/*
 * Describes HomeSection to ObjectBox: names, the Property objects for its five fields, the id
 * getter and the cursor factory. Every Property points at the single __INSTANCE. The EntityInfo
 * getters return these static fields unchanged, which is how HomeSectionCursor and queries share
 * property ids.
 */
package net.milevik.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "HomeSection". Can be used for QueryBuilder and for referencing DB names.
 */
public final class HomeSection_ implements EntityInfo<HomeSection> {

    public static final String __DB_NAME = "HomeSection";

    public static final int __ENTITY_ID = 9;

    public static final String __ENTITY_NAME = "HomeSection";

    public static final Class<HomeSection> __ENTITY_CLASS = HomeSection.class;

    public static final CursorFactory<HomeSection> __CURSOR_FACTORY = new HomeSectionCursor.Factory();
    static final HomeSectionIdGetter __ID_GETTER = new HomeSectionIdGetter();

    /**
     * Must stay above the Property fields, because static initializers run in textual order; a
     * later declaration would hand each Property a null owner.
     */
    public final static HomeSection_ __INSTANCE = new HomeSection_();

    /**
     * The arguments are owner, ordinal, property id, type and name, with ordinals 0 to 4 and ids
     * one higher. orderSection, for example, is ordinal 3 with id 4, the value HomeSectionCursor
     * caches as __ID_orderSection.
     */
    public final static Property<HomeSection> id =
        new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<HomeSection> type =
        new Property<>(__INSTANCE, 1, 2, String.class, "type");
    public final static Property<HomeSection> title =
        new Property<>(__INSTANCE, 2, 3, String.class, "title");
    public final static Property<HomeSection> orderSection =
        new Property<>(__INSTANCE, 3, 4, int.class, "orderSection");
    public final static Property<HomeSection> object =
        new Property<>(__INSTANCE, 4, 5, String.class, "object");

    /**
     * Order matches the ordinals, id first.
     */
    @SuppressWarnings("unchecked")
    public final static Property<HomeSection>[] __ALL_PROPERTIES = new Property[]{
        id,
        type,
        title,
        orderSection,
        object,
    };

    public final static Property<HomeSection> __ID_PROPERTY = id;

    @Override
    public Class<HomeSection> getEntityClass() {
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
    public Property<HomeSection>[] getAllProperties() {
        // Returns the shared array rather than a copy, so a write to it is seen by every caller.
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<HomeSection> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<HomeSection> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<HomeSection> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    static final class HomeSectionIdGetter implements IdGetter<HomeSection> {
        @Override
        public long getId(HomeSection object) {
            return object.getId();
        }
    }
}
