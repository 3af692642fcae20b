/*
 * Fills the eight view fields of SetPasswordActivity from a layout and clears them again. The
 * constructor finds each view by id and casts it to its field's type, failing if a view is
 * missing. unbind nulls every field and the activity reference so the views can be released.
 */
package com.jaldavia.mobile_gm.ui.me.wallet.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavia.app.R;
import com.jaldavia.ui.BaseToolBar;
import com.google.android.material.textfield.TextInputLayout;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target, View source) {
    this.target = target;

    target.tvCurrentPwTitle = Utils.findRequiredViewAsType(source, R.id.tv_current_pw_title, "field 'tvCurrentPwTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", BaseToolBar.class);
    target.forget = Utils.findRequiredViewAsType(source, R.id.forget, "field 'forget'", TextView.class);
    // Field names and ids differ here: the id oldPassword fills the TextInputLayout field
    // pwContent, while the EditText field oldPassword comes from the id oldPw.
    target.pwContent = Utils.findRequiredViewAsType(source, R.id.oldPassword, "field 'pwContent'", TextInputLayout.class);
    target.oldPassword = Utils.findRequiredViewAsType(source, R.id.oldPw, "field 'oldPassword'", EditText.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.newPw, "field 'newPassword'", EditText.class);
    target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.confirmNewPw, "field 'confirmPassword'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPasswordActivity target = this.target;
    // Calling unbind twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentPwTitle = null;
    target.mToolBar = null;
    target.forget = null;
    target.pwContent = null;
    target.oldPassword = null;
    target.newPassword = null;
    target.confirmPassword = null;
    target.btnSave = null;
  }
}
