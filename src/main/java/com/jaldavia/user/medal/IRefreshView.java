/*
 * Callback asking its owner to load one page, given the page number and page size.
 */
package com.jaldavia.user.medal;

public interface IRefreshView {
    void requestPage(int currentPage, int pageSize);
}
