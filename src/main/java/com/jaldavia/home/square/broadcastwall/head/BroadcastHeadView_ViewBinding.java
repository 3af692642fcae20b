/*
 * Wires BroadcastHeadView to its layout. The constructor looks up each required child view by id
 * and stores it in the target's fields. It also attaches debounced click listeners to the send and
 * receive containers, and these call the target's two click handlers. unbind reverses all of this
 * and may be called only once.
 */
package com.jaldavia.home.square.broadcastwall.head;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.home.R;
import com.jaldavia.mobile_gm.ui.common.widget.CircleImageView;

public class BroadcastHeadView_ViewBinding implements Unbinder {
  private BroadcastHeadView target;

  /**
   * The two clickable containers are kept only so that unbind can remove their listeners.
   */
  private View homeRlSendView;

  private View homeRlReceiveView;

  @UiThread
  public BroadcastHeadView_ViewBinding(final BroadcastHeadView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if the id is missing or the view has another type. The
    // quoted text names the field in that error.
    target.homeIvSendPhoto = Utils.findRequiredViewAsType(source, R.id.home_iv_send_photo, "field 'homeIvSendPhoto'", CircleImageView.class);
    target.homeTvSendName = Utils.findRequiredViewAsType(source, R.id.home_tv_send_name, "field 'homeTvSendName'", TextView.class);
    target.homeIvGiftIcon = Utils.findRequiredViewAsType(source, R.id.home_iv_gift_icon, "field 'homeIvGiftIcon'", ImageView.class);
    target.homeTvGiftName = Utils.findRequiredViewAsType(source, R.id.home_tv_gift_name, "field 'homeTvGiftName'", TextView.class);
    target.homeIvReceivePhoto = Utils.findRequiredViewAsType(source, R.id.home_iv_receive_photo, "field 'homeIvReceivePhoto'", CircleImageView.class);
    target.homeTvReceiveName = Utils.findRequiredViewAsType(source, R.id.home_tv_receive_name, "field 'homeTvReceiveName'", TextView.class);
    target.homeClBroadcastHead = Utils.findRequiredViewAsType(source, R.id.home_cl_broadcast_head, "field 'homeClBroadcastHead'", ConstraintLayout.class);
    // The send container is looked up only to hang a listener on it; the target holds no field for
    // it.
    view = Utils.findRequiredView(source, R.id.home_rl_send, "method 'onHomeFlSendClicked'");
    homeRlSendView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap opens the profile only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHomeFlSendClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_rl_receive, "method 'onHomeFlReceiveClicked'");
    homeRlReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHomeFlReceiveClicked();
      }
    });
  }

  /**
   * Clears the target first, so a second call reaches the null check and throws instead of
   * clearing the fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    BroadcastHeadView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeIvSendPhoto = null;
    target.homeTvSendName = null;
    target.homeIvGiftIcon = null;
    target.homeTvGiftName = null;
    target.homeIvReceivePhoto = null;
    target.homeTvReceiveName = null;
    target.homeClBroadcastHead = null;

    // Removing the listeners drops the anonymous classes' references to the target, so the target
    // is no longer held from the views.
    homeRlSendView.setOnClickListener(null);
    homeRlSendView = null;
    homeRlReceiveView.setOnClickListener(null);
    homeRlReceiveView = null;
  }
}
