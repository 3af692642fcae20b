/*
 * Connects the more-options dialog's three clickable views to its click methods and disconnects
 * them again. The constructor looks up each id in the source view and keeps that view in a field.
 * It then sets a debouncing listener that forwards the click to the dialog. unbind clears the
 * target and all three listeners, and it may run only once.
 */
package com.jaldavia.room.top.more;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.room.R;

public class RoomMoreDialog_ViewBinding implements Unbinder {
  private RoomMoreDialog target;

  private View roomSmallView;

  private View roomExitView;

  private View roomMoreCloseView;

  @UiThread
  public RoomMoreDialog_ViewBinding(final RoomMoreDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the string names the bound
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.room_rl_small, "method 'onRoomRlSmallClicked'");
    roomSmallView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap does not send the
    // same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRoomRlSmallClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.room_rl_exit, "method 'onRoomRlExitClicked'");
    roomExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRoomRlExitClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.room_view_more_close, "method 'onRoomMoreCloseClicked'");
    roomMoreCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRoomMoreCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind fails at once instead of running on fields that are already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    roomSmallView.setOnClickListener(null);
    roomSmallView = null;
    roomExitView.setOnClickListener(null);
    roomExitView = null;
    roomMoreCloseView.setOnClickListener(null);
    roomMoreCloseView = null;
  }
}
