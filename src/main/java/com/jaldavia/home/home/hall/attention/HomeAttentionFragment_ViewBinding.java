/*
 * Connects the fragment's RecyclerView field to the view with the matching id inside the inflated
 * root. unbind clears that field and the target reference. A second unbind call throws
 * IllegalStateException.
 */
package com.jaldavia.home.home.hall.attention;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavia.home.R;

public class HomeAttentionFragment_ViewBinding implements Unbinder {
    private HomeAttentionFragment target;

    @UiThread
    public HomeAttentionFragment_ViewBinding(HomeAttentionFragment target, View source) {
        this.target = target;

        // Finds the required view by id and casts it to RecyclerView; a layout lacking this id
        // fails at bind time.
        target.homeRvAttentionRecycler = Utils.findRequiredViewAsType(source, R.id.home_rv_attention_recycler, "field 'homeRvAttentionRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeAttentionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homeRvAttentionRecycler = null;
    }
}
