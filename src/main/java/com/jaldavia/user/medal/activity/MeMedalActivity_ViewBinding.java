/*
 * Wires the medal screen's views into MeMedalActivity's fields and sends clicks on three of them
 * to its handlers. The constructor finds each view by id in the source view, casts it to the
 * field's type, and attaches debounced listeners that call onRuleClick, onCustomClick and
 * onBackClick on the target. unbind undoes this and may run only once; afterwards the target's
 * view fields are null and the three clickable views have no listener.
 */
package com.jaldavia.user.medal.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.user.R;

public class MeMedalActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private MeMedalActivity target;

  /**
   * Each clickable view is also kept here because unbind needs it to remove the listener. The back
   * view has no matching field on the target at all.
   */
  private View tvMedalRuleView;

  private View ivMedalImgView;

  private View ivMedalBackView;

  @UiThread
  public MeMedalActivity_ViewBinding(final MeMedalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming this description, if the id is absent from source, so the
    // layout must contain every id used here.
    view = Utils.findRequiredView(source, R.id.tv_medal_rule, "field 'tvMedalRule' and method 'onRuleClick'");
    target.tvMedalRule = Utils.castView(view, R.id.tv_medal_rule, "field 'tvMedalRule'", TextView.class);
    tvMedalRuleView = view;
    // The debouncing listener ignores quickly repeated clicks, so a fast double tap calls
    // onRuleClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRuleClick();
      }
    });
    target.rvMedalList = Utils.findRequiredViewAsType(source, R.id.rv_medal_list, "field 'rvMedalList'", RecyclerView.class);
    target.ivMedalBigImg = Utils.findRequiredViewAsType(source, R.id.iv_medal_big_img, "field 'ivMedalBigImg'", ImageView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SwipeRefreshLayout.class);
    target.tvMedalText = Utils.findRequiredViewAsType(source, R.id.tv_medal_text, "field 'tvMedalText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_medal_img, "field 'ivMedalImg' and method 'onCustomClick'");
    target.ivMedalImg = Utils.castView(view, R.id.iv_medal_img, "field 'ivMedalImg'", ImageView.class);
    ivMedalImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCustomClick();
      }
    });
    target.tvItemMedal = Utils.findRequiredViewAsType(source, R.id.tv_item_medal, "field 'tvItemMedal'", TextView.class);
    target.rlItemMedal = Utils.findRequiredViewAsType(source, R.id.rl_item_medal, "field 'rlItemMedal'", RelativeLayout.class);
    target.ivMedalTestImg = Utils.findRequiredViewAsType(source, R.id.iv_medal_test_img, "field 'ivMedalTestImg'", ImageView.class);
    target.tvMedalEquipMent = Utils.findRequiredViewAsType(source, R.id.tv_medal_equipment, "field 'tvMedalEquipMent'", TextView.class);
    target.userIvMedal1 = Utils.findRequiredViewAsType(source, R.id.user_iv_medal_1, "field 'userIvMedal1'", ImageView.class);
    target.userTvMedalContent1 = Utils.findRequiredViewAsType(source, R.id.user_tv_medal_content_1, "field 'userTvMedalContent1'", TextView.class);
    target.userIvMedal2 = Utils.findRequiredViewAsType(source, R.id.user_iv_medal_2, "field 'userIvMedal2'", ImageView.class);
    target.userTvMedalContent2 = Utils.findRequiredViewAsType(source, R.id.user_tv_medal_content_2, "field 'userTvMedalContent2'", TextView.class);
    target.userFlMedal1 = Utils.findRequiredViewAsType(source, R.id.user_fl_medal_1, "field 'userFlMedal1'", FrameLayout.class);
    target.userFlMedal2 = Utils.findRequiredViewAsType(source, R.id.user_fl_medal_2, "field 'userFlMedal2'", FrameLayout.class);
    // The back button is looked up only to attach onBackClick; nothing on the target stores it.
    view = Utils.findRequiredView(source, R.id.iv_medal_back, "method 'onBackClick'");
    ivMedalBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeMedalActivity target = this.target;
    // Copying target to a local before nulling the field lets the code below clear the activity's
    // fields. A repeated call then finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the views be collected even if the activity object
    // outlives its layout.
    target.tvMedalRule = null;
    target.rvMedalList = null;
    target.ivMedalBigImg = null;
    target.smartRefreshLayout = null;
    target.tvMedalText = null;
    target.ivMedalImg = null;
    target.tvItemMedal = null;
    target.rlItemMedal = null;
    target.ivMedalTestImg = null;
    target.tvMedalEquipMent = null;
    target.userIvMedal1 = null;
    target.userTvMedalContent1 = null;
    target.userIvMedal2 = null;
    target.userTvMedalContent2 = null;
    target.userFlMedal1 = null;
    target.userFlMedal2 = null;

    // Each anonymous listener captures target, so it must be removed; otherwise the views would
    // keep the activity reachable.
    tvMedalRuleView.setOnClickListener(null);
    tvMedalRuleView = null;
    ivMedalImgView.setOnClickListener(null);
    ivMedalImgView = null;
    ivMedalBackView.setOnClickListener(null);
    ivMedalBackView = null;
  }
}
