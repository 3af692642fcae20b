/*
 * Gives custom views a way to reach their hosting Activity and a cleanup hook that runs whenever
 * the view is detached from its window.
 */
package com.jaldavia.ui.baseview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Base custom view: gives its {@link Activity} and an {@link #onDestroy()} hook called when the
 * view leaves the window.
 */
public class BaseFrameLayout extends FrameLayout {

    public static final String TAG = "BaseFrameLayout";

    public BaseFrameLayout(Context context) {
        super(context);
    }

    public BaseFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Activity getActivity() {
        Context context = getContext();
        // A view's context may be a wrapper such as a ContextThemeWrapper, so base contexts are
        // unwrapped until an Activity is found; returns null if the chain ends without one.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A view that is removed and added again is detached more than once, so onDestroy can run
        // repeatedly.
        onDestroy();
    }

    public void onDestroy() {
    }
}
