/*
 * Contract for views that load one page of data and end their refresh.
 */
package com.jaldavia.home.moment;

public interface IRefreshView {
    // 加载数据
    void loadPage(int p, int t);
    // 停止刷新
    void onCompleted();
}
