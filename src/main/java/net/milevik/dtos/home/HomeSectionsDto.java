/*
 * Wraps a list of home sections. The list is null until set and is not copied.
 */
package net.milevik.dtos.home;

import java.util.List;

public class HomeSectionsDto {

    private List<HomeSectionDto> sections;

    public List<HomeSectionDto> getSections() {
        return sections;
    }

    public void setSections(List<HomeSectionDto> sections) {
        this.sections = sections;
    }
}
