/*
 * Connects ExchangeToolFragment's recycler and animation view fields to views found by id under
 * the given root. Each lookup fails if the view is missing or of the wrong type. unbind nulls both
 * fields and the stored target.
 */
package com.jaldavia.user.task.tool;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavia.user.R;
import com.opensource.svgaplayer.SVGAImageView;

public class ExchangeToolFragment_ViewBinding implements Unbinder {

    private ExchangeToolFragment target;

    @UiThread
    public ExchangeToolFragment_ViewBinding(ExchangeToolFragment target, View source) {
        this.target = target;
        target.userRvRecycler = Utils.findRequiredViewAsType(source, R.id.user_rv_exchange_recycler, "field 'userRvRecycler'", RecyclerView.class);
        target.userSvga = Utils.findRequiredViewAsType(source, R.id.user_svga_exchange, "field 'userSvga'", SVGAImageView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ExchangeToolFragment target = this.target;
        // After a first unbind the stored target is null, so a second call throws
        // IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.userRvRecycler = null;
        target.userSvga = null;
    }
}
