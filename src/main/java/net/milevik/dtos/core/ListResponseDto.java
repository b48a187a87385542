/*
 * Holds one page of results of any element type together with two strings for the next and
 * previous page. The class only stores these values and does not interpret the page strings.
 */
package net.milevik.dtos.core;

import java.util.List;

public class ListResponseDto<TData> {
    private List<TData> data;
    private String nextPageInfo;
    private String prevPageInfo;

    public List<TData> getData() {
        return data;
    }

    public void setData(List<TData> data) {
        this.data = data;
    }

    public String getNextPageInfo() {
        return nextPageInfo;
    }

    public void setNextPageInfo(String nextPageInfo) {
        this.nextPageInfo = nextPageInfo;
    }

    public String getPrevPageInfo() {
        return prevPageInfo;
    }

    public void setPrevPageInfo(String prevPageInfo) {
        this.prevPageInfo = prevPageInfo;
    }
}
