/*
 * ButterKnife binding for the account-completion dialog. The constructor looks up ten views by id
 * in the source and casts each into the dialog's fields. It gives the close icon and the three
 * step rows debouncing click listeners that forward to the dialog's handlers. unbind nulls all ten
 * fields, removes the four listeners and clears its own target, so it can run only once.
 */
package com.jaldavia.mobile_gm.ui.me.withdraw.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.app.R;

public class PerfectInformationDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as cleared.
   */
  private PerfectInformationDialog target;

  /**
   * The four clickable views, kept so unbind can detach their listeners.
   */
  private View closeView;

  private View phoneView;

  private View authView;

  private View pwdView;

  /**
   * Must be called on the UI thread with a source view that contains every id below. A missing id
   * throws, and the message names the field and method from the description string.
   */
  @UiThread
  public PerfectInformationDialog_ViewBinding(final PerfectInformationDialog target, View source) {
    this.target = target;

    View view;
    // The description string repeats the handler name exactly as the dialog declares it, for the
    // error message if the id is missing.
    view = Utils.findRequiredView(source, R.id.user_iv_prefect_close, "field 'userIvPrefectClose' and method 'onUserIvPrefectCuser_rl_prefect_phoneloseClicked'");
    target.userIvPrefectClose = Utils.castView(view, R.id.user_iv_prefect_close, "field 'userIvPrefectClose'", ImageView.class);
    closeView = view;
    // Debouncing turns rapid repeat taps into a single dismiss call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserIvPrefectCuser_rl_prefect_phoneloseClicked();
      }
    });
    // Label and status text views get no listener; showBindStatus later writes to the status ones.
    target.userTvPrefectPhoneText = Utils.findRequiredViewAsType(source, R.id.user_tv_prefect_phone_text, "field 'userTvPrefectPhoneText'", TextView.class);
    target.userTvPhonePrefect = Utils.findRequiredViewAsType(source, R.id.user_tv_phone_prefect, "field 'userTvPhonePrefect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_rl_prefect_phone, "field 'userRlPrefectPhone' and method 'onUserRlPrefectPhoneClicked'");
    target.userRlPrefectPhone = Utils.castView(view, R.id.user_rl_prefect_phone, "field 'userRlPrefectPhone'", RelativeLayout.class);
    phoneView = view;
    // Once showBindStatus disables this row, the listener stays attached, but the disabled view no
    // longer delivers clicks to it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserRlPrefectPhoneClicked();
      }
    });
    target.userTvPrefectAuthText = Utils.findRequiredViewAsType(source, R.id.user_tv_prefect_auth_text, "field 'userTvPrefectAuthText'", TextView.class);
    target.userTvAuthPrefect = Utils.findRequiredViewAsType(source, R.id.user_tv_auth_prefect, "field 'userTvAuthPrefect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_rl_prefect_auth, "field 'userRlPrefectAuth' and method 'onUserRlPrefectAuthClicked'");
    target.userRlPrefectAuth = Utils.castView(view, R.id.user_rl_prefect_auth, "field 'userRlPrefectAuth'", RelativeLayout.class);
    authView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserRlPrefectAuthClicked();
      }
    });
    target.userTvPrefectPwdText = Utils.findRequiredViewAsType(source, R.id.user_tv_prefect_pwd_text, "field 'userTvPrefectPwdText'", TextView.class);
    target.userTvPwdPrefect = Utils.findRequiredViewAsType(source, R.id.user_tv_pwd_prefect, "field 'userTvPwdPrefect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_rl_prefect_pwd, "field 'userRlPrefectPwd' and method 'onUserRlPrefectPwdClicked'");
    target.userRlPrefectPwd = Utils.castView(view, R.id.user_rl_prefect_pwd, "field 'userRlPrefectPwd'", RelativeLayout.class);
    pwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserRlPrefectPwdClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PerfectInformationDialog target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, the same ten assigned in the constructor.
    target.userIvPrefectClose = null;
    target.userTvPrefectPhoneText = null;
    target.userTvPhonePrefect = null;
    target.userRlPrefectPhone = null;
    target.userTvPrefectAuthText = null;
    target.userTvAuthPrefect = null;
    target.userRlPrefectAuth = null;
    target.userTvPrefectPwdText = null;
    target.userTvPwdPrefect = null;
    target.userRlPrefectPwd = null;

    // Removing the listeners needs the kept view references, because the dialog's fields were
    // already nulled above.
    closeView.setOnClickListener(null);
    closeView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    authView.setOnClickListener(null);
    authView = null;
    pwdView.setOnClickListener(null);
    pwdView = null;
  }
}
