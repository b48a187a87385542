package net.milevik.dtos.location;

/**
 * Filter of the branch-office map. tipo "" with key "all" means every branch, "M" filters by
 * brand (key = marca), "S" by service (key contained in services). selected is local state.
 */
public class LocationFilterDto {
    private String key;
    private String tipo;
    private String nombre;
    /**
     * Starts false on every new instance, so a freshly loaded list has no filter selected until
     * the caller marks one.
     */
    private boolean selected;

    public String getKey() {
        return key;
    }

    public String getTipo() {
        return tipo;
    }

    public String getNombre() {
        return nombre;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
