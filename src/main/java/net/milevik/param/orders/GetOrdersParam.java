/*
 * Request body for listing orders, built either for paging with limit and pageInfo or for a given
 * set of ids.
 */
package net.milevik.param.orders;

public class GetOrdersParam {
    public int limit;
    public String pageInfo;
    public String[] ids;

    /**
     * Leaves ids null.
     */
    public GetOrdersParam(int limit, String pageInfo) {
        this.limit = limit;
        this.pageInfo = pageInfo;
    }

    /**
     * Fixes limit at 100 and pageInfo at null. Calling it with no arguments gives an empty ids
     * array, not null.
     */
    public GetOrdersParam(String... ids) {
        this.limit = 100;
        this.pageInfo = null;
        this.ids = ids;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(String pageInfo) {
        this.pageInfo = pageInfo;
    }
}
