/*
 * Gives each MVP fragment a presenter from its CreatePresenter annotation. onCreate builds it by
 * reflection, attaches this fragment as its view and passes it the saved state; onDestroy lets it
 * clean up and then detaches it. Without the annotation no presenter exists and getMvpPresenter
 * returns null.
 */
package com.jaldavia.mobile_gm.base.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.pelridor.erban.libcommon.base.AbstractMvpPresenter;
import com.pelridor.erban.libcommon.base.IMvpBaseView;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;

/**
 * MVP fragment: the presenter is the class named by {@link CreatePresenter} on the subclass, created with
 * the fragment, with this fragment as its view.
 */
public abstract class BaseMvpFragment<V extends IMvpBaseView, P extends AbstractMvpPresenter<V>> extends BaseFragment {

    private P mMvpPresenter;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CreatePresenter annotation = getClass().getAnnotation(CreatePresenter.class);
        if (annotation != null) {
            try {
                // Needs an accessible no-argument presenter constructor; any failure is rethrown
                // as a RuntimeException naming the class.
                mMvpPresenter = (P) annotation.value().newInstance();
            } catch (Exception e) {
                throw new RuntimeException("Presenter creation failed: " + annotation.value(), e);
            }
            // Attached in onCreate, before any view exists, so the presenter lives as long as the
            // fragment rather than its view.
            mMvpPresenter.attachMvpView((V) this);
            mMvpPresenter.onCreatePresenter(savedInstanceState);
        }
    }

    public P getMvpPresenter() {
        return mMvpPresenter;
    }

    public void showToast(String msg) {
        // Passes the message to BaseFragment's toast.
        toast(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMvpPresenter != null) {
            mMvpPresenter.onDestroyPresenter();
            mMvpPresenter.detachMvpView();
        }
    }
}
