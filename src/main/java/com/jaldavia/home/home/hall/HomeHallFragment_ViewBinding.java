/*
 * Looks up the hall fragment's four bound views, the tab indicator, pager, refresh layout and head
 * view, by id in the source view and assigns them to its fields. Each lookup requires a view with
 * that id and type and reports the named field when it is missing. unbind nulls the same fields
 * and can run only once.
 */
package com.jaldavia.home.home.hall;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavia.home.R;
import com.jaldavia.home.home.hall.Head.HallHeadView;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.MagicIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeHallFragment_ViewBinding implements Unbinder {
  private HomeHallFragment target;

  @UiThread
  public HomeHallFragment_ViewBinding(HomeHallFragment target, View source) {
    this.target = target;

    target.homeMiTabIndicator = Utils.findRequiredViewAsType(source, R.id.home_mi_tab_indicator, "field 'homeMiTabIndicator'", MagicIndicator.class );
    target.homeHallPager = Utils.findRequiredViewAsType(source, R.id.home_vp_hall_pager, "field 'homeHallPager'", ViewPager.class );
    target.homeSmartRefresh = Utils.findRequiredViewAsType(source, R.id.home_srl_hall_refresh, "field 'homeSmartRefresh'", SmartRefreshLayout.class );
    target.hallHeadView = Utils.findRequiredViewAsType(source, R.id.home_hall_head, "field 'hallHeadView'", HallHeadView.class );
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHallFragment target = this.target;
    // target is nulled by the first unbind, so calling it again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeMiTabIndicator = null;
    target.homeHallPager = null;
    target.homeSmartRefresh = null;
    target.hallHeadView = null;
  }
}
