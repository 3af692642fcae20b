/*
 * Performs the view lookups that ButterKnife.bind does for BillChoiceFragment. The constructor
 * finds each required view in the given layout by id and casts it into the fragment's field, and
 * unbind nulls those fields again. Each instance can be unbound only once.
 */
package com.jaldavia.mobile_gm.ui.me.bills.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavia.app.R;
import com.jaldavia.ui.BaseToolBar;

public class BillChoiceFragment_ViewBinding implements Unbinder {
  private BillChoiceFragment target;

  @UiThread
  public BillChoiceFragment_ViewBinding(BillChoiceFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted field name is used in
    // that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BaseToolBar.class);
    target.rlRecivePresentRecord = Utils.findRequiredViewAsType(source, R.id.rl_recive_present_record, "field 'rlRecivePresentRecord'", RelativeLayout.class);
    target.rlSendPresentRecord = Utils.findRequiredViewAsType(source, R.id.rl_send_present_record, "field 'rlSendPresentRecord'", RelativeLayout.class);
    target.rlRechargeRecord = Utils.findRequiredViewAsType(source, R.id.rl_recharge_record, "field 'rlRechargeRecord'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillChoiceFragment target = this.target;
    // A repeated unbind call fails here, because the target reference is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the destroyed view hierarchy.
    target.toolbar = null;
    target.rlRecivePresentRecord = null;
    target.rlSendPresentRecord = null;
    target.rlRechargeRecord = null;
  }
}
