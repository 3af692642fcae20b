/*
 * ButterKnife binding for HomeFreshFragment. The constructor finds home_rv_fresh_recycler in the
 * source view and stores it on the fragment's field, and unbind clears that field again.
 */
package com.jaldavia.home.home.meet.fresh;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavia.home.R;

public class HomeFreshFragment_ViewBinding implements Unbinder {

    private HomeFreshFragment target;

    @UiThread
    public HomeFreshFragment_ViewBinding(HomeFreshFragment target, View source) {
        this.target = target;

        // The lookup fails if the view is missing or is not a RecyclerView. The error message
        // names the field.
        target.homeRvFreshRecycler = Utils.findRequiredViewAsType(source, R.id.home_rv_fresh_recycler, "field 'homeRvFreshRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFreshFragment target = this.target;
        // The first unbind nulls the target, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homeRvFreshRecycler = null;
    }
}
