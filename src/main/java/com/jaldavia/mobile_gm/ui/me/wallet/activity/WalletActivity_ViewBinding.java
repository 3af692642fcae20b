/*
 * Looks up each annotated view of WalletActivity inside a given root view, assigns it to the
 * matching field, and clears those fields again on unbind. Between the constructor and unbind the
 * activity can use its views; after unbind it holds no view references.
 */
package com.jaldavia.mobile_gm.ui.me.wallet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavia.app.R;
import com.jaldavia.ui.BaseToolBar;

public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks it to detect a second call.
   */
  private WalletActivity target;

  @UiThread public WalletActivity_ViewBinding(WalletActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // the view has another type. A layout change therefore shows up when the activity is created,
    // not as a later null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BaseToolBar.class);
    target.tvWalletGoldNum =
        Utils.findRequiredViewAsType(source, R.id.tv_wallet_gold_num, "field 'tvWalletGoldNum'", TextView.class);
    target.tvRechargeGold =
        Utils.findRequiredViewAsType(source, R.id.tv_recharge_gold, "field 'tvRechargeGold'", TextView.class);
    target.rlWalletGold =
        Utils.findRequiredViewAsType(source, R.id.rl_wallet_gold, "field 'rlWalletGold'", LinearLayout.class);
    target.tvWalletDiamondNum =
        Utils.findRequiredViewAsType(source, R.id.tv_wallet_diamond_num, "field 'tvWalletDiamondNum'", TextView.class);
    target.tvWithdrawalDiamond =
        Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_diamond, "field 'tvWithdrawalDiamond'",
            ImageView.class);
    target.tvExchangeDiamond =
        Utils.findRequiredViewAsType(source, R.id.tv_exchange_diamond, "field 'tvExchangeDiamond'", TextView.class);
    target.rlWalletDiamond =
        Utils.findRequiredViewAsType(source, R.id.rl_wallet_diamond, "field 'rlWalletDiamond'", LinearLayout.class);
    target.web_recharge = Utils.findRequiredViewAsType(source, R.id.web_recharge, "field 'web_recharge'", ImageView.class);
  }

  @Override @CallSuper public void unbind() {
    WalletActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding no longer holds the activity.
    this.target = null;

    target.toolbar = null;
    target.tvWalletGoldNum = null;
    target.tvRechargeGold = null;
    target.rlWalletGold = null;
    target.tvWalletDiamondNum = null;
    target.tvWithdrawalDiamond = null;
    target.tvExchangeDiamond = null;
    target.rlWalletDiamond = null;
    target.web_recharge = null;
  }
}
