/*
 * Connects PhoneBinderActivity's eleven view fields to the views found by id in the source view.
 * It also attaches debounced click listeners that call onUserTvBindGetSmsCodeClicked and
 * onUserTvBindConfigClicked. unbind clears those fields, removes both listeners and may run only
 * once; a second call throws IllegalStateException.
 */
package com.jaldavia.user.setting.safety.phone;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.ui.BaseToolBar;
import com.jaldavia.user.R;

public class PhoneBinderActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null marks the bindings as cleared.
   */
  private PhoneBinderActivity target;

  /**
   * The two clickable views are also kept here so unbind can detach their listeners after the
   * target's fields are nulled.
   */
  private View userTvBindGetSmsCodeView;

  private View userTvBindConfigView;

  @UiThread
  public PhoneBinderActivity_ViewBinding(final PhoneBinderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the stated type, so the layout
    // must contain all eleven ids.
    target.userBtbBindBar = Utils.findRequiredViewAsType(source, R.id.user_btb_bind_bar, "field 'userBtbBindBar'", BaseToolBar.class);
    target.userTvBindTip = Utils.findRequiredViewAsType(source, R.id.user_tv_bind_tip, "field 'userTvBindTip'", TextView.class);
    target.userEtBindPhone = Utils.findRequiredViewAsType(source, R.id.user_et_bind_phone, "field 'userEtBindPhone'", EditText.class);
    target.userLlBindPhone = Utils.findRequiredViewAsType(source, R.id.user_ll_bind_phone, "field 'userLlBindPhone'", LinearLayout.class);
    target.userLlAuthPhone = Utils.findRequiredViewAsType(source, R.id.user_ll_auth_phone, "field 'userLlAuthPhone'", LinearLayout.class);
    target.userLlBindTip = Utils.findRequiredViewAsType(source, R.id.user_ll_bind_tip, "field 'userLlBindTip'", LinearLayout.class);
    target.userEtBindSmsCode = Utils.findRequiredViewAsType(source, R.id.user_et_bind_sms_code, "field 'userEtBindSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.user_tv_bind_get_sms_code, "field 'userTvBindGetSmsCode' and method 'onUserTvBindGetSmsCodeClicked'");
    target.userTvBindGetSmsCode = Utils.castView(view, R.id.user_tv_bind_get_sms_code, "field 'userTvBindGetSmsCode'", TextView.class);
    userTvBindGetSmsCodeView = view;
    // The debouncing listener ignores rapid repeated clicks, so a double tap sends one SMS
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserTvBindGetSmsCodeClicked();
      }
    });
    target.userTvPhone = Utils.findRequiredViewAsType(source, R.id.user_tv_phone, "field 'userTvPhone'", TextView.class);
    target.userLlPhone = Utils.findRequiredViewAsType(source, R.id.user_ll_phone, "field 'userLlPhone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.user_tv_bind_config, "field 'userTvBindConfig' and method 'onUserTvBindConfigClicked'");
    target.userTvBindConfig = Utils.castView(view, R.id.user_tv_bind_config, "field 'userTvBindConfig'", TextView.class);
    userTvBindConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserTvBindConfigClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneBinderActivity target = this.target;
    // Copying to a local first lets the field be nulled up front while the fields below are still
    // cleared through the local.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userBtbBindBar = null;
    target.userTvBindTip = null;
    target.userEtBindPhone = null;
    target.userLlBindPhone = null;
    target.userLlAuthPhone = null;
    target.userLlBindTip = null;
    target.userEtBindSmsCode = null;
    target.userTvBindGetSmsCode = null;
    target.userTvPhone = null;
    target.userLlPhone = null;
    target.userTvBindConfig = null;

    // Each anonymous listener captures the activity as target, so removing it releases the
    // activity.
    userTvBindGetSmsCodeView.setOnClickListener(null);
    userTvBindGetSmsCodeView = null;
    userTvBindConfigView.setOnClickListener(null);
    userTvBindConfigView = null;
  }
}
