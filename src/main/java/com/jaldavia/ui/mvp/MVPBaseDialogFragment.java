/*
 * Couples a dialog fragment to a presenter. The presenter is created and attached in onCreate,
 * before any view exists. onViewCreated then runs the view hooks in order, starts the presenter,
 * and calls initData last, so data loading sees both the views and a started presenter. onDestroy
 * ends the presenter.
 */
package com.jaldavia.ui.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * MVP dialog fragment: inflates {@link #getContentViewId()}, then calls initView, setView, setListener and
 * initData; the presenter lives from onCreate to onDestroy.
 */
public abstract class MVPBaseDialogFragment<V, P extends BasePresenter<V>> extends DialogFragment {

    protected final String TAG = getClass().getSimpleName();

    protected P mPresenter;

    /**
     * Set in onCreateView; null before then.
     */
    protected View rootView;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // Unchecked cast: the subclass must implement V.
            mPresenter.attachView((V) this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getContentViewId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setView();
        setListener();
        if (mPresenter != null) {
            // The presenter's onCreate registers it, and it runs before initData so that work
            // started there finds the presenter registered.
            mPresenter.onCreate();
        }
        initData();
    }

    @Override
    public void onDestroy() {
        // This runs once per fragment instance, not per view, so the presenter outlives any
        // recreation of the view.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    protected abstract P createPresenter();

    protected abstract int getContentViewId();

    protected abstract void initView();

    protected abstract void setView();

    protected abstract void setListener();

    protected abstract void initData();
}
