package com.jaldavia.ui.mvp;

import com.dalvenix.core.CoreUtils;
import com.pelridor.xchat_framework.util.util.BellToast;

/**
 * Base presenter of the MVP views in com.jaldavia.ui.mvp: holds the attached view and
 * receives the events (@Subscribe methods) while the view lives.
 */
public class BasePresenter<V> {

    protected final String TAG = getClass().getSimpleName();

    private V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    public V getView() {
        return mView;
    }

    public void onCreate() {
        CoreUtils.register(this);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        CoreUtils.unregister(this);
        detachView();
    }

    public void toast(String msg) {
        BellToast.show(msg);
    }
}
