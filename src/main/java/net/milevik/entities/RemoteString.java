package net.milevik.entities;

import java.util.Date;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import net.milevik.lib.utilities.interfaces.IRemoteString;

/**
 * A remote text or setting, found by namespace and key. Stored in ObjectBox and also read with
 * Gson from the backend and the bundled seed, neither of which sends the id.
 */
@Entity
public class RemoteString implements IRemoteString {

    /**
     * Backend and seed never send it, so it is 0 after parsing. Set it from the stored entry
     * before put, or the put adds a duplicate instead of replacing.
     */
    @Id
    private long id;
    private String key;
    private String namespace;
    private String value;
    private String locale;
    private Date createDate;
    private Date editDate;

    public RemoteString() {
    }

    /**
     * Copies the values of another string under the given id (0 stores it as a new one).
     */
    public RemoteString(long id, IRemoteString other) {
        // An id already stored overwrites that row.
        this.id = id;
        this.key = other.getKey();
        this.namespace = other.getNamespace();
        this.value = other.getValue();
        this.locale = other.getLocale();
        // IRemoteString declares no creation date. Only a RemoteString source passes one on, and
        // any other source leaves createDate null.
        this.createDate = other instanceof RemoteString ? ((RemoteString) other).getCreateDate() : null;
        this.editDate = other.getEditDate();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String getNamespace() {
        return namespace;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public String getLocale() {
        return locale;
    }

    public Date getCreateDate() {
        return createDate;
    }

    @Override
    public Date getEditDate() {
        return editDate;
    }
}
