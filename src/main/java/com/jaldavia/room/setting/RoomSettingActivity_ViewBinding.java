/*
 * Binds RoomSettingActivity's fields and click handlers to views under a root view, and clears
 * them on unbind. Fields without a handler use a single type-checked lookup. Six views are also
 * click targets, so each is found once, cast to the field type, and kept in a private field. Each
 * of those six then gets a debounced listener that calls the matching activity method with the
 * clicked view. unbind nulls every activity field, detaches those six listeners and drops the kept
 * views, and it may run only once.
 */
package com.jaldavia.room.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.room.R;
import com.jaldavia.ui.BaseToolBar;
import com.donkingliang.labels.LabelsView;

public class RoomSettingActivity_ViewBinding implements Unbinder {
  private RoomSettingActivity target;

  private View viewBgLayout;

  private View viewSettingGift;

  private View viewSettingCar;

  private View viewManagerLayout;

  private View viewBlackLayout;

  private View viewRoomTip;

  @UiThread
  public RoomSettingActivity_ViewBinding(final RoomSettingActivity target, View source) {
    // The target is kept so unbind can clear the activity's fields later.
    this.target = target;

    View view;
    // Each required lookup throws with a message naming the field if the id is absent or the view
    // has another type.
    target.mTbTitle = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mTbTitle'", BaseToolBar.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameText'", TextView.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", EditText.class);
    target.pwdText = Utils.findRequiredViewAsType(source, R.id.pwd_text, "field 'pwdText'", TextView.class);
    target.pwdEdit = Utils.findRequiredViewAsType(source, R.id.pwd_edit, "field 'pwdEdit'", EditText.class);
    // Looking up the untyped view first lets the same view serve as both the field and the click
    // target. castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.bg_layout, "field 'bgLayout' and method 'onThemeClicked'");
    target.bgLayout = Utils.castView(view, R.id.bg_layout, "field 'bgLayout'", TextView.class);
    viewBgLayout = view;
    // A rapid second click is ignored, so the theme event is not posted twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onThemeClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.room_iv_setting_gift, "field 'sbSmallGiftEffect' and method 'onGiftClicked'");
    target.sbSmallGiftEffect = Utils.castView(view, R.id.room_iv_setting_gift, "field 'sbSmallGiftEffect'", ImageView.class);
    viewSettingGift = view;
    // Debouncing keeps a fast double tap from flipping the gift switch and then flipping it
    // straight back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGiftClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.room_iv_setting_car, "field 'sbRideEffect' and method 'onCarClicked'");
    target.sbRideEffect = Utils.castView(view, R.id.room_iv_setting_car, "field 'sbRideEffect'", ImageView.class);
    viewSettingCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCarClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.manager_layout, "field 'managerLayout' and method 'onManagerClicked'");
    target.managerLayout = Utils.castView(view, R.id.manager_layout, "field 'managerLayout'", TextView.class);
    viewManagerLayout = view;
    // The listener is attached even when initData later hides this view; a view set to GONE
    // receives no clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onManagerClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.black_layout, "field 'blackLayout' and method 'onBlackClicked'");
    target.blackLayout = Utils.castView(view, R.id.black_layout, "field 'blackLayout'", TextView.class);
    viewBlackLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBlackClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_room_tip, "field 'rlRoomTip' and method 'onTopicClicked'");
    target.rlRoomTip = Utils.castView(view, R.id.rl_room_tip, "field 'rlRoomTip'", TextView.class);
    viewRoomTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopicClicked(v);
      }
    });
    // These four views have no click handler, so the typed lookup alone is enough.
    target.roomTypeView = Utils.findRequiredViewAsType(source, R.id.room_type_view, "field 'roomTypeView'", LabelsView.class);
    target.roomTypeLayout = Utils.findRequiredViewAsType(source, R.id.room_type_layout, "field 'roomTypeLayout'", LinearLayout.class);
    target.roomSettingLabel = Utils.findRequiredViewAsType(source, R.id.room_gv_setting_label, "field 'roomSettingLabel'", GridView.class);
    target.labelLayout = Utils.findRequiredViewAsType(source, R.id.label_layout, "field 'labelLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomSettingActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding view references after unbind.
    target.mTbTitle = null;
    target.nameText = null;
    target.nameEdit = null;
    target.pwdText = null;
    target.pwdEdit = null;
    target.bgLayout = null;
    target.sbSmallGiftEffect = null;
    target.sbRideEffect = null;
    target.managerLayout = null;
    target.blackLayout = null;
    target.rlRoomTip = null;
    target.roomTypeView = null;
    target.roomTypeLayout = null;
    target.roomSettingLabel = null;
    target.labelLayout = null;

    // Only the six click targets received listeners, so only these are detached and released.
    viewBgLayout.setOnClickListener(null);
    viewBgLayout = null;
    viewSettingGift.setOnClickListener(null);
    viewSettingGift = null;
    viewSettingCar.setOnClickListener(null);
    viewSettingCar = null;
    viewManagerLayout.setOnClickListener(null);
    viewManagerLayout = null;
    viewBlackLayout.setOnClickListener(null);
    viewBlackLayout = null;
    viewRoomTip.setOnClickListener(null);
    viewRoomTip = null;
  }
}
