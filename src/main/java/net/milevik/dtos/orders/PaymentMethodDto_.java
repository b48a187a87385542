/*
 * Describes PaymentMethodDto to ObjectBox: one Property per stored field, the id property, entity
 * and database names, the entity id, and the id getter and cursor factory the store uses.
 * PaymentMethodDtoCursor reads each Property's id from here to label the values it writes, so both
 * classes must cover the same fields.
 */
package net.milevik.dtos.orders;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

public final class PaymentMethodDto_ implements EntityInfo<PaymentMethodDto> {

    public static final PaymentMethodDto_ __INSTANCE = new PaymentMethodDto_();

    /**
     * Arguments are the entity info, the property's ordinal, its model id, type and name; the
     * trailing true and "id" mark it as the id property.
     */
    public static final Property<PaymentMethodDto> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<PaymentMethodDto> code = new Property<>(__INSTANCE, 1, 2, String.class, "code");

    public static final Property<PaymentMethodDto> descript = new Property<>(__INSTANCE, 2, 3, String.class, "descript");

    public static final Property<PaymentMethodDto> bankRequired = new Property<>(__INSTANCE, 3, 4, boolean.class, "bankRequired");

    /**
     * Model ids do not follow ordinals: finishOrderTitle has 6 and keys 7, while selected at
     * ordinal 6 has 5. Code that labels values must use .id, never position.
     */
    public static final Property<PaymentMethodDto> finishOrderTitle = new Property<>(__INSTANCE, 4, 6, String.class, "finishOrderTitle");

    public static final Property<PaymentMethodDto> keys = new Property<>(__INSTANCE, 5, 7, List.class, "keys");

    public static final Property<PaymentMethodDto> selected = new Property<>(__INSTANCE, 6, 5, boolean.class, "selected");

    public static final Property<PaymentMethodDto> cardNumberFirst = new Property<>(__INSTANCE, 7, 8, String.class, "cardNumberFirst");

    public static final Property<PaymentMethodDto> cardNumberLast = new Property<>(__INSTANCE, 8, 9, String.class, "cardNumberLast");

    /**
     * Listed in ordinal order, 0 through 8, matching each Property's ordinal argument.
     */
    @SuppressWarnings("unchecked")
    public static final Property<PaymentMethodDto>[] __ALL_PROPERTIES = new Property[]{
            id,
            code,
            descript,
            bankRequired,
            finishOrderTitle,
            keys,
            selected,
            cardNumberFirst,
            cardNumberLast
    };

    public static final Property<PaymentMethodDto> __ID_PROPERTY = id;

    @Override
    public Class<PaymentMethodDto> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public static final Class<PaymentMethodDto> __ENTITY_CLASS = PaymentMethodDto.class;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    public static final String __ENTITY_NAME = "PaymentMethodDto";

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    public static final String __DB_NAME = "PaymentMethodDto";

    @Override
    public Property<PaymentMethodDto>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PaymentMethodDto> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PaymentMethodDto> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PaymentMethodDto> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * The entity's id in the ObjectBox model, reported through getEntityId.
     */
    public static final int __ENTITY_ID = 4;

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Lets the store read an object's id without knowing its class, by calling getId.
     */
    static final class PaymentMethodDtoIdGetter implements IdGetter<PaymentMethodDto> {
        @Override
        public long getId(PaymentMethodDto object) {
            return object.getId();
        }
    }

    /**
     * Creating the factory builds no cursor; cursors are made per transaction through
     * createCursor.
     */
    public static final CursorFactory<PaymentMethodDto> __CURSOR_FACTORY = new PaymentMethodDtoCursor.Factory();

    static final PaymentMethodDtoIdGetter __ID_GETTER = new PaymentMethodDtoIdGetter();
}
