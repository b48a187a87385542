/*
 * Pairs a collection handle with a list of title and handle tags; the getters and setters store
 * and return the given references directly.
 */
package net.milevik.dtos.catalog;

import java.util.List;

public class CollectionTagsDto {
    private String collection_handle;
    private List<CollectionTitleHandleDto> tags;

    public String getCollection_handle() {
        return collection_handle;
    }

    public void setCollection_handle(String collection_handle) {
        this.collection_handle = collection_handle;
    }

    public List<CollectionTitleHandleDto> getTags() {
        return tags;
    }

    public void setTags(List<CollectionTitleHandleDto> tags) {
        this.tags = tags;
    }
}
