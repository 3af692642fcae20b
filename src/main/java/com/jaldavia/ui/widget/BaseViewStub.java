package com.jaldavia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Invisible place holder in a layout that is replaced by a view made in code ({@link #setStubView}),
 * which takes over its place, id and layout params.
 */
public class BaseViewStub extends View {

    public BaseViewStub(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        setWillNotDraw(true);
    }

    public void setStubView(View view) {
        ViewParent parent = getParent();
        if (!(parent instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) parent;
        int index = viewGroup.indexOfChild(this);
        viewGroup.removeViewInLayout(this);
        if (view.getId() == NO_ID) {
            view.setId(getId());
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            viewGroup.addView(view, index, params);
        } else {
            viewGroup.addView(view, index);
        }
    }
}
