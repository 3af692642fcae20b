/*
 * A LinearLayout base that creates and attaches a presenter, inflates getContentViewId into itself
 * and runs four view hooks in its constructors. The presenter follows the window: each attach
 * re-attaches the view and calls onCreate, and each detach calls onDestroy. A view moved in and
 * out of windows therefore gives the presenter one onCreate and onDestroy pair per stay.
 */
package com.jaldavia.ui.mvp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

/**
 * MVP custom view on a LinearLayout: inflates {@link #getContentViewId()} into itself, calls the view hooks,
 * and runs the presenter while the view is attached to a window.
 */
public abstract class MVPBaseLinearLayout<V, P extends BasePresenter<V>> extends LinearLayout {

    /**
     * Uses the runtime subclass's simple name, so each subclass logs under its own name.
     */
    protected final String TAG = getClass().getSimpleName();

    protected P presenter;
    protected P mPresenter;

    public MVPBaseLinearLayout(Context context) {
        super(context);
        init();
    }

    public MVPBaseLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * As in any superclass constructor, these hooks run before the subclass's fields are
     * initialized.
     */
    @SuppressWarnings("unchecked")
    private void init() {
        presenter = mPresenter = createPresenter();
        if (presenter != null) {
            presenter.attachView((V) this);
        }
        LayoutInflater.from(getContext()).inflate(getContentViewId(), this);
        bindViews();
        findView();
        setView();
        setListener();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (presenter != null) {
            presenter.attachView((V) this);
            presenter.onCreate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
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

    protected void setView() {
    }

    protected void setListener() {
    }
}
