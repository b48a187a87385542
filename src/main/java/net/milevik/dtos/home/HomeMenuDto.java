package net.milevik.dtos.home;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * One entry of a home menu. iid is the ObjectBox key (the backend does not send it); id is the
 * backend's own String id; menuId is the menu handle the entry was fetched for.
 */
@Entity
public class HomeMenuDto {

    /**
     * ObjectBox key: 0 means not yet stored, and put assigns the key and writes it here. Leave it
     * 0 for a new entry.
     */
    @Id
    private long iid;
    /**
     * Has a setter, unlike the server fields, because the client fills it in before storing.
     */
    private String menuId;
    private String titulo;
    private String icono;
    private String url;
    private String id;
    private String handle;
    private String tag;
    /**
     * One of the MenuTypeEnum values.
     */
    private String type;

    public HomeMenuDto() {
    }

    public long getIid() {
        return iid;
    }

    public void setIid(long iid) {
        this.iid = iid;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getIcono() {
        return icono;
    }

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }

    public String getHandle() {
        return handle;
    }

    public String getTag() {
        return tag;
    }

    public String getType() {
        return type;
    }
}
