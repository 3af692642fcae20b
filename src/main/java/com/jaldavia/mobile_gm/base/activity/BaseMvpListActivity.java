/*
 * Sets up a one-list MVP screen: after the parent has created the presenter, onCreate sets the
 * subclass's layout, finds the list, gives it a WrapContentLLManager and the subclass's adapter,
 * then calls initViews and initData in that order. Loaded data replaces the list and load errors
 * become a toast.
 */
package com.jaldavia.mobile_gm.base.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.base.WrapContentLLManager;
import com.pelridor.erban.libcommon.base.AbstractMvpPresenter;
import com.pelridor.erban.libcommon.base.IMvpBaseView;

import java.util.List;

/**
 * MVP activity that shows one list: the layout of {@link #getLayoutId()} holds a RecyclerView
 * {@code R.id.rv_base_list} that gets the adapter of {@link #createAdapter()}.
 */
public abstract class BaseMvpListActivity<T extends BaseQuickAdapter, V extends IMvpBaseView, P extends AbstractMvpPresenter<V>>
        extends BaseMvpActivity<V, P> {

    protected final String tag = getClass().getSimpleName();
    protected RecyclerView recyclerView;
    protected T adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // If the layout lacks a view with id rv_base_list, findViewById returns null and the next
        // line throws.
        recyclerView = findViewById(R.id.rv_base_list);
        recyclerView.setLayoutManager(new WrapContentLLManager(this));
        // Adapter and list are ready before initViews and initData run, so both hooks can use them
        // and the presenter.
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        initViews();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract T createAdapter();

    protected abstract void initViews();

    protected abstract void initData();

    @SuppressWarnings("unchecked")
    protected void onDataLoaded(List data) {
        // Raw List with an unchecked call: its elements must match the adapter's item type, and
        // setNewData replaces the current items rather than appending.
        adapter.setNewData(data);
    }

    protected void onLoadError(String message) {
        toast(message);
    }
}
