/*
 * Links HomeSquareActivity to its layout by finding its toolbar, indicator and pager by id,
 * storing them in the activity's fields, and clearing them again on unbind. findRequiredViewAsType
 * fails if a view is missing or has the wrong type, and names the field in its message.
 */
package com.jaldavia.home.square;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavia.home.R;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.MagicIndicator;
import com.jaldavia.ui.BaseToolBar;

public class HomeSquareActivity_ViewBinding implements Unbinder {
  private HomeSquareActivity target;

  @UiThread
  public HomeSquareActivity_ViewBinding(HomeSquareActivity target, View source) {
    this.target = target;

    target.homeBtbToolbar = Utils.findRequiredViewAsType(source, R.id.home_btb_toolbar, "field 'homeBtbToolbar'", BaseToolBar.class);
    target.homeMiTopIndicator = Utils.findRequiredViewAsType(source, R.id.home_mi_top_indicator, "field 'homeMiTopIndicator'", MagicIndicator.class);
    target.homeVpSquarePager = Utils.findRequiredViewAsType(source, R.id.home_vp_square_pager, "field 'homeVpSquarePager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSquareActivity target = this.target;
    // Unbinding works only once: target is nulled just after this check, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeBtbToolbar = null;
    target.homeMiTopIndicator = null;
    target.homeVpSquarePager = null;
  }
}
