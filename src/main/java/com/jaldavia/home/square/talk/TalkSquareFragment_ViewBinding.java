/*
 * Connects the fragment's fields to views in the inflated layout by id and routes clicks on four
 * of those views to the fragment's handlers. The constructor must run on the layout root before
 * any field is used. Its findRequired calls fail when an id is absent or the view has the wrong
 * class. The four clickable views are kept so that unbind can detach their listeners. unbind nulls
 * every field and may run only once.
 */
package com.jaldavia.home.square.talk;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.home.R;
import com.jaldavia.mobile_gm.ui.common.widget.CircleImageView;
import com.jaldavia.mobile_gm.ui.widget.LevelView;

public class TalkSquareFragment_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind. A null value marks the bindings as already released.
   */
  private TalkSquareFragment target;

  /**
   * These four views are kept only so that unbind can remove their click listeners.
   */
  private View sendView;
  private View topRelativeView;
  private View topLinearView;
  private View tipView;

  @UiThread
  public TalkSquareFragment_ViewBinding(final TalkSquareFragment target, View source) {
    this.target = target;

    View view;
    target.homeIvSquareTop = Utils.findRequiredViewAsType(source, R.id.home_iv_square_top, "field 'homeIvSquareTop'", CircleImageView.class);
    target.homeTvSquareTopNick = Utils.findRequiredViewAsType(source, R.id.home_tv_square_top_nick, "field 'homeTvSquareTopNick'", TextView.class);
    target.homeTvSquareTopContent = Utils.findRequiredViewAsType(source, R.id.home_tv_square_top_content, "field 'homeTvSquareTopContent'", TextView.class);
    target.homeTvSquareTopPrice = Utils.findRequiredViewAsType(source, R.id.home_tv_square_top_price, "field 'homeTvSquareTopPrice'", TextView.class);
    target.homeRvTalkSquare = Utils.findRequiredViewAsType(source, R.id.home_rv_talk_square, "field 'homeRvTalkSquare'", RecyclerView.class);
    target.homeEtSquareInput = Utils.findRequiredViewAsType(source, R.id.home_et_square_input, "field 'homeEtSquareInput'", EditText.class);
    // The send button is looked up once as a plain View, cast for the field, and reused as the
    // click source.
    view = Utils.findRequiredView(source, R.id.home_btn_square_send, "field 'homeTvSquareSend' and method 'onHomeTvSquareSendClicked'");
    target.homeTvSquareSend = Utils.castView(view, R.id.home_btn_square_send, "field 'homeTvSquareSend'", TextView.class);
    sendView = view;
    // Clicks go through ButterKnife's DebouncingOnClickListener, whose doClick forwards to the
    // fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeTvSquareSendClicked();
      }
    });
    target.homeTvSquareLevel = Utils.findRequiredViewAsType(source, R.id.home_lv_square_top_level, "field 'homeTvSquareLevel'", LevelView.class);
    view = Utils.findRequiredView(source, R.id.home_rl_square_top, "field 'homeRlSquareTop' and method 'onHomeRlSquareTopClicked'");
    target.homeRlSquareTop = Utils.castView(view, R.id.home_rl_square_top, "field 'homeRlSquareTop'", RelativeLayout.class);
    topRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeRlSquareTopClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_ll_square_top, "field 'homeLlSquareTop' and method 'onHomeLlSquareTopClicked'");
    target.homeLlSquareTop = Utils.castView(view, R.id.home_ll_square_top, "field 'homeLlSquareTop'", LinearLayout.class);
    topLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeLlSquareTopClicked();
      }
    });
    // mRootView gets no click handler, unlike the tip that follows it.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.home_ll_square_root, "field 'mRootView'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.home_tv_square_tip, "field 'mTvBottomTip' and method 'onHomeTvSquareTipClicked'");
    target.mTvBottomTip = Utils.castView(view, R.id.home_tv_square_tip, "field 'mTvBottomTip'", TextView.class);
    tipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeTvSquareTipClicked();
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call. It nulls every view field on the fragment so
   * the fragment keeps no view references, then detaches each saved click listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    TalkSquareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeIvSquareTop = null;
    target.homeTvSquareTopNick = null;
    target.homeTvSquareTopContent = null;
    target.homeTvSquareTopPrice = null;
    target.homeRvTalkSquare = null;
    target.homeEtSquareInput = null;
    target.homeTvSquareSend = null;
    target.homeTvSquareLevel = null;
    target.homeRlSquareTop = null;
    target.homeLlSquareTop = null;
    target.mRootView = null;
    target.mTvBottomTip = null;

    // Each listener is removed before its saved reference is dropped, so these views can no longer
    // reach the fragment's handlers.
    sendView.setOnClickListener(null);
    sendView = null;
    topRelativeView.setOnClickListener(null);
    topRelativeView = null;
    topLinearView.setOnClickListener(null);
    topLinearView = null;
    tipView.setOnClickListener(null);
    tipView = null;
  }
}
