/*
 * Wires the manager screen's three view fields to their layout views when constructed and clears
 * them on unbind. Each lookup is a required one, so a missing view or a view of the wrong type
 * throws at bind time rather than leaving a null field.
 */
package com.jaldavia.room.setting.manager;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavia.room.R;
import com.jaldavia.ui.BaseToolBar;

public class RoomManagerActivity_ViewBinding implements Unbinder {
  private RoomManagerActivity target;

  @UiThread
  public RoomManagerActivity_ViewBinding(RoomManagerActivity target, View source) {
    this.target = target;

    target.roomTbManagerTitle = Utils.findRequiredViewAsType(source, R.id.room_tb_manager_title, "field 'roomTbManagerTitle'", BaseToolBar.class);
    target.roomLlNoManager = Utils.findRequiredViewAsType(source, R.id.room_ll_no_manager, "field 'roomLlNoManager'", LinearLayout.class);
    target.roomRvManagerRecycler = Utils.findRequiredViewAsType(source, R.id.room_rv_manager_recycler, "field 'roomRvManagerRecycler'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    RoomManagerActivity target = this.target;
    // Unbinding twice fails fast: the first call nulls target, and the second call sees that and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roomTbManagerTitle = null;
    target.roomLlNoManager = null;
    target.roomRvManagerRecycler = null;
  }
}
