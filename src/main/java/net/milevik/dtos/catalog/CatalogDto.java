/*
 * Holds a menu as a list of categories; the setter stores the given list reference as is.
 */
package net.milevik.dtos.catalog;

import java.util.List;

public class CatalogDto {
    public List<CategoryDto> getMenu() {
        return menu;
    }

    public void setMenu(List<CategoryDto> menu) {
        this.menu = menu;
    }

    private List<CategoryDto> menu;
}
