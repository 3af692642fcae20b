/*
 * Couples an activity to a presenter: the presenter is created and given this activity as its
 * view, then receives onCreate, onResume, onPause and onDestroy.
 */
package com.jaldavia.ui.mvp;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.jaldavia.ui.baseview.BaseActivity;

/**
 * MVP activity: creates the presenter of {@link #createPresenter()}, attaches this view to it
 * and passes the activity life cycle on to it.
 */
public abstract class MVPBaseActivity<V, P extends BasePresenter<V>> extends BaseActivity {

    protected P mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is attached before super.onCreate, so findView, setView and setListener,
        // which BaseActivity calls there, can already use it. Its own onCreate runs only after the
        // views exist.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // Unchecked cast: the subclass must implement V.
            mPresenter.attachView((V) this);
        }
        super.onCreate(savedInstanceState);
        if (mPresenter != null) {
            mPresenter.onCreate();
        }
    }

    @NonNull
    protected abstract P createPresenter();

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPresenter != null) {
            mPresenter.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // BasePresenter.onDestroy unregisters the presenter and drops its view.
            mPresenter.onDestroy();
        }
    }
}
