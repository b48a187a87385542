package net.milevik.repository.box;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import io.objectbox.Box;
import net.milevik.dtos.home.HomeMenuDto;
import net.milevik.dtos.home.HomeMenuDto_;
import net.milevik.repository.interfaces.IRepoHomeMenu;

/**
 * Home menu entries in ObjectBox, kept per menu handle (the "type" of IRepoHomeMenu, stored as
 * menuId).
 */
public class RepoHomeMenu implements IRepoHomeMenu {

    /**
     * The box comes from the store ObjectBox.init opened; the context is not needed.
     */
    public RepoHomeMenu(Context context) {
    }

    private Box<HomeMenuDto> box() {
        return ObjectBox.get().boxFor(HomeMenuDto.class);
    }

    /**
     * In the order they were stored.
     */
    @Override
    public List<HomeMenuDto> getBy(String type) {
        // Sorted by iid, so the order stays the same across calls.
        return new ArrayList<>(box().query(HomeMenuDto_.menuId.equal(type)).order(HomeMenuDto_.iid).build().find());
    }

    /**
     * Replaces the entries of this menu only.
     */
    @Override
    public void store(String type, List<HomeMenuDto> homeMenuDtos) {
        Box<HomeMenuDto> box = box();
        box.getStore().runInTx(() -> {
            // Removes only this menu's entries; other menus stay. This runs inside the
            // transaction, so a failed put keeps the old entries.
            clear(type);
            for (HomeMenuDto homeMenuDto : homeMenuDtos) {
                // Overwrites any menuId the entries came with, so getBy(type) finds them.
                homeMenuDto.setMenuId(type);
            }
            box.put(homeMenuDtos);
        });
    }

    @Override
    public void clear(String type) {
        box().query(HomeMenuDto_.menuId.equal(type)).build().remove();
    }
}
