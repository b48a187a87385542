/*
 * Describes the HomeMenuDto entity to ObjectBox. It lists its nine properties, their property ids
 * and types, the long iid key, the entity id, and the cursor factory and id getter that
 * HomeMenuDtoCursor uses. All metadata lives in static fields, and the interface methods return
 * them.
 */
package net.milevik.dtos.home;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class HomeMenuDto_ implements EntityInfo<HomeMenuDto> {

    public static final String __ENTITY_NAME = "HomeMenuDto";
    public static final String __DB_NAME = "HomeMenuDto";
    public static final int __ENTITY_ID = 7;
    public static final Class<HomeMenuDto> __ENTITY_CLASS = HomeMenuDto.class;
    public static final CursorFactory<HomeMenuDto> __CURSOR_FACTORY = new HomeMenuDtoCursor.Factory();
    static final HomeMenuDtoIdGetter __ID_GETTER = new HomeMenuDtoIdGetter();
    // Must be created before the properties below, which reference it
    public static final HomeMenuDto_ __INSTANCE = new HomeMenuDto_();

    /**
     * The arguments are ordinal 0, property id 1, long type, name, true to mark the id property,
     * and the database name. This makes iid the key.
     */
    public static final Property<HomeMenuDto> iid = new Property<>(__INSTANCE, 0, 1, long.class, "iid", true, "iid");
    /**
     * menuId has ordinal 1 but property id 9, while the other properties use equal ordinal and id.
     * HomeMenuDtoCursor writes by the id (.id), so 9 is what reaches the database.
     */
    public static final Property<HomeMenuDto> menuId = new Property<>(__INSTANCE, 1, 9, String.class, "menuId");
    public static final Property<HomeMenuDto> titulo = new Property<>(__INSTANCE, 2, 2, String.class, "titulo");
    public static final Property<HomeMenuDto> icono = new Property<>(__INSTANCE, 3, 3, String.class, "icono");
    public static final Property<HomeMenuDto> url = new Property<>(__INSTANCE, 4, 4, String.class, "url");
    public static final Property<HomeMenuDto> id = new Property<>(__INSTANCE, 5, 5, String.class, "id");
    public static final Property<HomeMenuDto> handle = new Property<>(__INSTANCE, 6, 6, String.class, "handle");
    public static final Property<HomeMenuDto> tag = new Property<>(__INSTANCE, 7, 7, String.class, "tag");
    public static final Property<HomeMenuDto> type = new Property<>(__INSTANCE, 8, 8, String.class, "type");

    /**
     * The array order follows the ordinals 0 through 8.
     */
    @SuppressWarnings("unchecked")
    public static final Property<HomeMenuDto>[] __ALL_PROPERTIES = new Property[]{
            iid,
            menuId,
            titulo,
            icono,
            url,
            id,
            handle,
            tag,
            type
    };

    /**
     * The key is the long iid property, not the String property named id.
     */
    public static final Property<HomeMenuDto> __ID_PROPERTY = iid;

    @Override
    public Class<HomeMenuDto> getEntityClass() {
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
    public Property<HomeMenuDto>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<HomeMenuDto> getIdProperty() {
        return __ID_PROPERTY;
    }

    public int getEntityId() {
        return __ENTITY_ID;
    }

    public IdGetter<HomeMenuDto> getIdGetter() {
        return __ID_GETTER;
    }

    public CursorFactory<HomeMenuDto> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Supplies the key by reading iid. HomeMenuDtoCursor uses it through ID_GETTER in getId.
     */
    static final class HomeMenuDtoIdGetter implements IdGetter<HomeMenuDto> {
        public long getId(HomeMenuDto object) {
            return object.getIid();
        }
    }

}
