/*
 * Binds a GiftDialog to the views of its layout. The constructor looks up each required view in
 * the given source view and stores it in a field of the target. On eleven of those views it also
 * installs a click listener that forwards to a handler method on the target. Those eleven views
 * are kept in this object's own fields, since unbind needs them to detach the listeners. Construct
 * once with the dialog's root view, then call unbind at most once; a second call throws.
 */
package com.jaldavia.gift.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.gift.R;
import com.jaldavia.mobile_gm.ui.common.widget.CircleImageView;
import com.qualerix.library_ui.widget.DrawableTextView;

public class GiftDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; a null value is what marks the
   * bindings as already released.
   */
  private GiftDialog target;

  /**
   * Only views that received a click listener are kept here. Views bound without a listener live
   * solely in the target's fields and need no cleanup beyond being nulled there.
   */
  private View backpackTabView;
  private View normalTabView;
  private View boxTabView;
  private View numberTextView;
  private View sendView;
  private View allMicView;
  private View userInfoView;
  private View userAttentionView;
  private View playView;
  private View chargeView;
  private View shouChongView;

  /**
   * Must run on the UI thread. Each lookup throws, with the description string in its message, if
   * the id is missing from source or the view is not of the named class. The inflated layout
   * therefore has to contain every id below with a compatible type; no binding is optional.
   */
  @UiThread
  public GiftDialog_ViewBinding(final GiftDialog target, View source) {
    this.target = target;

    target.mRvMicPlayer = Utils.findRequiredViewAsType(source, R.id.gift_rv_mic_player, "field 'mRvMicPlayer'", RecyclerView.class);
    // Reused for each view that gets both a field and a listener: it is found once, cast into the
    // target field, remembered in the matching field here, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.gift_rb_pack_tab, "field 'mRbPackTab' and method 'onBackpackerClicked'");
    target.mRbPackTab = Utils.castView(view, R.id.gift_rb_pack_tab, "field 'mRbPackTab'", RadioButton.class);
    backpackTabView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before it re-enables
    // itself after the previous one, so a quick double tap calls the handler once. The flag is
    // shared by all such listeners, so near-simultaneous taps on two different bound views also
    // yield only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        // The three tab handlers take no arguments, while the number, send, all-mic, play,
        // recharge and ShouChong handlers receive the clicked view.
        target.onBackpackerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_rb_normal_tab, "field 'mRbNormalTab' and method 'onNormalClicked'");
    target.mRbNormalTab = Utils.castView(view, R.id.gift_rb_normal_tab, "field 'mRbNormalTab'", RadioButton.class);
    normalTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onNormalClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_rb_box_tab, "field 'mRbBoxTab' and method 'onBoxClicked'");
    target.mRbBoxTab = Utils.castView(view, R.id.gift_rb_box_tab, "field 'mRbBoxTab'", RadioButton.class);
    boxTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onBoxClicked();
      }
    });
    target.mRgIndicator = Utils.findRequiredViewAsType(source, R.id.gift_rg_indicator, "field 'mRgIndicator'", RadioGroup.class);
    target.mRvView = Utils.findRequiredViewAsType(source, R.id.gift_rv_view, "field 'mRvView'", RecyclerView.class);
    // PageIndicatorView is the dot indicator class in this package, so the layout must declare
    // that class or a subclass at this id for the cast to succeed.
    target.mLayoutIndicator = Utils.findRequiredViewAsType(source, R.id.gift_layout_indicator, "field 'mLayoutIndicator'", PageIndicatorView.class);
    target.mRlContainer = Utils.findRequiredViewAsType(source, R.id.gift_rl_container, "field 'mRlContainer'", RelativeLayout.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.gift_ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    target.mTvGold = Utils.findRequiredViewAsType(source, R.id.gift_tv_gold, "field 'mTvGold'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gift_number_text, "field 'mNumberText' and method 'onGiftNumberClicked'");
    target.mNumberText = Utils.castView(view, R.id.gift_number_text, "field 'mNumberText'", TextView.class);
    numberTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onGiftNumberClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_tv_send, "field 'mTvSend' and method 'onGiftSendClicked'");
    target.mTvSend = Utils.castView(view, R.id.gift_tv_send, "field 'mTvSend'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onGiftSendClicked(v);
      }
    });
    target.mClRoot = Utils.findRequiredViewAsType(source, R.id.gift_cl_root, "field 'mClRoot'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.gift_tv_all_mic, "field 'giftTvAllMic' and method 'onAllMicClicked'");
    target.giftTvAllMic = Utils.castView(view, R.id.gift_tv_all_mic, "field 'giftTvAllMic'", TextView.class);
    allMicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onAllMicClicked(v);
      }
    });
    target.giftLlMultipleUser = Utils.findRequiredViewAsType(source, R.id.gift_ll_multiple_user, "field 'giftLlMultipleUser'", LinearLayout.class);
    target.giftTvUserName = Utils.findRequiredViewAsType(source, R.id.gift_tv_user_name, "field 'giftTvUserName'", DrawableTextView.class);
    target.giftCivUserHead = Utils.findRequiredViewAsType(source, R.id.gift_civ_user_head, "field 'giftCivUserHead'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.gift_tv_user_info, "field 'giftTvUserInfo' and method 'onGiftTvUserInfoClicked'");
    target.giftTvUserInfo = Utils.castView(view, R.id.gift_tv_user_info, "field 'giftTvUserInfo'", DrawableTextView.class);
    userInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onGiftTvUserInfoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_tv_user_attention, "field 'giftTvUserAttention' and method 'onGiftTvUserAttentionClicked'");
    target.giftTvUserAttention = Utils.castView(view, R.id.gift_tv_user_attention, "field 'giftTvUserAttention'", TextView.class);
    userAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onGiftTvUserAttentionClicked();
      }
    });
    target.giftRlSingleUser = Utils.findRequiredViewAsType(source, R.id.gift_rl_single_user, "field 'giftRlSingleUser'", RelativeLayout.class);
    target.giftRlSendRoot = Utils.findRequiredViewAsType(source, R.id.gift_rl_send_root, "field 'giftRlSendRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.gift_iv_dialog_play, "field 'giftIvPlay' and method 'onPlayClicked'");
    target.giftIvPlay = Utils.castView(view, R.id.gift_iv_dialog_play, "field 'giftIvPlay'", ImageView.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onPlayClicked(v);
      }
    });
    target.giftIvGold = Utils.findRequiredViewAsType(source, R.id.gift_iv_gold, "field 'giftIvGold'", ImageView.class);
    // The field topView is bound to the id gift_ll_tittle; field and id names differ, so search by
    // id when tracing this view in the layout.
    target.topView = Utils.findRequiredViewAsType(source, R.id.gift_ll_tittle, "field 'topView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.gift_ll_charge, "field 'giftLlCharge' and method 'onRechargeClicked'");
    target.giftLlCharge = Utils.castView(view, R.id.gift_ll_charge, "field 'giftLlCharge'", LinearLayout.class);
    chargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onRechargeClicked(v);
      }
    });
    // The last bound view. Adding a binding means adding its lookup here and its null assignment
    // in unbind. If it has a listener, it also needs a field above and a listener removal in
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_shouchong_gift, "field 'ivShouChongGift' and method 'onShouChongClicked'");
    target.ivShouChongGift = Utils.castView(view, R.id.iv_shouchong_gift, "field 'ivShouChongGift'", ImageView.class);
    shouChongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onShouChongClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftDialog target = this.target;
    // A second unbind fails here rather than reaching the listener fields, which would already be
    // null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field drops this binder's reference to the dialog; the local copy keeps it
    // reachable for the rest of the method.
    this.target = null;

    // After these assignments, code in GiftDialog that touches these fields sees null, and the
    // dialog no longer holds its views.
    target.mRvMicPlayer = null;
    target.mRbPackTab = null;
    target.mRbNormalTab = null;
    target.mRbBoxTab = null;
    target.mRgIndicator = null;
    target.mRvView = null;
    target.mLayoutIndicator = null;
    target.mRlContainer = null;
    target.mLlEmpty = null;
    target.mTvGold = null;
    target.mNumberText = null;
    target.mTvSend = null;
    target.mClRoot = null;
    target.giftTvAllMic = null;
    target.giftLlMultipleUser = null;
    target.giftTvUserName = null;
    target.giftCivUserHead = null;
    target.giftTvUserInfo = null;
    target.giftTvUserAttention = null;
    target.giftRlSingleUser = null;
    target.giftRlSendRoot = null;
    target.giftIvPlay = null;
    target.giftIvGold = null;
    target.topView = null;
    target.giftLlCharge = null;
    target.ivShouChongGift = null;

    // Each anonymous listener captures the target, so removing it breaks the reference from the
    // view back to the dialog before the view field here is nulled.
    backpackTabView.setOnClickListener(null);
    backpackTabView = null;
    normalTabView.setOnClickListener(null);
    normalTabView = null;
    boxTabView.setOnClickListener(null);
    boxTabView = null;
    numberTextView.setOnClickListener(null);
    numberTextView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    allMicView.setOnClickListener(null);
    allMicView = null;
    userInfoView.setOnClickListener(null);
    userInfoView = null;
    userAttentionView.setOnClickListener(null);
    userAttentionView = null;
    playView.setOnClickListener(null);
    playView = null;
    chargeView.setOnClickListener(null);
    chargeView = null;
    shouChongView.setOnClickListener(null);
    shouChongView = null;
  }
}
