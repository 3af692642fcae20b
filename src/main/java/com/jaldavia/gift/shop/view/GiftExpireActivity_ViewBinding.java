/*
 * Binds GiftExpireActivity's toolbar, tab indicator and pager fields to views found by id in a
 * source view, and clears them again in unbind.
 */
package com.jaldavia.gift.shop.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavia.gift.R;
import com.jaldavia.mobile_gm.ui.me.bills.view.NoScrollViewPager;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.MagicIndicator;
import com.jaldavia.ui.BaseToolBar;

public class GiftExpireActivity_ViewBinding implements Unbinder {
    private GiftExpireActivity target;
    
    @UiThread
    public GiftExpireActivity_ViewBinding(GiftExpireActivity target, View source) {
        this.target = target;
        
        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // the view has another type, so a layout mismatch shows up at bind time.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.gift_expire_toolbar, "field 'toolbar'", BaseToolBar.class);
        target.tabIndicator = Utils.findRequiredViewAsType(source, R.id.gift_expire_tab_indicator, "field 'tabIndicator'", MagicIndicator.class);
        target.vpGiftExpire = Utils.findRequiredViewAsType(source, R.id.vp_gift_expire, "field 'vpGiftExpire'", NoScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftExpireActivity target = this.target;
        // unbind may run only once: target is cleared before the fields, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.toolbar = null;
        target.tabIndicator = null;
        target.vpGiftExpire = null;
    }
}
