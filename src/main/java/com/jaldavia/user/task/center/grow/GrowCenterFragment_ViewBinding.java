/*
 * Connects GrowCenterFragment's title and recycler fields to the views found by id under the given
 * root. Each lookup fails if the view is missing or of the wrong type. unbind nulls both fields
 * and the stored target.
 */
package com.jaldavia.user.task.center.grow;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavia.user.R;

public class GrowCenterFragment_ViewBinding implements Unbinder {

    private GrowCenterFragment target;

    @UiThread
    public GrowCenterFragment_ViewBinding(GrowCenterFragment target, View source) {
        this.target = target;

        target.userTvTittle = Utils.findRequiredViewAsType(source, R.id.user_tv_grow_task_tittle, "field 'userTvTittle'", TextView.class);
        target.userRvRecycler = Utils.findRequiredViewAsType(source, R.id.user_rv_grow_new_recycler, "field 'userRvRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // After a first unbind the stored target is null, so a second call throws
        // IllegalStateException.
        GrowCenterFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.userTvTittle = null;
        target.userRvRecycler = null;
    }
}
