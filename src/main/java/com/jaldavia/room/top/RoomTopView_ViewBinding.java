/*
 * Connects RoomTopView's fields and click handlers to views in the inflated layout, as
 * ButterKnife.bind in bindViews expects. The constructor finds each required view by id, casts it
 * into the target field and wraps click handling in DebouncingOnClickListener. unbind reverses all
 * of it and may be called once.
 */
package com.jaldavia.room.top;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.mobile_gm.ui.common.widget.CircleImageView;
import com.jaldavia.mobile_gm.ui.widget.MarqueeTextView;
import com.jaldavia.room.R;
import com.opensource.svgaplayer.SVGAImageView;

public class RoomTopView_ViewBinding implements Unbinder {
  private RoomTopView target;

  /**
   * Each click-bound view is kept here so unbind can detach its listener; the share, more, avatar
   * background and online views have no field in the target.
   */
  private View attentionView;
  private View shareView;
  private View moreView;
  private View avatarBgView;
  private View onlineView;

  @UiThread
  public RoomTopView_ViewBinding(RoomTopView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.room_iv_master_avatar, "field 'avatar'", CircleImageView.class);
    target.ivHeadwear = Utils.findRequiredViewAsType(source, R.id.room_iv_master_headwear, "field 'ivHeadwear'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.room_iv_master_state, "field 'tvState'", ImageView.class);
    target.microLayout = Utils.findRequiredViewAsType(source, R.id.room_fl_master, "field 'microLayout'", FrameLayout.class);
    target.ivRoomLock = Utils.findRequiredViewAsType(source, R.id.room_room_lock, "field 'ivRoomLock'", ImageView.class);
    target.ivRoomTag = Utils.findRequiredViewAsType(source, R.id.room_iv_tag, "field 'ivRoomTag'", ImageView.class);
    target.roomTitle = Utils.findRequiredViewAsType(source, R.id.room_tv_title, "field 'roomTitle'", MarqueeTextView.class);
    target.mTvRoomId = Utils.findRequiredViewAsType(source, R.id.room_tv_id, "field 'mTvRoomId'", TextView.class);
    target.roomLlInfo = Utils.findRequiredViewAsType(source, R.id.room_ll_master_info, "field 'roomLlInfo'", LinearLayout.class);
    // One view serves as both the attention field and the onAttentionClicked click target.
    View view = Utils.findRequiredView(source, R.id.room_iv_master_attention, "field 'tvRoomMasterAttention' and method 'onAttentionClicked'");
    target.tvRoomMasterAttention = Utils.castView(view, R.id.room_iv_master_attention, "field 'tvRoomMasterAttention'", ImageView.class);
    attentionView = view;
    // The debouncing listener ignores a second click that follows too closely, so double taps do
    // not send two follow requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAttentionClicked();
      }
    });
    target.mRoomNice = Utils.findRequiredViewAsType(source, R.id.room_iv_nice, "field 'mRoomNice'", ImageView.class);
    target.mRoomHostGlamour = Utils.findRequiredViewAsType(source, R.id.room_host_glamour, "field 'mRoomHostGlamour'", TextView.class);
    target.mOwnerVoice = Utils.findRequiredViewAsType(source, R.id.room_iv_owner_voice, "field 'mOwnerVoice'", ImageView.class);
    target.mOwnerSvga = Utils.findRequiredViewAsType(source, R.id.room_svga_headwear, "field 'mOwnerSvga'", SVGAImageView.class);
    target.roomTvOnline = Utils.findRequiredViewAsType(source, R.id.room_tv_online, "field 'roomTvOnline'", TextView.class);
    view = Utils.findRequiredView(source, R.id.room_iv_share, "method 'onShareClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.room_iv_more, "method 'onMoreClicked'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.room_fl_master_bg, "method 'onAvatarClicked'");
    avatarBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAvatarClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.room_ll_online, "method 'onRoomOnlineClicked'");
    onlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRoomOnlineClicked();
      }
    });
  }

  /**
   * Nulls every bound field and removes each click listener, so the target and views no longer
   * hold each other.
   */
  @Override
  @CallSuper
  public void unbind() {
    RoomTopView target = this.target;
    // A second call fails here because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.ivHeadwear = null;
    target.tvState = null;
    target.microLayout = null;
    target.ivRoomLock = null;
    target.ivRoomTag = null;
    target.roomTitle = null;
    target.mTvRoomId = null;
    target.roomLlInfo = null;
    target.tvRoomMasterAttention = null;
    target.mRoomNice = null;
    target.mRoomHostGlamour = null;
    target.mOwnerVoice = null;
    target.mOwnerSvga = null;
    target.roomTvOnline = null;

    // Clearing the listener drops the anonymous class that still refers to the target.
    attentionView.setOnClickListener(null);
    attentionView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    avatarBgView.setOnClickListener(null);
    avatarBgView = null;
    onlineView.setOnClickListener(null);
    onlineView = null;
  }
}
