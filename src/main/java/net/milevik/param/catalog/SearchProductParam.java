package net.milevik.param.catalog;

/**
 * Request body for a page of a product search; page is 1-based.
 */
public class SearchProductParam {
    private String text;
    /**
     * 1-based, so the first page is 1, not 0.
     */
    private int page;
    private int count;

    public SearchProductParam(String text, int page, int count) {
        this.text = text;
        this.page = page;
        this.count = count;
    }
}
