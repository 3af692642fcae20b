/*
 * Fills MeMomentsActivity's refresh layout, list and toolbar fields from a view tree, and clears
 * them again on unbind.
 */
package com.jaldavia.home.moment.me;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavia.home.R;
import com.jaldavia.ui.BaseToolBar;

public class MeMomentsActivity_ViewBinding implements Unbinder {

    private MeMomentsActivity target;

    @UiThread
    public MeMomentsActivity_ViewBinding(MeMomentsActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is absent or the view is of another type.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mBaseToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mBaseToolBar'", BaseToolBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeMomentsActivity target = this.target;
        // Unbinding works once: target is cleared first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.mBaseToolBar = null;
    }
}
