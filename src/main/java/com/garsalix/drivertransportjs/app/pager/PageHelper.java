/*
 * Pages an in-memory list with a 1-based current page. getPageNum derives the page count from the
 * list size, and the navigation methods move currentPage within 1..getPageNum. currentList then
 * cuts that page's slice out of the list. The list is kept by reference, not copied.
 */
package com.garsalix.drivertransportjs.app.pager;

import java.util.ArrayList;
import java.util.List;

/**
 * 在本地把一个列表分页：每页 pageSize 条，从第 1 页开始；翻页到头尾时停在首页/尾页
 */
public class PageHelper<T> {
    private final List<T> list;
    private final int pageSize;
    /**
     * 1-based; the first page is 1, not 0.
     */
    private int currentPage = 1;

    public PageHelper(List<T> list, int pageSize) {
        this.list = list;
        this.pageSize = pageSize;
    }

    /** 总页数 */
    public int getPageNum() {
        // Ceiling division; pageSize must be above zero, since zero throws ArithmeticException.
        // Example: 23 items with pageSize 10 give (23 + 9) / 10 = 3 pages; an empty list gives 0.
        return (list.size() + pageSize - 1) / pageSize;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /** 当前页的数据 */
    public List<T> currentList() {
        int from = (currentPage - 1) * pageSize;
        // Example: page 3 of 23 items with pageSize 10 has from = 20 and end = min(30, 23) = 23,
        // so 3 items. The result is a new ArrayList, so changing it leaves the source list as it
        // was.
        return new ArrayList<>(list.subList(from, Math.min(from + pageSize, list.size())));
    }

    public void headPage() {
        currentPage = 1;
    }

    public void lastPage() {
        // Math.max keeps the page at 1 when the list is empty (0 pages), so currentList still
        // starts at index 0 and returns an empty list.
        currentPage = Math.max(1, getPageNum());
    }

    public void prePage() {
        if (currentPage > 1) {
            currentPage--;
        }
    }

    public void nextPage() {
        // Stops at the last page; on an empty list getPageNum is 0, so the page stays at 1.
        if (currentPage < getPageNum()) {
            currentPage++;
        }
    }
}
