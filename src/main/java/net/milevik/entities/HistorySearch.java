/*
 * Stores a search text as an ObjectBox entity that also implements IHistorySearch, so an entry
 * built elsewhere can be copied in through the copy constructor and saved. The text constructor
 * stamps both dates at creation, and setEditDate and setSync change the row in place.
 */
package net.milevik.entities;

import java.util.Date;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import net.milevik.lib.utilities.interfaces.IHistorySearch;

/**
 * One text the user searched for; editDate is the last time it was searched.
 */
@Entity
public class HistorySearch implements IHistorySearch {

    /**
     * ObjectBox assigns an id on put when this is 0, which is the case after both constructors
     * that take values.
     */
    @Id
    private long id;
    private String text;
    private Date createDate;
    private Date editDate;
    private boolean sync;
    private short status;

    public HistorySearch() {
    }

    /**
     * A text searched now, not yet synced.
     */
    public HistorySearch(String text) {
        this.text = text;
        this.createDate = new Date();
        // Both fields hold the same Date object until setEditDate replaces it.
        this.editDate = this.createDate;
    }

    /**
     * Copies the values of another entry; the id stays 0.
     */
    public HistorySearch(IHistorySearch other) {
        this.text = other.getText();
        this.createDate = other.getCreateDate();
        this.editDate = other.getEditDate();
        this.sync = other.isSync();
        this.status = other.getStatus();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public Date getCreateDate() {
        return createDate;
    }

    @Override
    public Date getEditDate() {
        return editDate;
    }

    public void setEditDate(Date editDate) {
        this.editDate = editDate;
    }

    @Override
    public boolean isSync() {
        return sync;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }

    @Override
    public short getStatus() {
        return status;
    }
}
