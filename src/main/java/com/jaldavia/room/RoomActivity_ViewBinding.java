/*
 * Binds RoomActivity's view fields and click handlers from a root view and clears them again in
 * unbind. The constructor looks up each id, failing with an error that names the field or method
 * when a view is missing or of the wrong type. It keeps its own references to the six views that
 * get listeners, so unbind can detach them. unbind works once; a second call throws because the
 * target is already cleared.
 */
package com.jaldavia.room;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.mobile_gm.ui.widget.LevelView;
import com.jaldavia.room.bottom.CustomCircleProgressBar;
import com.jaldavia.room.top.RoomTopView;
import com.jaldavia.ui.widget.BaseViewStub;
import com.opensource.svgaplayer.SVGAImageView;

public class RoomActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is caught.
   */
  private RoomActivity target;

  /**
   * These listener views are held apart from the target's fields so unbind can detach listeners
   * even from views with no field, such as the function and send buttons.
   */
  private View viewInputLayout;

  private View viewGiftRecord;

  private View viewFunction;

  private View viewMic;

  private View viewFlDouble;

  private View viewSendMsg;

  @UiThread
  public RoomActivity_ViewBinding(RoomActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomActivity_ViewBinding(final RoomActivity target, View source) {
    this.target = target;

    View view;
    target.roomTopView = Utils.findRequiredViewAsType(source, R.id.room_top_view, "field 'roomTopView'", RoomTopView.class);
    target.mEtInputEdit = Utils.findRequiredViewAsType(source, R.id.et_input_edit, "field 'mEtInputEdit'", EditText.class);
    // One lookup serves both the field and the listener, and the description names both in any
    // error.
    view = Utils.findRequiredView(source, R.id.rl_input_layout, "field 'mRlInputLayout' and method 'onInputLayoutClicked'");
    target.mRlInputLayout = Utils.castView(view, R.id.rl_input_layout, "field 'mRlInputLayout'", RelativeLayout.class);
    viewInputLayout = view;
    // A touch listener, not a click listener: every touch event, down, move and up alike, goes to
    // onInputLayoutClicked, and its boolean return decides whether the touch is consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onInputLayoutClicked();
      }
    });
    target.vsMusicPlayer = Utils.findRequiredViewAsType(source, R.id.vs_music_player, "field 'vsMusicPlayer'", ViewStub.class);
    target.mEntranceView = Utils.findRequiredViewAsType(source, R.id.entrance_view, "field 'mEntranceView'", BaseViewStub.class);
    target.mGiftStubView = Utils.findRequiredViewAsType(source, R.id.gift_stub_view, "field 'mGiftStubView'", BaseViewStub.class);
    target.mBvsPkView = Utils.findRequiredViewAsType(source, R.id.bvs_pk_view, "field 'mBvsPkView'", BaseViewStub.class);
    target.mThemeView = Utils.findRequiredViewAsType(source, R.id.theme_view, "field 'mThemeView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.room_gift_record, "field 'roomGiftRecord' and method 'onGiftRecordClicked'");
    target.roomGiftRecord = Utils.castView(view, R.id.room_gift_record, "field 'roomGiftRecord'", ImageView.class);
    viewGiftRecord = view;
    // DebouncingOnClickListener ignores a second click that arrives before the main thread
    // re-enables clicks, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGiftRecordClicked();
      }
    });
    // This button has only a method binding and no field, so viewFunction is its only reference
    // here.
    view = Utils.findRequiredView(source, R.id.room_iv_function, "method 'onFunctionClicked'");
    viewFunction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFunctionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.room_iv_mic, "field 'roomIvMic' and method 'onMicSwitchClicked'");
    target.roomIvMic = Utils.castView(view, R.id.room_iv_mic, "field 'roomIvMic'", ImageView.class);
    viewMic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMicSwitchClicked();
      }
    });
    target.roomSvgaPk = Utils.findRequiredViewAsType(source, R.id.room_svga_pk, "field 'roomSvgaPk'", SVGAImageView.class);
    target.roomIvMedal = Utils.findRequiredViewAsType(source, R.id.room_iv_medal, "field 'roomIvMedal'", ImageView.class);
    target.roomEnterAnim = Utils.findRequiredViewAsType(source, R.id.room_enter_anim, "field 'roomEnterAnim'", SVGAImageView.class);
    target.roomEnterBg = Utils.findRequiredViewAsType(source, R.id.room_enter_bg, "field 'roomEnterBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.room_fl_double, "field 'roomFlDouble' and method 'onViewClicked'");
    target.roomFlDouble = Utils.castView(view, R.id.room_fl_double, "field 'roomFlDouble'", FrameLayout.class);
    viewFlDouble = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Bound as a plain View, so no type check is made.
    target.mLlComeMsg = Utils.findRequiredView(source, R.id.ll_come_msg, "field 'mLlComeMsg'");
    target.mLvComeLevel = Utils.findRequiredViewAsType(source, R.id.lv_come_level, "field 'mLvComeLevel'", LevelView.class);
    target.mTvMsgName = Utils.findRequiredViewAsType(source, R.id.tv_msg_name, "field 'mTvMsgName'", TextView.class);
    target.mEnterRoomAvatar = Utils.findRequiredViewAsType(source, R.id.enter_room_avatar, "field 'mEnterRoomAvatar'", ImageView.class);
    target.mTvMsgCar = Utils.findRequiredViewAsType(source, R.id.tv_msg_car, "field 'mTvMsgCar'", TextView.class);
    target.mLlComeMsgBg = Utils.findRequiredViewAsType(source, R.id.ll_come_msg_bg, "field 'mLlComeMsgBg'", LinearLayout.class);
    target.roomPbDouble = Utils.findRequiredViewAsType(source, R.id.room_pb_double, "field 'roomPbDouble'", CustomCircleProgressBar.class);
    // Only a method binding, no field; viewSendMsg keeps the view for unbind.
    view = Utils.findRequiredView(source, R.id.room_tv_send_msg, "method 'onSendMsgClicked'");
    viewSendMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendMsgClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomActivity target = this.target;
    // Fails on a second call, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views once unbinding is done.
    target.roomTopView = null;
    target.mEtInputEdit = null;
    target.mRlInputLayout = null;
    target.vsMusicPlayer = null;
    target.mEntranceView = null;
    target.mGiftStubView = null;
    target.mBvsPkView = null;
    target.mThemeView = null;
    target.roomGiftRecord = null;
    target.roomSvgaPk = null;
    target.roomIvMedal = null;
    target.roomEnterAnim = null;
    target.roomEnterBg = null;
    target.roomFlDouble = null;
    target.roomIvMic = null;
    target.mLlComeMsg = null;
    target.mLvComeLevel = null;
    target.mTvMsgName = null;
    target.mEnterRoomAvatar = null;
    target.mTvMsgCar = null;
    target.mLlComeMsgBg = null;
    target.roomPbDouble = null;

    // Each anonymous listener holds target, so detaching them keeps the views from holding on to
    // the activity after unbind.
    viewInputLayout.setOnTouchListener(null);
    viewInputLayout = null;
    viewGiftRecord.setOnClickListener(null);
    viewGiftRecord = null;
    viewFunction.setOnClickListener(null);
    viewFunction = null;
    viewMic.setOnClickListener(null);
    viewMic = null;
    viewFlDouble.setOnClickListener(null);
    viewFlDouble = null;
    viewSendMsg.setOnClickListener(null);
    viewSendMsg = null;
  }
}
