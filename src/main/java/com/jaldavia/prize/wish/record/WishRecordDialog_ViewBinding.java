/*
 * Looks up each required view by id in the source view, assigns it to the matching
 * WishRecordDialog field, and attaches click listeners that forward to the dialog's handler
 * methods; unbind reverses all of it. The four clickable views are kept in their own fields so
 * their listeners can be removed later. Construction needs the inflated layout, and unbind may run
 * only once.
 */
package com.jaldavia.prize.wish.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.prize.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WishRecordDialog_ViewBinding implements Unbinder {

  private WishRecordDialog target;

  /**
   * Clickable views kept only so unbind can clear their listeners.
   */
  private View view1;
  private View view2;
  private View view3;
  private View view4;

  @UiThread
  public WishRecordDialog_ViewBinding(final WishRecordDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.wish_iv_close, "field 'wishIvClose' and method 'onWishIvCloseClicked'");
    target.wishIvClose = Utils.castView(view, R.id.wish_iv_close, "field 'wishIvClose'", ImageView.class);
    view1 = view;
    // DebouncingOnClickListener ignores clicks that come too quickly after one another, so a fast
    // double tap does not run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWishIvCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.wish_tv_record_used, "field 'wishTvRecordUsed' and method 'onWishTvRecordUsedClicked'");
    target.wishTvRecordUsed = Utils.castView(view, R.id.wish_tv_record_used, "field 'wishTvRecordUsed'", TextView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWishTvRecordUsedClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.wish_tv_record_buy, "field 'wishTvRecordBuy' and method 'onWishTvRecordBuyClicked'");
    target.wishTvRecordBuy = Utils.castView(view, R.id.wish_tv_record_buy, "field 'wishTvRecordBuy'", TextView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWishTvRecordBuyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.wish_tv_record_lucky, "field 'wishTvRecordLucky' and method 'onWishTvRecordLuckyClicked'");
    target.wishTvRecordLucky = Utils.castView(view, R.id.wish_tv_record_lucky, "field 'wishTvRecordLucky'", TextView.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWishTvRecordLuckyClicked();
      }
    });
    // These two views have no click handler, so they are only looked up and cast.
    target.wishLvRecord = Utils.findRequiredViewAsType(source, R.id.wish_lv_record, "field 'wishLvRecord'", ListView.class);
    target.wishRecordRefresh = Utils.findRequiredViewAsType(source, R.id.wish_refresh_layout, "field 'wishRecordRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WishRecordDialog target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the dialog's view fields so it keeps no references to the released views.
    target.wishIvClose = null;
    target.wishTvRecordUsed = null;
    target.wishTvRecordBuy = null;
    target.wishTvRecordLucky = null;
    target.wishLvRecord = null;
    target.wishRecordRefresh = null;

    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
  }
}
