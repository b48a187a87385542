/*
 * Mutable holder pairing a collection's handle with its title; both stay null until the setters
 * assign them.
 */
package net.milevik.dtos.catalog;

/**
 * Handle and title of a collection.
 */
public class CollectionInfoDto {
    private String handle;
    private String title;

    public String getHandle() {
        return handle;
    }

    public void setHandle(String handle) {
        this.handle = handle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
