/*
 * ButterKnife view binding for the pay password dialog. The constructor finds each view by id in
 * the source view, stores it in the dialog's fields and attaches debouncing click listeners that
 * forward to the dialog's click handlers. unbind reverses this: it nulls the dialog's fields and
 * detaches the listeners, and it may run only once.
 */
package com.jaldavia.mobile_gm.ui.me.withdraw.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.app.R;

public class PayPwdDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private PayPwdDialog target;

  /**
   * Clickable views are kept here so unbind can still remove their listeners after the dialog's
   * fields are cleared.
   */
  private View closeView;

  private View getSmsCodeView;

  private View configView;

  private View forgetTextView;

  /**
   * Must run on the UI thread. A missing id or a view of the wrong type throws, and the message
   * carries the quoted field and method names.
   */
  @UiThread
  public PayPwdDialog_ViewBinding(final PayPwdDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.user_iv_pay_pwd_close, "field 'userIvPayPwdClose' and method 'onUserIvPayPwdCloseClicked'");
    target.userIvPayPwdClose = Utils.castView(view, R.id.user_iv_pay_pwd_close, "field 'userIvPayPwdClose'", ImageView.class);
    closeView = view;
    // The debouncing listener turns rapid repeat clicks into one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserIvPayPwdCloseClicked();
      }
    });
    // Text and input fields that have no handler are only looked up and cast, with no listener
    // attached.
    target.userPayPwdPhone = Utils.findRequiredViewAsType(source, R.id.user_pay_pwd_phone, "field 'userPayPwdPhone'", TextView.class);
    target.userPayPwdSmsCode = Utils.findRequiredViewAsType(source, R.id.user_pay_pwd_sms_code, "field 'userPayPwdSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.user_tv_pay_get_sms_code, "field 'userTvPayGetSmsCode' and method 'onUserTvPayGetSmsCodeClicked'");
    target.userTvPayGetSmsCode = Utils.castView(view, R.id.user_tv_pay_get_sms_code, "field 'userTvPayGetSmsCode'", TextView.class);
    getSmsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserTvPayGetSmsCodeClicked();
      }
    });
    target.userEtPayPwd = Utils.findRequiredViewAsType(source, R.id.user_et_pay_pwd, "field 'userEtPayPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.user_tv_pay_forget_text, "field 'userTvPayForgetText' and method 'onUserTvPayForgetTextClicked'");
    target.userTvPayForgetText = Utils.castView(view, R.id.user_tv_pay_forget_text, "field 'userTvPayForgetText'", TextView.class);
    forgetTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserTvPayForgetTextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_tv_pay_config, "field 'userTvPayConfig' and method 'onUserTvPayConfigClicked'");
    target.userTvPayConfig = Utils.castView(view, R.id.user_tv_pay_config, "field 'userTvPayConfig'", TextView.class);
    configView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserTvPayConfigClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPwdDialog target = this.target;
    // Stops a second unbind from running over state that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the dialog's references to the view tree.
    target.userIvPayPwdClose = null;
    target.userPayPwdPhone = null;
    target.userPayPwdSmsCode = null;
    target.userTvPayGetSmsCode = null;
    target.userEtPayPwd = null;
    target.userTvPayForgetText = null;
    target.userTvPayConfig = null;

    // Listeners are removed so the views no longer point back at the dialog through the anonymous
    // classes.
    closeView.setOnClickListener(null);
    closeView = null;
    getSmsCodeView.setOnClickListener(null);
    getSmsCodeView = null;
    forgetTextView.setOnClickListener(null);
    forgetTextView = null;
    configView.setOnClickListener(null);
    configView = null;
  }
}
