/*
 * Groups a list of collection detail items with two layout settings, a one-row-scroll flag and an
 * item count per section. Nothing here is checked or derived.
 */
package net.milevik.dtos.home;

import java.util.List;

public class CollectionListDetailsDto {

    private List<CollectionListDetailDto> CollectionListDetails;
    /**
     * Its getter is isOneRowScroll() and its setter is setOneRowScroll(), named without the
     * field's "is" prefix.
     */
    private boolean isOneRowScroll;
    /**
     * Stays 0 until it is set, and any int value is accepted.
     */
    private int itemPerSection;

    public List<CollectionListDetailDto> getCollectionListDetails() {
        return CollectionListDetails;
    }

    public void setCollectionListDetails(List<CollectionListDetailDto> collectionListDetails) {
        CollectionListDetails = collectionListDetails;
    }

    public boolean isOneRowScroll() {
        return isOneRowScroll;
    }

    public void setOneRowScroll(boolean oneRowScroll) {
        isOneRowScroll = oneRowScroll;
    }

    public int getItemPerSection() {
        return itemPerSection;
    }

    public void setItemPerSection(int itemPerSection) {
        this.itemPerSection = itemPerSection;
    }
}
