/*
 * Holds the view reference between attachMvpView and detachMvpView. getMvpView returns null before
 * the first attach and after detach, so presenter code must check it.
 */
package com.pelridor.erban.libcommon.base;

import android.os.Bundle;

/**
 * MVP 中 presenter 的基类：由界面创建并绑定 view，界面销毁时解绑
 */
public abstract class AbstractMvpPresenter<V extends IMvpBaseView> {

    private V mMvpView;

    public void onCreatePresenter(Bundle savedState) {
    }

    public void attachMvpView(V view) {
        this.mMvpView = view;
    }

    public void detachMvpView() {
        this.mMvpView = null;
    }

    public V getMvpView() {
        return mMvpView;
    }

    public void onDestroyPresenter() {
    }
}
