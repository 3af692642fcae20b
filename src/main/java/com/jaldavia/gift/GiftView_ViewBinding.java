/*
 * Looks up the send container and the effect view in the source view by id and stores them in
 * GiftView's fields. A missing view or a wrong type makes findRequiredViewAsType throw. unbind
 * clears both fields and the target, so a second unbind throws.
 */
package com.jaldavia.gift;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GiftView_ViewBinding implements Unbinder {
  private GiftView target;

  @UiThread
  public GiftView_ViewBinding(GiftView target, View source) {
    this.target = target;

    target.mGiftRlSend = Utils.findRequiredViewAsType(source, R.id.gift_rl_send, "field 'mGiftRlSend'", RelativeLayout.class);
    target.mGiftEffectView = Utils.findRequiredViewAsType(source, R.id.gift_effect_view, "field 'mGiftEffectView'", GiftEffectView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGiftRlSend = null;
    target.mGiftEffectView = null;
  }
}
