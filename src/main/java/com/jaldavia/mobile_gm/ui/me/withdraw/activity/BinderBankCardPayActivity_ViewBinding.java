/*
 * Implements the ButterKnife Unbinder for BinderBankCardPayActivity. The constructor looks up each
 * of the activity's ten annotated views by id in the given source view, checks its type and
 * assigns it to the matching field. unbind sets those same ten fields back to null.
 */
package com.jaldavia.mobile_gm.ui.me.withdraw.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavia.app.R;
import com.jaldavia.ui.BaseToolBar;
import com.qualerix.library_ui.widget.DrawableTextView;

public class BinderBankCardPayActivity_ViewBinding implements Unbinder {
  private BinderBankCardPayActivity target;

  @UiThread
  public BinderBankCardPayActivity_ViewBinding(BinderBankCardPayActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BaseToolBar.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'etPhoneNumber'", TextView.class);
    target.etSmcCode = Utils.findRequiredViewAsType(source, R.id.et_smc_code, "field 'etSmcCode'", EditText.class);
    target.tvGetSmcCode = Utils.findRequiredViewAsType(source, R.id.tv_get_smc_code, "field 'tvGetSmcCode'", TextView.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.etRealIDCardNum = Utils.findRequiredViewAsType(source, R.id.et_real_IDCard_Num, "field 'etRealIDCardNum'", EditText.class);
    target.btnBinder = Utils.findRequiredViewAsType(source, R.id.btn_binder, "field 'btnBinder'", DrawableTextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.rlCheckBankName = Utils.findRequiredViewAsType(source, R.id.rl_check_bank_name, "field 'rlCheckBankName'", RelativeLayout.class);
    target.etBankCardNum = Utils.findRequiredViewAsType(source, R.id.et_bank_card_num, "field 'etBankCardNum'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BinderBankCardPayActivity target = this.target;
    // A second unbind call throws because the target was already cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so the binding no longer refers to the
    // activity even while the fields are being reset.
    this.target = null;

    target.toolbar = null;
    target.etPhoneNumber = null;
    target.etSmcCode = null;
    target.tvGetSmcCode = null;
    target.etRealName = null;
    target.etRealIDCardNum = null;
    target.btnBinder = null;
    target.tvBankName = null;
    target.rlCheckBankName = null;
    target.etBankCardNum = null;
  }
}
