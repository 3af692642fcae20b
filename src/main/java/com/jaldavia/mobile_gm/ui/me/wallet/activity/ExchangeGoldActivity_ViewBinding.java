/*
 * Fills the view fields of ExchangeGoldActivity from a layout and clears them again. The
 * constructor looks up each of the five views by id and casts it to the field's type. unbind nulls
 * them all and drops the activity reference.
 */
package com.jaldavia.mobile_gm.ui.me.wallet.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavia.app.R;
import com.jaldavia.ui.BaseToolBar;
import com.qualerix.library_ui.widget.DrawableTextView;

public class ExchangeGoldActivity_ViewBinding implements Unbinder {
  private ExchangeGoldActivity target;

  @UiThread
  public ExchangeGoldActivity_ViewBinding(ExchangeGoldActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", BaseToolBar.class);
    target.inputEditText = Utils.findRequiredViewAsType(source, R.id.et_exchange_gold_diamond_amount, "field 'inputEditText'", EditText.class);
    target.diamondBalanceTextView = Utils.findRequiredViewAsType(source, R.id.tv_exchange_gold_diamond_balance, "field 'diamondBalanceTextView'", TextView.class);
    target.resultTextView = Utils.findRequiredViewAsType(source, R.id.tv_exchange_gold_result, "field 'resultTextView'", TextView.class);
    target.confirmButton = Utils.findRequiredViewAsType(source, R.id.btn_exchange_gold_confirm, "field 'confirmButton'", DrawableTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeGoldActivity target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.inputEditText = null;
    target.diamondBalanceTextView = null;
    target.resultTextView = null;
    target.confirmButton = null;
  }
}
