/*
 * Connects WishGemDialog's annotated fields and click handlers to the views under a given root.
 * The constructor looks up each view by id and casts it to the field's type. It also attaches
 * debouncing click listeners that call the dialog's handler methods. The clickable views are kept
 * so unbind can detach their listeners later. unbind then clears every bound field on the dialog
 * and every stored view. It can run only once per binding instance.
 */
package com.jaldavia.prize.wish.gem;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.prize.R;

public class WishGemDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also makes it the marker that the binding has already been released.
   */
  private WishGemDialog target;

  /**
   * The clickable views are kept only so unbind can remove the listeners set on them.
   */
  private View closeView;

  private View chargeView;

  private View buyView;

  private View addView;

  private View subtractView;

  @UiThread
  public WishGemDialog_ViewBinding(final WishGemDialog target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has another type, ButterKnife throws an
    // IllegalStateException that quotes this description, so every view here is required in the
    // layout.
    target.wishTvGemTittle = Utils.findRequiredViewAsType(source, R.id.wish_tv_gem_tittle, "field 'wishTvGemTittle'", TextView.class);
    // A clickable view is looked up once, then cast for the field and reused as the listener
    // target.
    view = Utils.findRequiredView(source, R.id.wish_iv_gem_close, "field 'wishIvGemClose' and method 'onWishIvGemCloseClicked'");
    target.wishIvGemClose = Utils.castView(view, R.id.wish_iv_gem_close, "field 'wishIvGemClose'", ImageView.class);
    closeView = view;
    // A DebouncingOnClickListener ignores clicks that arrive before its reset for the previous
    // click has run. A quick double tap on close therefore calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWishIvGemCloseClicked();
      }
    });
    target.wishViewBg = Utils.findRequiredView(source, R.id.wish_view_bg, "field 'wishViewBg'");
    target.wishIvGemHead = Utils.findRequiredViewAsType(source, R.id.wish_iv_gem_head, "field 'wishIvGemHead'", ImageView.class);
    target.wishIvGemDay = Utils.findRequiredViewAsType(source, R.id.wish_iv_gem_day, "field 'wishIvGemDay'", TextView.class);
    target.wishFlHeadLayout = Utils.findRequiredViewAsType(source, R.id.wish_fl_head_layout, "field 'wishFlHeadLayout'", FrameLayout.class);
    target.wishTvHeadName = Utils.findRequiredViewAsType(source, R.id.wish_tv_head_name, "field 'wishTvHeadName'", TextView.class);
    target.wishIvGem = Utils.findRequiredViewAsType(source, R.id.wish_iv_gem, "field 'wishIvGem'", ImageView.class);
    target.wishFlGemLayout = Utils.findRequiredViewAsType(source, R.id.wish_fl_gem_layout, "field 'wishFlGemLayout'", FrameLayout.class);
    target.wishTvGemName = Utils.findRequiredViewAsType(source, R.id.wish_tv_gem_name, "field 'wishTvGemName'", TextView.class);
    target.wishIvGold = Utils.findRequiredViewAsType(source, R.id.wish_iv_gold, "field 'wishIvGold'", ImageView.class);
    target.wishTvGoldNumber = Utils.findRequiredViewAsType(source, R.id.wish_tv_gold_number, "field 'wishTvGoldNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wish_ll_gem_charge, "field 'wishLlGemCharge' and method 'onWishChargeClicked'");
    target.wishLlGemCharge = Utils.castView(view, R.id.wish_ll_gem_charge, "field 'wishLlGemCharge'", LinearLayout.class);
    chargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWishChargeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.wish_ll_buy, "field 'wishLlBuy' and method 'onWishLlBuyClicked'");
    target.wishLlBuy = Utils.castView(view, R.id.wish_ll_buy, "field 'wishLlBuy'", LinearLayout.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWishLlBuyClicked();
      }
    });
    target.wishTvHeadNumber = Utils.findRequiredViewAsType(source, R.id.wish_et_head_number, "field 'wishTvHeadNumber'", EditText.class);
    target.wishTvHeadGold = Utils.findRequiredViewAsType(source, R.id.wish_tv_head_gold, "field 'wishTvHeadGold'", TextView.class);
    // Add and subtract have a handler but no field, so they are looked up without a cast.
    view = Utils.findRequiredView(source, R.id.wish_btn_add, "method 'onWishBtnAddClicked'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWishBtnAddClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.wish_btn_subtract, "method 'onWishBtnSubtractClicked'");
    subtractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWishBtnSubtractClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WishGemDialog target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so the state check above trips on any
    // later call.
    this.target = null;

    target.wishTvGemTittle = null;
    target.wishIvGemClose = null;
    target.wishViewBg = null;
    target.wishIvGemHead = null;
    target.wishIvGemDay = null;
    target.wishFlHeadLayout = null;
    target.wishTvHeadName = null;
    target.wishIvGem = null;
    target.wishFlGemLayout = null;
    target.wishTvGemName = null;
    target.wishIvGold = null;
    target.wishTvGoldNumber = null;
    target.wishLlGemCharge = null;
    target.wishLlBuy = null;
    target.wishTvHeadNumber = null;
    target.wishTvHeadGold = null;

    // Removing the listeners stops these views from holding the dialog through the anonymous
    // listener classes.
    closeView.setOnClickListener(null);
    closeView = null;
    chargeView.setOnClickListener(null);
    chargeView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    addView.setOnClickListener(null);
    addView = null;
    subtractView.setOnClickListener(null);
    subtractView = null;
  }
}
