/*
 * Connects WishRankHeadView's annotated fields to views found in the source view and routes clicks
 * on the today and yesterday tabs to their handlers. Every lookup is required, so a layout missing
 * one of these ids fails while this binding is built rather than later. The two tab views are kept
 * in fields of their own so that unbind can remove their listeners. unbind nulls every bound field
 * and both listeners and may run only once; a second call throws IllegalStateException.
 */
package com.jaldavia.prize.wish.rank.head;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.mobile_gm.ui.widget.LevelView;
import com.jaldavia.prize.R;

public class WishRankHeadView_ViewBinding implements Unbinder {
  private WishRankHeadView target;

  private View todayView;

  private View yesterdayView;

  @UiThread
  public WishRankHeadView_ViewBinding(final WishRankHeadView target, View source) {
    this.target = target;

    View view;
    // Each tab is looked up once and used both as a bound field, after a checked cast to TextView,
    // and as a click target for its handler.
    view = Utils.findRequiredView(source, R.id.wish_tv_rank_today, "field 'wishTvRankToday' and method 'onWishTvRankTodayClicked'");
    target.wishTvRankToday = Utils.castView(view, R.id.wish_tv_rank_today, "field 'wishTvRankToday'", TextView.class);
    todayView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run the tab
    // handler twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onWishTvRankTodayClicked();
      }
    });
    // Same pattern for the yesterday tab, which is kept in yesterdayView for unbind.
    view = Utils.findRequiredView(source, R.id.wish_tv_rank_yesterday, "field 'wishTvRankYesterday' and method 'onWishTvRankYesterdayClicked'");
    target.wishTvRankYesterday = Utils.castView(view, R.id.wish_tv_rank_yesterday, "field 'wishTvRankYesterday'", TextView.class);
    yesterdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onWishTvRankYesterdayClicked();
      }
    });
    // The remaining twelve views have no click handler, so each is looked up and cast in one step
    // with findRequiredViewAsType.
    target.wishIvRankSecond = Utils.findRequiredViewAsType(source, R.id.wish_iv_rank_second, "field 'wishIvRankSecond'", ImageView.class);
    target.wishTvRankSecondName = Utils.findRequiredViewAsType(source, R.id.wish_tv_rank_second_name, "field 'wishTvRankSecondName'", TextView.class);
    target.wishTvRankSecondGender = Utils.findRequiredViewAsType(source, R.id.wish_tv_rank_second_gender, "field 'wishTvRankSecondGender'", ImageView.class);
    target.wishLvRankSecondLevel = Utils.findRequiredViewAsType(source, R.id.wish_lv_rank_second_level, "field 'wishLvRankSecondLevel'", LevelView.class);
    target.wishIvRankFirst = Utils.findRequiredViewAsType(source, R.id.wish_iv_rank_first, "field 'wishIvRankFirst'", ImageView.class);
    target.wishTvRankFirstName = Utils.findRequiredViewAsType(source, R.id.wish_tv_rank_first_name, "field 'wishTvRankFirstName'", TextView.class);
    target.wishTvRankFirstGender = Utils.findRequiredViewAsType(source, R.id.wish_tv_rank_first_gender, "field 'wishTvRankFirstGender'", ImageView.class);
    target.wishLvRankFirstLevel = Utils.findRequiredViewAsType(source, R.id.wish_lv_rank_first_level, "field 'wishLvRankFirstLevel'", LevelView.class);
    target.wishIvRankThird = Utils.findRequiredViewAsType(source, R.id.wish_iv_rank_third, "field 'wishIvRankThird'", ImageView.class);
    target.wishTvRankThirdName = Utils.findRequiredViewAsType(source, R.id.wish_tv_rank_third_name, "field 'wishTvRankThirdName'", TextView.class);
    target.wishTvRankThirdGender = Utils.findRequiredViewAsType(source, R.id.wish_tv_rank_third_gender, "field 'wishTvRankThirdGender'", ImageView.class);
    target.wishLvRankThirdLevel = Utils.findRequiredViewAsType(source, R.id.wish_lv_rank_third_level, "field 'wishLvRankThirdLevel'", LevelView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // A local copy lets the field be nulled first, so a second unbind call hits the null check and
    // throws.
    WishRankHeadView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    target.wishTvRankToday = null;
    target.wishTvRankYesterday = null;
    target.wishIvRankSecond = null;
    target.wishTvRankSecondName = null;
    target.wishTvRankSecondGender = null;
    target.wishLvRankSecondLevel = null;
    target.wishIvRankFirst = null;
    target.wishTvRankFirstName = null;
    target.wishTvRankFirstGender = null;
    target.wishLvRankFirstLevel = null;
    target.wishIvRankThird = null;
    target.wishTvRankThirdName = null;
    target.wishTvRankThirdGender = null;
    target.wishLvRankThirdLevel = null;

    // Listeners are removed so the tab views no longer call into the head view after unbinding.
    todayView.setOnClickListener(null);
    todayView = null;
    yesterdayView.setOnClickListener(null);
    yesterdayView = null;
  }
}
