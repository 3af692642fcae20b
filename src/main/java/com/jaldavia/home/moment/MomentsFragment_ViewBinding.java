/*
 * Sets MomentsFragment's view fields from the inflated layout and wires the publish button's
 * click, then undoes all of it in unbind. The constructor looks up each required view by id,
 * failing if a view is missing or of the wrong type. It keeps the button as sourceView so unbind
 * can detach its listener. Only one unbind per binding is allowed; a second call throws because
 * target has been cleared.
 */
package com.jaldavia.home.moment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.home.R;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.MagicIndicator;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MomentsFragment_ViewBinding implements Unbinder {
  private MomentsFragment target;

  private View sourceView;

  @UiThread
  public MomentsFragment_ViewBinding(MomentsFragment target, View source) {
    this.target = target;

    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_moment_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    View view;
    // One lookup serves both as the mFabPublish field and as the click source, so the error
    // message names both.
    view = Utils.findRequiredView(source, R.id.fab_publish, "field 'mFabPublish' and method 'onFabPublishClick'");
    target.mFabPublish = Utils.castView(view, R.id.fab_publish, "field 'mFabPublish'", FloatingActionButton.class);
    sourceView = view;
    // The debouncing listener drops rapid repeat clicks before calling onFabPublishClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFabPublishClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MomentsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind hit the exception above.
    this.target = null;

    // Nulling the fields is what the fragment's null checks in stopRefresh, scrollToTop and the
    // offset listener rely on after unbinding.
    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.mSwipeRefreshLayout = null;
    target.mAppBarLayout = null;
    target.mFabPublish = null;

    // Removes the click listener so the button no longer calls back into the fragment.
    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
