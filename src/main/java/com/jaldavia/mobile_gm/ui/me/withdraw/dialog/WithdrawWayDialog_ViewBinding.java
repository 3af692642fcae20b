/*
 * Connects WithdrawWayDialog to its layout. The constructor finds seven required views by id and
 * stores them in the dialog's fields. For the close icon and the two check items it installs
 * debouncing click listeners that call the dialog's @OnClick methods. It keeps its own references
 * to those three clickable views so that unbind can remove their listeners after clearing the
 * fields. unbind may run only once, because a second call throws.
 */
package com.jaldavia.mobile_gm.ui.me.withdraw.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.app.R;

public class WithdrawWayDialog_ViewBinding implements Unbinder {
  private WithdrawWayDialog target;

  /**
   * Kept only so unbind can detach the listeners installed in the constructor.
   */
  private View closeIconView;
  private View alipayCheckView;
  private View bankCheckView;

  @UiThread
  public WithdrawWayDialog_ViewBinding(WithdrawWayDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView run as separate steps because the same view is needed both as
    // a field and as the host of a click listener. The quoted text names the field and method in
    // any lookup error.
    view = Utils.findRequiredView(source, R.id.user_iv_charge_close, "field 'userIvChargeClose' and method 'onUserIvChargeCloseClicked'");
    target.userIvChargeClose = Utils.castView(view, R.id.user_iv_charge_close, "field 'userIvChargeClose'", ImageView.class);
    closeIconView = view;
    // DebouncingOnClickListener drops a click that comes right after one it has just handled, so a
    // quick double tap does not call dismiss twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserIvChargeCloseClicked();
      }
    });
    // These four views only display state, so they are looked up and typed without listeners.
    target.userTvBindAlipayText = Utils.findRequiredViewAsType(source, R.id.user_tv_bind_alipay_text, "field 'userTvBindAlipayText'", TextView.class);
    target.userTvAlipayBind = Utils.findRequiredViewAsType(source, R.id.user_tv_alipay_bind, "field 'userTvAlipayBind'", TextView.class);
    target.userTvBindBankText = Utils.findRequiredViewAsType(source, R.id.user_tv_bind_bank_text, "field 'userTvBindBankText'", TextView.class);
    target.userTvBankBind = Utils.findRequiredViewAsType(source, R.id.user_tv_bank_bind, "field 'userTvBankBind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_tv_alipay_check, "field 'userTvAlipayCheck' and method 'onUserRlBindAlpayClicked'");
    target.userTvAlipayCheck = Utils.castView(view, R.id.user_tv_alipay_check, "field 'userTvAlipayCheck'", TextView.class);
    alipayCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserRlBindAlpayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_tv_bank_check, "field 'userTvBankCheck' and method 'onUserRlBindBankClicked'");
    target.userTvBankCheck = Utils.castView(view, R.id.user_tv_bank_check, "field 'userTvBankCheck'", TextView.class);
    bankCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserRlBindBankClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawWayDialog target = this.target;
    // target is cleared first, so a repeated unbind fails here instead of touching views that are
    // already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIvChargeClose = null;
    target.userTvBindAlipayText = null;
    target.userTvAlipayBind = null;
    target.userTvBindBankText = null;
    target.userTvBankBind = null;
    target.userTvAlipayCheck = null;
    target.userTvBankCheck = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // dialog reachable after unbinding.
    closeIconView.setOnClickListener(null);
    closeIconView = null;
    alipayCheckView.setOnClickListener(null);
    alipayCheckView = null;
    bankCheckView.setOnClickListener(null);
    bankCheckView = null;
  }
}
