package net.milevik.param.catalog;

/**
 * Request body for a page of a collection's products: cid is the collection handle, page is
 * 1-based, filters are tag handles (empty means no filter).
 */
public class CollectionProductosParam {
    /**
     * cid is the collection handle, not a display name.
     */
    private String cid;
    /**
     * 1-based, so the first page is 1, not 0.
     */
    private int page;
    private int count;
    /**
     * Tag handles; an empty array returns every product of the collection.
     */
    private String[] filters;

    public CollectionProductosParam(String cid, int page, int count, String[] filters) {
        this.cid = cid;
        this.page = page;
        this.count = count;
        this.filters = filters;
    }
}
