/*
 * Binds LoginActivity's two annotated view fields by id and clears them on unbind. Construction
 * fails with an error naming the field if either view is missing from the source layout.
 */
package com.jaldavia.user.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavia.mobile_gm.ui.common.widget.ScaleVideoView;
import com.jaldavia.user.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.mUserNewLoginVideoCover = Utils.findRequiredView(source, R.id.user_new_login_video_cover, "field 'mUserNewLoginVideoCover'");
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", ScaleVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserNewLoginVideoCover = null;
    target.mVideoView = null;
  }
}
