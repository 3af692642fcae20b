/*
 * A custom-view base over BaseFrameLayout that builds itself in every constructor. It creates and
 * attaches the presenter, inflates getContentViewId into this layout, and runs the view, adapter,
 * listener and data hooks in that order. Each attach to a window re-attaches the view and calls
 * presenter.onCreate, and onDestroy forwards to presenter.onDestroy.
 */
package com.jaldavia.ui.mvp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.jaldavia.ui.baseview.BaseFrameLayout;

/**
 * MVP custom view: inflates {@link #getContentViewId()} into itself and calls the view hooks (named in
 * several ways by the subclasses) when built; the presenter starts when the view is attached to a window
 * ({@link #onCreate()}) and stops when it leaves it ({@link #onDestroy()}).
 */
public abstract class MVPBaseFrameLayout<V, P extends BasePresenter<V>> extends BaseFrameLayout {

    protected P presenter;
    protected P mPresenter;

    public MVPBaseFrameLayout(Context context) {
        super(context);
        init();
    }

    public MVPBaseFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MVPBaseFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs inside this class's constructor, so in a subclass these hooks run before the subclass's
     * own field initializers and constructor body. The hooks can rely only on the views inflated
     * here.
     */
    @SuppressWarnings("unchecked")
    private void init() {
        presenter = mPresenter = createPresenter();
        if (presenter != null) {
            presenter.attachView((V) this);
        }
        // attachToRoot is true, so the inflated layout becomes a child of this frame;
        // getContentViewId must return a real layout id.
        LayoutInflater.from(getContext()).inflate(getContentViewId(), this);
        bindViews();
        findView();
        initView();
        initViews();
        initAdapter();
        setView();
        setListener();
        setListeners();
        initListener();
        initListeners();
        initData();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onCreate();
    }

    /**
     * Called from every onAttachedToWindow, so a view that is detached and attached again gets
     * attachView and presenter.onCreate once per attach.
     */
    @SuppressWarnings("unchecked")
    public void onCreate() {
        if (presenter != null) {
            presenter.attachView((V) this);
            presenter.onCreate();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    protected P createPresenter() {
        return null;
    }

    protected abstract int getContentViewId();

    protected void bindViews() {
    }

    protected void findView() {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void initAdapter() {
    }

    protected void setView() {
    }

    protected void setListener() {
    }

    protected void setListeners() {
    }

    protected void initListener() {
    }

    protected void initListeners() {
    }

    protected void initData() {
    }
}
