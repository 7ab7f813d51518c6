/*
 * Holds the page number for a paged list request and hands it out as text.
 */
package com.pelsazo.utils;

/**
 * 说明:列表分页页码。请求前先 nextPage()，重置为 0 后第一次请求的是第 1 页
 */
public class Page {
    private int currentPage;

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void nextPage() {
        currentPage++;
    }

    /**
     * Gives "1" after setCurrentPage(0) then nextPage().
     */
    public String getCurrentPageForString() {
        return String.valueOf(currentPage);
    }
}
