/*
 * Declares a store of HomeMenuDto lists keyed by a type string, read, written and cleared per
 * type.
 */
package net.milevik.repository.interfaces;

import java.util.List;

import net.milevik.dtos.home.HomeMenuDto;

public interface IRepoHomeMenu {

    List<HomeMenuDto> getBy(String type);
    void store(String type, List<HomeMenuDto> homeMenuDtos);
    void clear(String type);
}
