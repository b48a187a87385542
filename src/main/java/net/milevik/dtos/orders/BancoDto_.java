/*
 * Describes the BancoDto entity to ObjectBox. It gives the entity name and id, the five Property
 * definitions used by queries and by BancoDtoCursor, the id getter and the cursor factory. Each
 * EntityInfo method returns one of these static constants.
 */
package net.milevik.dtos.orders;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "BancoDto". Can be used for QueryBuilder and for referencing DB names.
 */
public final class BancoDto_ implements EntityInfo<BancoDto> {

    public static final String __DB_NAME = "BancoDto";

    public static final int __ENTITY_ID = 3;

    public static final String __ENTITY_NAME = "BancoDto";

    public static final Class<BancoDto> __ENTITY_CLASS = BancoDto.class;

    public static final CursorFactory<BancoDto> __CURSOR_FACTORY = new BancoDtoCursor.Factory();

    static final BancoDtoIdGetter __ID_GETTER = new BancoDtoIdGetter();

    /**
     * Declared before the Property fields because static initializers run in textual order. Moving
     * it below them would hand each Property a null entity info.
     */
    public final static BancoDto_ __INSTANCE = new BancoDto_();

    /**
     * The Property arguments are the entity info, ordinal, property id, Java type and name, plus
     * the id flag and database name for the id property. BancoDtoCursor reads property ids 2 to 5
     * from these fields when packing a put.
     */
    public final static Property<BancoDto> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<BancoDto> bancoId = new Property<>(__INSTANCE, 1, 2, String.class, "bancoId");

    public final static Property<BancoDto> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");

    public final static Property<BancoDto> desciption = new Property<>(__INSTANCE, 3, 4, String.class, "desciption");

    public final static Property<BancoDto> selected = new Property<>(__INSTANCE, 4, 5, boolean.class, "selected");

    /**
     * Listed in ordinal order, matching the second Property argument, 0 to 4.
     */
    public final static Property<BancoDto>[] __ALL_PROPERTIES = new Property[]{
            id,
            bancoId,
            name,
            desciption,
            selected
    };

    public final static Property<BancoDto> __ID_PROPERTY = id;

    @Override
    public Class<BancoDto> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Property<BancoDto>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<BancoDto> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<BancoDto> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<BancoDto> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Returns the id from the entity's own getter, and BancoDtoCursor.getId delegates here through
     * the shared instance.
     */
    static final class BancoDtoIdGetter implements IdGetter<BancoDto> {
        @Override
        public long getId(BancoDto object) {
            return object.getId();
        }
    }

}
