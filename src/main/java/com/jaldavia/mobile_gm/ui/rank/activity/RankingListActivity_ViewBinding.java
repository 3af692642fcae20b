/*
 * Binds the annotated view fields of RankingListActivity: the constructor looks up each id in the
 * given root view and stores the cast view on the target, and unbind clears them again.
 * ButterKnife.bind locates this class by its _ViewBinding name, so the field names and ids here
 * must match the activity's annotations.
 */
package com.jaldavia.mobile_gm.ui.rank.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.ui.widget.TopCropImage;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.MagicIndicator;

public class RankingListActivity_ViewBinding implements Unbinder {
  private RankingListActivity target;

  @UiThread
  public RankingListActivity_ViewBinding(RankingListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so a layout change fails at bind time rather than later.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mArrowBack = Utils.findRequiredViewAsType(source, R.id.arrow_back, "field 'mArrowBack'", ImageView.class);
    target.llMyData = Utils.findRequiredViewAsType(source, R.id.ll_my_data, "field 'llMyData'", LinearLayout.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.flTopNor = Utils.findRequiredViewAsType(source, R.id.fl_top_nor, "field 'flTopNor'", FrameLayout.class);
    target.topBg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'topBg'", TopCropImage.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingListActivity target = this.target;
    // Clearing the target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mIndicator = null;
    target.mViewPager = null;
    target.mArrowBack = null;
    target.llMyData = null;
    target.ivUserHead = null;
    target.tvValue = null;
    target.ivIcon = null;
    target.flTopNor = null;
    target.topBg = null;
  }
}
