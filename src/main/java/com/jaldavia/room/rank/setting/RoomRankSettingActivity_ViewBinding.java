/*
 * Connects RoomRankSettingActivity's annotated fields and click handlers to views under a root
 * view, and undoes that on unbind. The constructor looks up the toolbar and the three check icons
 * and stores them in the activity. It then attaches debounced click listeners to the three rank
 * rows, each forwarding to the matching activity handler. The row views are kept in private fields
 * so unbind can later remove their listeners.
 */
package com.jaldavia.room.rank.setting;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.room.R;
import com.jaldavia.ui.BaseToolBar;

public class RoomRankSettingActivity_ViewBinding implements Unbinder {
  private RoomRankSettingActivity target;

  private View viewRankPublic;

  private View viewRankAdmin;

  private View viewRankOwner;

  @UiThread
  public RoomRankSettingActivity_ViewBinding(final RoomRankSettingActivity target, View source) {
    // The target is kept so unbind can clear the activity's fields.
    this.target = target;

    View view;
    // Each required lookup throws with a message naming the field when the id is missing or the
    // view has another type, so a layout mismatch fails at bind time.
    target.roomBtbRankSetting = Utils.findRequiredViewAsType(source, R.id.room_btb_rank_setting, "field 'roomBtbRankSetting'", BaseToolBar.class);
    target.roomIvRankPublicSelect = Utils.findRequiredViewAsType(source, R.id.room_iv_rank_public_select, "field 'roomIvRankPublicSelect'", ImageView.class);
    target.roomIvRankAdminSelect = Utils.findRequiredViewAsType(source, R.id.room_iv_rank_admin_select, "field 'roomIvRankAdminSelect'", ImageView.class);
    target.roomIvRankOwnerSelect = Utils.findRequiredViewAsType(source, R.id.room_iv_rank_owner_select, "field 'roomIvRankOwnerSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.room_ll_rank_public, "method 'onRoomLlRankPublicClicked'");
    viewRankPublic = view;
    // The debouncing listener ignores a rapid second click, so a double tap runs the row handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRoomLlRankPublicClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.room_ll_rank_admin, "method 'onRoomLlRankAdminClicked'");
    viewRankAdmin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRoomLlRankAdminClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.room_ll_rank_owner, "method 'onRoomLlRankAllClicked'");
    viewRankOwner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRoomLlRankAllClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomRankSettingActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roomBtbRankSetting = null;
    target.roomIvRankPublicSelect = null;
    target.roomIvRankAdminSelect = null;
    target.roomIvRankOwnerSelect = null;

    // Removing the listeners stops the row views from holding the anonymous listeners, which
    // reference the activity.
    viewRankPublic.setOnClickListener(null);
    viewRankPublic = null;
    viewRankAdmin.setOnClickListener(null);
    viewRankAdmin = null;
    viewRankOwner.setOnClickListener(null);
    viewRankOwner = null;
  }
}
