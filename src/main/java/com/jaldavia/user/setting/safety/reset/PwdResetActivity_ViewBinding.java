/*
 * Wires PwdResetActivity's toolbar and fragment container fields from the inflated layout, and
 * clears them again on unbind. Each lookup throws if the view is missing or has another type.
 */
package com.jaldavia.user.setting.safety.reset;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavia.ui.BaseToolBar;
import com.jaldavia.user.R;

public class PwdResetActivity_ViewBinding implements Unbinder {
  private PwdResetActivity target;

  @UiThread
  public PwdResetActivity_ViewBinding(PwdResetActivity target, View source) {
    this.target = target;

    target.userResetToolBar = Utils.findRequiredViewAsType(source, R.id.user_reset_tool_bar, "field 'userResetToolBar'", BaseToolBar.class);
    target.userResetFlLayout = Utils.findRequiredViewAsType(source, R.id.user_reset_fl_layout, "field 'userResetFlLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PwdResetActivity target = this.target;
    // A second unbind is rejected, because the target is cleared below before the fields are
    // nulled.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.userResetToolBar = null;
    target.userResetFlLayout = null;
  }
}
