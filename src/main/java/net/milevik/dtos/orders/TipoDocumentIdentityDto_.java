/*
 * Describes the TipoDocumentIdentityDto entity to ObjectBox: its database and entity names, entity
 * id, nine typed properties, which property is the key, how to read that key and which factory
 * makes cursors. Every interface method returns one of these static constants, so all callers
 * share the same objects. TipoDocumentIdentityDtoCursor reads its property ids from the Property
 * fields declared here.
 */
package net.milevik.dtos.orders;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

public final class TipoDocumentIdentityDto_ implements EntityInfo<TipoDocumentIdentityDto> {

    public static final String __DB_NAME = "TipoDocumentIdentityDto";

    public static final int __ENTITY_ID = 5;

    public static final String __ENTITY_NAME = "TipoDocumentIdentityDto";

    public static final Class<TipoDocumentIdentityDto> __ENTITY_CLASS = TipoDocumentIdentityDto.class;

    public static final CursorFactory<TipoDocumentIdentityDto> __CURSOR_FACTORY = new TipoDocumentIdentityDtoCursor.Factory();

    /**
     * Reads the key from idid. The cursor uses this getter through its own ID_GETTER.
     */
    static final TipoDocumentIdentityDtoIdGetter __ID_GETTER = new TipoDocumentIdentityDtoIdGetter();

    /**
     * Must be declared before the Property fields, because static fields initialize in source
     * order and each Property receives __INSTANCE. If it were moved below them, they would capture
     * null.
     */
    public final static net.milevik.dtos.orders.TipoDocumentIdentityDto_ __INSTANCE = new net.milevik.dtos.orders.TipoDocumentIdentityDto_();

    /**
     * idid is the key property, a long, marked by the true flag and stored under the name idid.
     */
    public final static Property<TipoDocumentIdentityDto> idid =
            new Property<TipoDocumentIdentityDto>(__INSTANCE, 0, 1, long.class, "idid", true, "idid");

    /**
     * In each Property, the first number matches the property's position in __ALL_PROPERTIES, and
     * the second is the property id that the cursor reads through .id. The field named id is an
     * ordinary short column, separate from the key.
     */
    public final static Property<TipoDocumentIdentityDto> id =
            new Property<TipoDocumentIdentityDto>(__INSTANCE, 1, 2, short.class, "id");

    public final static Property<TipoDocumentIdentityDto> hashData =
            new Property<TipoDocumentIdentityDto>(__INSTANCE, 2, 3, String.class, "hashData");

    public final static Property<TipoDocumentIdentityDto> descript =
            new Property<TipoDocumentIdentityDto>(__INSTANCE, 3, 4, String.class, "descript");

    public final static Property<TipoDocumentIdentityDto> status =
            new Property<TipoDocumentIdentityDto>(__INSTANCE, 4, 5, short.class, "status");

    /**
     * Both Date properties (createDate and editDate) are declared as Date here, and the cursor
     * stores them through getTime.
     */
    public final static Property<TipoDocumentIdentityDto> createDate =
            new Property<TipoDocumentIdentityDto>(__INSTANCE, 5, 6, Date.class, "createDate");

    /**
     * Both user-id properties are declared as Long, so they may be absent, and the cursor skips
     * them when null.
     */
    public final static Property<TipoDocumentIdentityDto> createUserId =
            new Property<TipoDocumentIdentityDto>(__INSTANCE, 6, 7, Long.class, "createUserId");

    public final static Property<TipoDocumentIdentityDto> editUserId =
            new Property<TipoDocumentIdentityDto>(__INSTANCE, 7, 8, Long.class, "editUserId");

    public final static Property<TipoDocumentIdentityDto> editDate =
            new Property<TipoDocumentIdentityDto>(__INSTANCE, 8, 9, Date.class, "editDate");

    @SuppressWarnings("unchecked")
    public final static Property<TipoDocumentIdentityDto>[] __ALL_PROPERTIES =
            new Property[]{
                    idid,
                    id,
                    hashData,
                    descript,
                    status,
                    createDate,
                    createUserId,
                    editUserId,
                    editDate
            };

    /**
     * Names idid as the key that getIdProperty reports. It must agree with the getter in
     * TipoDocumentIdentityDtoIdGetter.
     */
    public final static Property<TipoDocumentIdentityDto> __ID_PROPERTY = idid;

    @Override
    public Class<TipoDocumentIdentityDto> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<TipoDocumentIdentityDto>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<TipoDocumentIdentityDto> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<TipoDocumentIdentityDto> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<TipoDocumentIdentityDto> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Gives the store the key of an object without reflection by calling getIdid directly.
     */
    static final class TipoDocumentIdentityDtoIdGetter implements IdGetter<TipoDocumentIdentityDto> {
        @Override
        public long getId(TipoDocumentIdentityDto object) {
            return object.getIdid();
        }
    }

}
