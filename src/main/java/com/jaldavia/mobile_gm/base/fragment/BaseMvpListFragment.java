/*
 * Abstract base for list screens that pairs a pull-to-refresh layout with a RecyclerView and an
 * adapter, on top of an MVP fragment. onFindViews looks up the views, runs the subclass hooks,
 * then attaches the layout manager and the adapter. onSetListener registers the fragment for
 * refresh and load-more. Both callbacks move the shared page counter and then call loadData, which
 * subclasses override; initiate starts the first load.
 */
package com.jaldavia.mobile_gm.base.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.base.GridWrapContentLLManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelridor.erban.libcommon.base.AbstractMvpPresenter;
import com.pelridor.erban.libcommon.base.IMvpBaseView;

public abstract class BaseMvpListFragment<T extends BaseQuickAdapter, V extends IMvpBaseView, P extends AbstractMvpPresenter<V>>
        extends BaseMvpFragment<V, P> implements OnRefreshListener, OnLoadMoreListener {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public T adapter;

    protected RecyclerView.LayoutManager layoutManager;

    /**
     * Starts at 1; refresh and onFindViews reset page to it, and each load-more adds one, so two
     * load-mores after a reset request page 3.
     */
    private int firstPage = 1;

    public int page = firstPage;

    /**
     * When true, initiate calls showLoading before the first loadData.
     */
    public boolean showLoadingOnInit = true;

    public View rootView;

    // Load more: advance to the next page
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        loadData();
    }

    protected void initBeforeViews() {
    }

    protected abstract void initConfig();

    /**
     * Built lazily with 2 as its second argument and cached, so a subclass can assign
     * layoutManager earlier, such as in initConfig, to replace it.
     */
    protected RecyclerView.LayoutManager getLayoutManager() {
        if (layoutManager == null) {
            layoutManager = new GridWrapContentLLManager(getContext(), 2);
        }
        return layoutManager;
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.layout_base_list;
    }

    @Override
    public void initiate() {
        if (showLoadingOnInit) {
            showLoading();
        }
        loadData();
    }

    @Override
    public void onFindViews() {
        initBeforeViews();
        page = firstPage;
        refreshLayout = mView.findViewById(R.id.srl_base_refresh);
        recyclerView = mView.findViewById(R.id.rv_base_list);
        rootView = mView.findViewById(R.id.root_fl_view);
        // These hooks run before the layout manager and adapter are attached.
        initConfig();
        initRecyclerView();
        recyclerView.setLayoutManager(getLayoutManager());
        adapter = createAdapter();
        // The adapter's own load-more is turned off; paging comes from the refresh layout's
        // callback instead.
        adapter.setEnableLoadMore(false);
        recyclerView.setAdapter(adapter);
        initAfterViews();
    }

    protected void initAfterViews() {
    }

    protected abstract void setExtraListeners();

    public void initRecyclerView(){

    }
    @Override
    public void onSetListener() {
        setExtraListeners();
        // findViewById returns null if the layout lacks that id.
        if (refreshLayout != null) {
            // Register this fragment as refresh and load-more listener
            refreshLayout.setOnRefreshListener(this);
            refreshLayout.setOnLoadMoreListener(this);
        }
    }

    // Refresh: go back to the first page
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = firstPage;
        loadData();
    }

    abstract protected T createAdapter();

    /**
     * Empty by default; subclasses fetch the current page here.
     */
    public void loadData(){

    }
}
