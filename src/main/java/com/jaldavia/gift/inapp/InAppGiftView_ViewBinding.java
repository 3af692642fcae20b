/*
 * Binds the gift_effect_view view of the layout to InAppGiftView's mGiftEffectView field and
 * clears it again on unbind.
 */
package com.jaldavia.gift.inapp;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavia.gift.GiftEffectView;
import com.jaldavia.gift.R;

public class InAppGiftView_ViewBinding implements Unbinder {
    private InAppGiftView target;

    @UiThread
    public InAppGiftView_ViewBinding(InAppGiftView target, View source) {
        this.target = target;

        target.mGiftEffectView = Utils.findRequiredViewAsType(source, R.id.gift_effect_view, "field 'mGiftEffectView'", GiftEffectView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InAppGiftView target = this.target;
        // A binding can be cleared only once; a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGiftEffectView = null;
    }
}
