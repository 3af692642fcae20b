/*
 * Base fragment that creates an optional presenter, attaches itself to it and forwards lifecycle
 * calls to it, then drives a long fixed sequence of empty hooks that subclasses override. onCreate
 * reads arguments, and onCreateView inflates the first non-zero layout id. onViewCreated runs the
 * view, listener and data hooks in that order, with presenter.onCreate just before the data hooks.
 * onResume or onHiddenChanged fires the lazy load once the fragment is both resumed and visible.
 */
package com.jaldavia.ui.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldavia.ui.baseview.BaseFragment;

/**
 * MVP fragment: the presenter is created with the fragment. The subclasses name their hooks in several ways;
 * all of them are called here, group by group: layout ({@link #getLayoutId()}, {@link #getContentViewId()},
 * {@link #getRootLayoutId()}), binding, views, listeners, then the presenter starts and the data is loaded.
 */
public abstract class MVPBaseFragment<V, P extends BasePresenter<V>> extends BaseFragment {

    public static final String TAG = "MVPBaseFragment";

    /**
     * presenter and mPresenter hold the same object under two names, as do the view and context
     * pairs below. Each pair is assigned together.
     */
    protected P presenter;
    protected P mPresenter;

    protected View rootView;
    protected View mRootView;
    protected View contentView;
    protected View mContentView;

    protected Context context;
    protected Context mContext;
    protected Activity mActivity;

    /**
     * Never reset, so the lazy hooks run at most once per fragment instance, even when its view is
     * destroyed and recreated.
     */
    private boolean lazyLoaded = false;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = mContext = getContext();
        mActivity = getActivity();
        // createPresenter returns null by default, which is why every presenter call in this class
        // checks for null first.
        presenter = mPresenter = createPresenter();
        if (presenter != null) {
            // Unchecked cast: the subclass must implement V for the presenter's calls on its view
            // to work.
            presenter.attachView((V) this);
        }
        initArguments();
        initBefore();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        if (layoutId == 0) {
            // Fallback chain: if getLayoutId gives 0 and getContentViewId returns a layout, that
            // layout is inflated. getRootLayoutId is asked only when both are 0, so at least one
            // of the three must be overridden.
            layoutId = getContentViewId();
        }
        if (layoutId == 0) {
            layoutId = getRootLayoutId();
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(layoutId, container, false);
        mRootView = contentView = mContentView = rootView;
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound first, so the listener hooks and the data hooks that follow can reach
        // them.
        bindViews();
        findView();
        onFindViews();

        initView();
        initViews();
        setView();
        initRecyclerView();
        setupRefresh();
        disableLoadMore();
        initAppBarListener();
        initState();
        resetSubmitState();
        initUserNick();

        setListener();
        setListeners();
        initListener();
        initListeners();
        bindListeners();
        onSetListener();
        setupTextWatchers();
        registerKeyboardListener();

        if (presenter != null) {
            presenter.onCreate();
        }
        // All data hooks run synchronously in this order with nothing awaited between them;
        // onLoadError is never called from this class.
        onLoadStart();
        onLoadingShown();
        initData();
        loadData();
        onLoadData();
        initiate();
        onLoadEnd();
        onLoadComplete();
        onLoadingHidden();
        onViewReady();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
        // Lazy loading needs the fragment resumed and not hidden. A fragment added hidden resumes
        // here without loading, and loads later when onHiddenChanged(false) finds it resumed.
        if (!lazyLoaded && !isHidden()) {
            lazyLoaded = true;
            onLazyLoad();
            lazyLoad();
        }
        // Runs on every resume, unlike the lazy hooks.
        onPageShown();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onHide();
        } else {
            // The second path to the one-time lazy load, for a fragment shown after it was already
            // resumed.
            if (!lazyLoaded && isResumed()) {
                lazyLoaded = true;
                onLazyLoad();
                lazyLoad();
            }
            onShow();
        }
    }

    @Override
    public void onDestroyView() {
        // Called before super, so the subclass can still release things tied to its views.
        releaseResources();
        super.onDestroyView();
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

    // ---- layout ----

    protected int getLayoutId() {
        return 0;
    }

    protected int getContentViewId() {
        return 0;
    }

    protected int getRootLayoutId() {
        return 0;
    }

    // ---- before the views ----

    protected void initArguments() {
    }

    protected void initBefore() {
    }

    // ---- views ----

    protected void bindViews() {
    }

    protected void findView() {
    }

    protected void onFindViews() {
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int id) {
        // Searches inside rootView, so it works only after onCreateView. The result is cast to
        // whatever type the caller assigns it to.
        return (T) rootView.findViewById(id);
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void setView() {
    }

    protected void initRecyclerView() {
    }

    protected void setupRefresh() {
    }

    protected void disableLoadMore() {
    }

    protected void initAppBarListener() {
    }

    protected void initState() {
    }

    protected void resetSubmitState() {
    }

    protected void initUserNick() {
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

    protected void onSetListener() {
    }

    protected void setupTextWatchers() {
    }

    protected void registerKeyboardListener() {
    }

    // ---- data ----

    protected void onLoadStart() {
    }

    protected void onLoadingShown() {
    }

    protected void initData() {
    }

    protected void loadData() {
    }

    protected void onLoadData() {
    }

    protected void initiate() {
    }

    protected void onLoadEnd() {
    }

    protected void onLoadComplete() {
    }

    protected void onLoadingHidden() {
    }

    protected void onLoadError() {
    }

    protected void onViewReady() {
    }

    // ---- visibility ----

    protected void onLazyLoad() {
    }

    protected void lazyLoad() {
    }

    protected void onPageShown() {
    }

    protected void onShow() {
    }

    protected void onHide() {
    }

    protected void releaseResources() {
    }
}
