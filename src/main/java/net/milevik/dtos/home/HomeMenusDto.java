/*
 * Wraps a list of home menu entries, stored and returned as the same reference.
 */
package net.milevik.dtos.home;

import java.util.List;

public class HomeMenusDto {

    private List<HomeMenuDto> menu;

    public List<HomeMenuDto> getMenu() {
        return menu;
    }

    public void setMenu(List<HomeMenuDto> menu) {
        this.menu = menu;
    }
}
