/*
 * Connects a HomeFragment to its root view. It fills the indicator, pager, guide stub and banner
 * fields, and sends taps on the search, rank and create-room buttons to the fragment's handlers.
 * unbind clears all of these so the fragment and its views no longer refer to each other.
 */
package com.jaldavia.home.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.home.R;
import com.jaldavia.mobile_gm.ui.widget.Banner;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.MagicIndicator;
import com.jaldavia.ui.widget.BaseViewStub;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View searchView;
  private View rankView;
  private View createRoomView;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type. This makes layout mismatches fail at bind time.
    target.homeMiTopIndicator = Utils.findRequiredViewAsType(source, R.id.home_mi_top_indicator, "field 'homeMiTopIndicator'", MagicIndicator.class);
    target.homeVpPager = Utils.findRequiredViewAsType(source, R.id.home_vp_main_pager, "field 'homeVpPager'", ViewPager.class);
    target.homeBvsGuide = Utils.findRequiredViewAsType(source, R.id.home_bvs_guide, "field 'homeBvsGuide'", BaseViewStub.class);
    target.homeRecommendBanner = Utils.findRequiredViewAsType(source, R.id.home_banner_recommend, "field 'homeRecommendBanner'", Banner.class);
    // The view is kept in a field so that unbind can remove its listener later.
    searchView = Utils.findRequiredView(source, R.id.home_btn_search, "method 'onHomeBtnSearchClicked'");
      // Debounced, so a rapid double tap starts the search screen only once.
      searchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onHomeBtnSearchClicked();
      }
    });
      rankView = Utils.findRequiredView(source, R.id.home_btn_rank, "method 'onHomeBtnRankClicked'"); 
    rankView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onHomeBtnRankClicked();
      }
    });
      // The create-room button goes through two guards: this listener's debounce, and the
      // fragment's own 1000 ms check on top of it.
      createRoomView = Utils.findRequiredView(source, R.id.home_btn_creat_room, "method 'onHomeBtnCreatRoomClicked'"); 
    createRoomView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onHomeBtnCreatRoomClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because the target was already set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment does not hold views that have been torn down.
    target.homeMiTopIndicator = null;
    target.homeVpPager = null;
    target.homeBvsGuide = null;
    target.homeRecommendBanner = null;

      // Listeners are cleared before the views are dropped, which releases the captured fragment.
      searchView.setOnClickListener(null);
      searchView = null;
      rankView.setOnClickListener(null);
      rankView = null;
      createRoomView.setOnClickListener(null);
      createRoomView = null;
  }
}
