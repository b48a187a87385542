package net.milevik.dtos.setting;

/**
 * Emarsys recommendation block of the general settings: where it shows (type), whether it is on,
 * how many products it asks for and its titles.
 */
public class EmarsysConfigDto {
    private String type;
    private boolean enable;
    /**
     * Reads 0 when never set. The primitive cannot tell a missing count from zero.
     */
    private int count;
    private String title;
    private String titleCategory;

    public String getType() {
        return type;
    }

    public boolean isEnable() {
        return enable;
    }

    public int getCount() {
        return count;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleCategory() {
        return titleCategory;
    }
}
