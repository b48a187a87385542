package net.milevik.dtos.core;

import java.util.List;

/**
 * A numbered page of results: next tells whether more pages follow, count_element_total is the
 * number of hits over all pages.
 */
public class ListPageDto<T> {
    private List<T> items;
    private boolean next;
    /**
     * This is a total over all pages, not items.size(). It and next are primitives, so when absent
     * they read as 0 and false.
     */
    private int count_element_total;

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public boolean isNext() {
        return next;
    }

    public void setNext(boolean next) {
        this.next = next;
    }

    public int getCount_element_total() {
        return count_element_total;
    }

    public void setCount_element_total(int count_element_total) {
        this.count_element_total = count_element_total;
    }
}
