/*
 * Gives each MVP activity a presenter from its CreatePresenter annotation. onCreate builds it by
 * reflection once the base activity is set up, attaches this activity as its view and passes it
 * the saved state; onDestroy lets it clean up and then detaches the view. Without the annotation
 * there is no presenter and getMvpPresenter returns null.
 */
package com.jaldavia.mobile_gm.base.activity;

import android.os.Bundle;

import com.pelridor.erban.libcommon.base.AbstractMvpPresenter;
import com.pelridor.erban.libcommon.base.IMvpBaseView;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;

/**
 * MVP activity: the presenter is the class named by {@link CreatePresenter} on the subclass;
 * it is created with the activity and gets this activity as its view.
 */
public abstract class BaseMvpActivity<V extends IMvpBaseView, P extends AbstractMvpPresenter<V>> extends BaseActivity {

    private P mMvpPresenter;

    private boolean mSwipeBackEnable = true;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMvpPresenter = createPresenter();
        if (mMvpPresenter != null) {
            // The unchecked cast to V always succeeds, so the subclass itself must implement V for
            // the presenter's calls on its view to work.
            mMvpPresenter.attachMvpView((V) this);
            mMvpPresenter.onCreatePresenter(savedInstanceState);
        }
    }

    @SuppressWarnings("unchecked")
    private P createPresenter() {
        CreatePresenter annotation = getClass().getAnnotation(CreatePresenter.class);
        if (annotation == null) {
            return null;
        }
        try {
            // newInstance needs an accessible no-argument constructor; any failure, such as an
            // abstract presenter class, is rethrown as a RuntimeException naming the class and
            // ends onCreate.
            return (P) annotation.value().newInstance();
        } catch (Exception e) {
            throw new RuntimeException("Presenter creation failed: " + annotation.value(), e);
        }
    }

    public P getMvpPresenter() {
        return mMvpPresenter;
    }

    public void setSwipeBackEnable(boolean enable) {
        mSwipeBackEnable = enable;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMvpPresenter != null) {
            // onDestroyPresenter runs while the view is still attached; only then is the view
            // detached.
            mMvpPresenter.onDestroyPresenter();
            mMvpPresenter.detachMvpView();
        }
    }
}
