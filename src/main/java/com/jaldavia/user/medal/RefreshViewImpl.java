/*
 * Drives paged loading for pull-to-refresh and load-more: refresh resets to the start page,
 * load-more moves on one page after a 300 ms delay, and both pass the request to the registered
 * listener. A loading flag drops new requests until onCompleted is called.
 */
package com.jaldavia.user.medal;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvenix.core.log.L;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;

/**
 * 适用于 下拉刷新、上拉加载的页面
 */
public class RefreshViewImpl implements IRefreshView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private int startPage;
    private int pageSize;
    private int currentPage;

    private IRefreshView listener;

    private WeakReference<RecyclerView> recyclerRef;

    /**
     * 用于防止多个事件同时触发请求数据
     */
    private boolean loading = false;

    public RefreshViewImpl(int startPage, int pageSize, int currentPage) {
        this.startPage = startPage;
        this.currentPage = startPage;
        this.pageSize = pageSize;
    }

    @Override
    public void onRefresh() {
        if (loading) {
            return;
        }
        loading = true;
        // Refresh restarts from startPage, so with the defaults the next load-more asks for page
        // 2.
        currentPage = startPage;
        requestPage(currentPage, pageSize);
    }

    @Override
    public void onLoadMoreRequested() {
        if (recyclerRef != null && recyclerRef.get() != null) {
            // If a request is still in flight when the delayed check fires, the load-more is
            // dropped and currentPage is not advanced.
            recyclerRef.get().postDelayed(() -> {
                if (loading) {
                    return;
                }
                L.error("RefreshViewImpl", "上拉加载...");
                loading = true;
                requestPage(++currentPage, pageSize);
            }, 300);
        }
    }

    @Override
    public void requestPage(int pageNo, int pageSize) {
        // With no listener nothing is requested, yet loading stays set until onCompleted.
        if (listener != null) {
            L.error("RefreshViewImpl", MessageFormat.format("加载 第 {0}/{1} 页 数据", pageNo, pageSize));
            listener.requestPage(pageNo, pageSize);
        }
    }

    public RefreshViewImpl() {
        // Defaults: start at page 1 with 20 items per page.
        this(1, 20, 1);
    }

    public void setRefreshListener(IRefreshView listener) {
        this.listener = listener;
    }

    /**
     * 一页数据到达（或失败）后调用，允许下一次刷新或加载
     */
    public void onCompleted() {
        loading = false;
    }

}
