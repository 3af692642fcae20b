/*
 * Connects RoomEntranceView's annotated fields and click handlers to the views of an inflated
 * layout. The constructor looks up each view by id and stores it in the target's field. It gives
 * the PK row and the call button debounced click listeners that call onPkClicked and
 * onCallClicked. Those two views are kept so unbind can detach their listeners after it nulls
 * every field.
 */
package com.jaldavia.room.entrance;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.mobile_gm.ui.widget.Banner;
import com.jaldavia.room.R;

public class RoomEntranceView_ViewBinding implements Unbinder {
  private RoomEntranceView target;

  private View viewRoomLlPk;

  private View viewRoomBtnCall;

  @UiThread
  public RoomEntranceView_ViewBinding(final RoomEntranceView target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view has another type,
    // so a layout change shows up here at bind time.
    target.mEntranceBanner = Utils.findRequiredViewAsType(source, R.id.room_entrance_banner, "field 'mEntranceBanner'", Banner.class);
    target.roomTvPkTime = Utils.findRequiredViewAsType(source, R.id.room_tv_pk_time, "field 'roomTvPkTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.room_ll_pk, "field 'roomLlPk' and method 'onPkClicked'");
    target.roomLlPk = Utils.castView(view, R.id.room_ll_pk, "field 'roomLlPk'", LinearLayout.class);
    viewRoomLlPk = view;
    // The debouncing listener drops rapid repeat taps, so one burst of clicks does not run
    // onPkClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPkClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.room_btn_call, "field 'roomBtnCall' and method 'onCallClicked'");
    target.roomBtnCall = Utils.castView(view, R.id.room_btn_call, "field 'roomBtnCall'", Button.class);
    viewRoomBtnCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCallClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomEntranceView target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of touching
    // views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEntranceBanner = null;
    target.roomTvPkTime = null;
    target.roomLlPk = null;
    target.roomBtnCall = null;

    viewRoomLlPk.setOnClickListener(null);
    viewRoomLlPk = null;
    viewRoomBtnCall.setOnClickListener(null);
    viewRoomBtnCall = null;
  }
}
