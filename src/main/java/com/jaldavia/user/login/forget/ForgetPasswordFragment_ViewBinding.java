/*
 * Implements ButterKnife's Unbinder for ForgetPasswordFragment. The constructor looks up each
 * annotated view in the source view, assigns it to the fragment's field and wires the three
 * clickable views to their handlers. It keeps its own references to those clickable views so
 * unbind can detach their listeners. unbind clears all six fields and the three listeners, and may
 * run only once per binding.
 */
package com.jaldavia.user.login.forget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.ui.BaseToolBar;
import com.jaldavia.user.R;

public class ForgetPasswordFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind treats null as a sign that the bindings were already cleared.
   */
  private ForgetPasswordFragment target;

  private View nextView;

  private View getVerifyCodeView;

  private View countryCodeView;

  @UiThread
  public ForgetPasswordFragment_ViewBinding(final ForgetPasswordFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is missing, and the description string names the field
    // and method so the error says which binding broke.
    view = Utils.findRequiredView(source, R.id.user_new_login_iv_next, "field 'mUserNewLoginIvNext' and method 'onUserNewLoginIvNextClick'");
    target.mUserNewLoginIvNext = Utils.castView(view, R.id.user_new_login_iv_next, "field 'mUserNewLoginIvNext'", TextView.class);
    nextView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap on next does not
    // start two code checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserNewLoginIvNextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_new_login_tv_get_verify_code, "field 'mUserNewLoginTvGetVerifyCode' and method 'onUserNewLoginTvGetVerifyCodeClick'");
    target.mUserNewLoginTvGetVerifyCode = Utils.castView(view, R.id.user_new_login_tv_get_verify_code, "field 'mUserNewLoginTvGetVerifyCode'", TextView.class);
    getVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserNewLoginTvGetVerifyCodeClick();
      }
    });
    // The two edit fields only need a typed lookup; they have no click handler, so no view
    // reference is kept for unbind.
    target.mUserNewLoginEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.user_new_login_et_verify_code, "field 'mUserNewLoginEtVerifyCode'", EditText.class);
    target.mUserNewLoginEtPhone = Utils.findRequiredViewAsType(source, R.id.user_new_login_et_phone, "field 'mUserNewLoginEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.user_new_login_tv_country_code, "field 'mUserNewLoginTvCountryCode' and method 'onUserNewLoginCountryCodeClick'");
    target.mUserNewLoginTvCountryCode = Utils.castView(view, R.id.user_new_login_tv_country_code, "field 'mUserNewLoginTvCountryCode'", TextView.class);
    countryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserNewLoginCountryCodeClick();
      }
    });
    target.mBaseToolBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mBaseToolBar'", BaseToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserNewLoginIvNext = null;
    target.mUserNewLoginTvGetVerifyCode = null;
    target.mUserNewLoginEtVerifyCode = null;
    target.mUserNewLoginEtPhone = null;
    target.mUserNewLoginTvCountryCode = null;
    target.mBaseToolBar = null;

    // Removing the listeners drops the anonymous handlers that hold the fragment, so the views no
    // longer reference it after unbinding.
    nextView.setOnClickListener(null);
    nextView = null;
    getVerifyCodeView.setOnClickListener(null);
    getVerifyCodeView = null;
    countryCodeView.setOnClickListener(null);
    countryCodeView = null;
  }
}
