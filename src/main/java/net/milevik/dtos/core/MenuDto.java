package net.milevik.dtos.core;

/**
 * A row of the menu list: a header (name and type only) or an item with key, name, description and
 * icon resource. type tells the adapter which kind of row it is.
 */
public class MenuDto {
    private String key;
    private String name;
    private String descript;
    private int icon;
    private int type;

    /**
     * Header row: key and descript stay null and icon stays 0, which is never a valid resource id.
     */
    public MenuDto(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public MenuDto(String key, String name, String descript, int icon, int type) {
        this.key = key;
        this.name = name;
        this.descript = descript;
        this.icon = icon;
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getDescript() {
        return descript;
    }

    public int getIcon() {
        return icon;
    }

    public int getType() {
        return type;
    }
}
