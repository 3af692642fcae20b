/*
 * Binds the online-user dialog's list view field and its close button, and undoes both on unbind.
 * The list view is looked up as a required ListView and stored directly in the dialog's field. The
 * close view gets a debouncing listener that calls onCloseClicked.
 */
package com.jaldavia.room.top.online;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.room.R;

public class RoomOnlineUserDialog_ViewBinding implements Unbinder {
  private RoomOnlineUserDialog target;

  private View closeView;

  @UiThread
  public RoomOnlineUserDialog_ViewBinding(final RoomOnlineUserDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or if the view it finds is not a
    // ListView.
    target.mLvView = Utils.findRequiredViewAsType(source, R.id.room_user_lv_view, "field 'mLvView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.room_online_iv_close, "method 'onCloseClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local variable lets unbind clear the field first and still reach the
    // dialog to set its list view to null.
    RoomOnlineUserDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mLvView = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
