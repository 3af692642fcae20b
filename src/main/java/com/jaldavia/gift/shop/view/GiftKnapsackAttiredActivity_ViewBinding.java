/*
 * Binds GiftKnapsackAttiredActivity's toolbar field to the view with id toolbar in a source view
 * and clears it in unbind, which throws if called a second time.
 */
package com.jaldavia.gift.shop.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavia.gift.R;
import com.jaldavia.ui.BaseToolBar;

public class GiftKnapsackAttiredActivity_ViewBinding implements Unbinder {
    private GiftKnapsackAttiredActivity target;
    
    @UiThread
    public GiftKnapsackAttiredActivity_ViewBinding(GiftKnapsackAttiredActivity target, View source) {
        this.target = target;
        
        // Throws if the view is missing or is not a BaseToolBar.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BaseToolBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftKnapsackAttiredActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.toolbar = null;
    }
}
