/*
 * Binds a ResetPwFragment's fields to views in its layout and releases them again. The constructor
 * runs once to look up each view by id under source, and unbind runs once afterwards to clear the
 * fields.
 */
package com.jaldavia.mobile_gm.ui.login.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavia.app.R;

public class ResetPwFragment_ViewBinding implements Unbinder {
  private ResetPwFragment target;

  @UiThread
  public ResetPwFragment_ViewBinding(ResetPwFragment target, View source) {
    this.target = target;

    // Lookups run in this order. A missing id or a view of the wrong type throws, leaving the
    // earlier fields set and the later ones untouched.
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
    target.etPw = Utils.findRequiredViewAsType(source, R.id.et_pw, "field 'etPw'", EditText.class);
    target.etRepeatPw = Utils.findRequiredViewAsType(source, R.id.et_repeat_pw, "field 'etRepeatPw'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.ivPwIsShow = Utils.findRequiredViewAsType(source, R.id.iv_pw_is_show, "field 'ivPwIsShow'", ImageView.class);
    target.ivPwIsShowRepeat = Utils.findRequiredViewAsType(source, R.id.iv_pw_is_show_repeat, "field 'ivPwIsShowRepeat'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPwFragment target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is cleared here. A field added to one list must also
    // be added to the other.
    target.tvConfirm = null;
    target.etPhone = null;
    target.etAuthCode = null;
    target.etPw = null;
    target.etRepeatPw = null;
    target.tvGetCode = null;
    target.ivPwIsShow = null;
    target.ivPwIsShowRepeat = null;
  }
}
