package com.jaldavia.ui.mvp;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;


/**
 * MVP dialog. The presenter is created with the dialog; on create the layout is set and the hooks are
 * called group by group (the subclasses name them in several ways): window, binding, views, listeners, data.
 */
public abstract class MVPBaseDialog<V, P extends BasePresenter<V>> extends Dialog {

    protected final String TAG = getClass().getSimpleName();

    protected P presenter;
    protected P mPresenter;
    private boolean presenterCreated;

    /**
     * Both constructors create the presenter and attach the dialog to it, so the presenter exists
     * before onCreate and before a subclass constructor body runs.
     */
    public MVPBaseDialog(@NonNull Context context) {
        super(context);
        initPresenter();
    }

    public MVPBaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initPresenter();
    }

    @SuppressWarnings("unchecked")
    private void initPresenter() {
        // Both fields hold the same presenter so subclasses can use either name; never assign one
        // without the other.
        presenter = mPresenter = createPresenter();
        if (presenter != null) {
            // The dialog subclass must implement V; the cast is unchecked, so a mismatch surfaces
            // only where the presenter uses its view.
            presenter.attachView((V) this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first nonzero of the three layout getters wins, so a subclass must override one of
        // them.
        int layoutId = getLayoutId();
        if (layoutId == 0) {
            layoutId = getContentViewId();
        }
        if (layoutId == 0) {
            layoutId = getLayoutResId();
        }
        setContentView(layoutId);
        // the presenter takes the answers of requests sent while the views are set up, before the window is attached
        if (presenter != null) {
            presenter.onCreate();
            presenterCreated = true;
        }
        initWindow();
        setupDialog();
        initExtras();

        bindButterKnife();
        bindView();
        bindViews();
        findView();

        initView();
        initViews();
        setView();
        setupTabs();
        initFocus();

        setListener();
        setListeners();
        initListener();
        initListeners();
        bindListeners();
        bindClickListeners();
        bindEvents();
        setupListeners();

        // the presenter listens before the data requests go out (their answers can come before the window is attached)
        if (presenter != null && !presenterCreated) {
            presenter.onCreate();
        }
        initData();
        loadData();
        onViewReady();
    }

    /**
     * The presenter works while the dialog is shown (a dialog can be shown again after a dismiss).
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (presenter != null) {
            presenter.attachView((V) this);
            // Dialog.onCreate runs only on the first show, so a dialog shown again after a dismiss
            // gets its presenter onCreate here, once the detach has cleared the flag.
            if (!presenterCreated) {
                presenter.onCreate();
                presenterCreated = true;
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Subclass hooks run before presenter.onDestroy, so they can still reach the presenter;
        // clearing the flag lets the next attach call onCreate again.
        onDetachView();
        releaseResources();
        if (presenter != null) {
            presenter.onDestroy();
            presenterCreated = false;
        }
    }

    /**
     * Runs inside the dialog's constructor, before subclass fields are assigned, so it must not
     * read them. Null means no presenter, and every presenter call is then skipped.
     */
    protected P createPresenter() {
        return null;
    }

    // ---- layout and window ----

    protected int getLayoutId() {
        return 0;
    }

    protected int getContentViewId() {
        return 0;
    }

    protected int getLayoutResId() {
        return 0;
    }

    protected void initWindow() {
    }

    protected void setupDialog() {
    }

    protected void initExtras() {
    }

    // ---- views ----

    protected void bindButterKnife() {
    }

    protected void bindView() {
    }

    protected void bindViews() {
    }

    protected void findView() {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void setView() {
    }

    protected void setupTabs() {
    }

    protected void initFocus() {
    }

    // ---- listeners ----

    protected void setListener() {
    }

    protected void setListeners() {
    }

    protected void initListener() {
    }

    protected void initListeners() {
    }

    protected void bindListeners() {
    }

    protected void bindClickListeners() {
    }

    protected void bindEvents() {
    }

    protected void setupListeners() {
    }

    // ---- data ----

    protected void initData() {
    }

    protected void loadData() {
    }

    protected void onViewReady() {
    }

    // ---- detach ----

    protected void onDetachView() {
    }

    protected void releaseResources() {
    }
}
