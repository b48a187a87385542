package net.milevik.dtos.catalog;

/**
 * A tag of a collection. selected is local state of the tag strip and is not sent by the server.
 */
public class CollectionTitleHandleDto {
    private String title;
    private String handle;
    /**
     * Starts false on every new instance, so tags rebuilt from a server answer come back with
     * nothing selected.
     */
    private boolean selected;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHandle() {
        return handle;
    }

    public void setHandle(String handle) {
        this.handle = handle;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
