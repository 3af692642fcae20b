/*
 * Connects SMCBinderPhoneDialog to its layout: the constructor finds four views by id, checks that
 * each has the expected type and stores it in the dialog's fields. unbind clears those fields, so
 * the dialog stops referencing its views.
 */
package com.jaldavia.mobile_gm.ui.me.withdraw.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavia.app.R;

public class SMCBinderPhoneDialog_ViewBinding implements Unbinder {
  private SMCBinderPhoneDialog target;

  @UiThread
  public SMCBinderPhoneDialog_ViewBinding(SMCBinderPhoneDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.edtExchangeVerification = Utils.findRequiredViewAsType(source, R.id.edt_exchange_verification, "field 'edtExchangeVerification'", EditText.class);
    target.buExchangeVerificationGetSms = Utils.findRequiredViewAsType(source, R.id.bu_exchange_verification_get_sms, "field 'buExchangeVerificationGetSms'", Button.class);
    target.buExchangeVerificationSubmit = Utils.findRequiredViewAsType(source, R.id.bu_exchange_verification_submit, "field 'buExchangeVerificationSubmit'", Button.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SMCBinderPhoneDialog target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtExchangeVerification = null;
    target.buExchangeVerificationGetSms = null;
    target.buExchangeVerificationSubmit = null;
    target.etPhoneNumber = null;
  }
}
