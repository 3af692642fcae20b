/*
 * Supplies the tab titles and the sliding underline for a CommonNavigator, one title per TabInfo.
 * Colours, text size and the click listener live in fields that are read when the navigator asks
 * for views, so the setters only affect views created afterwards. Each title's click passes its
 * index to the OnItemSelectListener, which RankingListActivity uses to move its ViewPager.
 */
package com.jaldavia.mobile_gm.ui.rank.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.ui.home.adpater.CommonMagicIndicatorAdapter;
import com.jaldavia.mobile_gm.ui.widget.ScaleTransitionPagerTitleView;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.UIUtil;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.pelridor.xchat_core.home.TabInfo;

import java.util.List;

public class RankingIndicatorAdapter extends CommonNavigatorAdapter {

  private final Context context;
  private final List<TabInfo> tabs;
  /**
   * Pixel margin below the indicator line, applied through its layout params; RankingListActivity
   * passes 0.
   */
  private int bottomMargin;

  @ColorRes
  private int normalColorRes = R.color.color_AEACAF;
  @ColorRes
  private int selectedColorRes = R.color.color_8C63F6;
  private int textSize = 16;
  private CommonMagicIndicatorAdapter.OnItemSelectListener itemSelectListener;

  public RankingIndicatorAdapter(Context context, List<TabInfo> tabs, int bottomMargin) {
    this.context = context;
    this.tabs = tabs;
    this.bottomMargin = bottomMargin;
  }

  @Override
  public int getCount() {
    // Null tabs give a count of zero rather than failing.
    return tabs == null ? 0 : tabs.size();
  }

  @Override
  public IPagerIndicator getIndicator(Context context) {
    LinePagerIndicator indicator = new LinePagerIndicator(context);
    // MODE_EXACTLY together with setLineWidth gives a fixed 20dp line; height and corner radius
    // are 3dp, converted with the stored context.
    indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
    indicator.setLineHeight(UIUtil.dip2px(this.context, 3));
    indicator.setRoundRadius(UIUtil.dip2px(this.context, 3));
    indicator.setLineWidth(UIUtil.dip2px(this.context, 20));
    // The line uses the selected title colour, so setSelectedColor also recolours the indicator.
    indicator.setColors(ContextCompat.getColor(this.context, selectedColorRes));
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    params.bottomMargin = bottomMargin;
    indicator.setLayoutParams(params);
    return indicator;
  }

  @Override
  public IPagerTitleView getTitleView(Context context, final int index) {
    ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
    titleView.setNormalColor(ContextCompat.getColor(this.context, normalColorRes));
    titleView.setSelectedColor(ContextCompat.getColor(this.context, selectedColorRes));
    titleView.setMinScale(0.9f);
    titleView.setTextSize(textSize);
    titleView.setText(tabs.get(index).getName());
    // index is captured per title, and with no listener set a click does nothing.
    titleView.setOnClickListener(v -> {
      if (itemSelectListener != null) {
        itemSelectListener.onItemSelect(index);
      }
    });
    return titleView;
  }

  /**
   * 设置普通颜色
   */
  public void setNormalColor(@ColorRes int res) {
    // A colour resource id, resolved with ContextCompat only when views are built.
    this.normalColorRes = res;
  }

  /**
   * 设置选中颜色
   */
  public void setSelectedColor(@ColorRes int res) {
    this.selectedColorRes = res;
  }

  /**
   * 设置点击事件
   */
  public void setOnItemSelectListener(CommonMagicIndicatorAdapter.OnItemSelectListener itemSelectListener) {
    this.itemSelectListener = itemSelectListener;
  }

  /**
   * 设置字体大小
   */
  public void setTextSize(int size) {
    this.textSize = size;
  }

  public interface OnItemSelectListener {
  }
}
