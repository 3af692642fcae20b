/*
 * Shows three ranking pages in a ViewPager under a MagicIndicator tab strip and keeps the two in
 * step both ways. onCreate binds the annotated views, reads the starting tab from the launch
 * Intent, then builds the fragments, tab titles and listeners in initView. A tab click reaches
 * onItemSelect and moves the pager, and a page change is forwarded to the indicator and swaps the
 * top background image. The fragment list, the tab list and the background switch all rely on the
 * same page order, 0 to 2.
 */
package com.jaldavia.mobile_gm.ui.rank.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.base.adapter.BaseIndicatorAdapter;
import com.jaldavia.mobile_gm.ui.home.adpater.CommonMagicIndicatorAdapter;
import com.jaldavia.mobile_gm.ui.rank.adapter.RankingIndicatorAdapter;
import com.jaldavia.mobile_gm.ui.rank.fragment.RankingCharmeListFragment;
import com.jaldavia.mobile_gm.ui.rank.fragment.RankingRichListFragment;
import com.jaldavia.mobile_gm.ui.rank.gift.RankingGiftListFragment;
import com.jaldavia.mobile_gm.ui.widget.TopCropImage;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.MagicIndicator;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.jaldavia.mobile_gm.utils.LanuageContextUtils;
import com.jaldavia.ui.mvp.BasePresenter;
import com.jaldavia.ui.mvp.MVPBaseActivity;
import com.pelridor.xchat_core.home.TabInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * des:排行榜Activity
 */
public class RankingListActivity extends MVPBaseActivity
        implements CommonMagicIndicatorAdapter.OnItemSelectListener {

  public static float topBgHeight;

  static {
    topBgHeight = 150;
  }

  List<Fragment> fragments;
  private int selectedTabIndex;
  private RankingIndicatorAdapter indicatorAdapter;
  private CommonNavigator indicatorNavigator;

  @BindView(R.id.iv_icon)
  ImageView ivIcon;
  @BindView(R.id.ll_my_data)
  LinearLayout llMyData;
  @BindView(R.id.iv_user_head)
  ImageView ivUserHead;
  @BindView(R.id.tv_value)
  TextView tvValue;
  @BindView(R.id.arrow_back)
  ImageView mArrowBack;
  @BindView(R.id.indicator)
  MagicIndicator mIndicator;
  @BindView(R.id.fl_top_nor)
  FrameLayout flTopNor;
  @BindView(R.id.top_bg)
  TopCropImage topBg;

  @BindView(R.id.viewPager)
  ViewPager mViewPager;


  @NonNull
  @Override
  protected BasePresenter createPresenter() {
    return null;
  }

  @Override
  protected int getContentViewId() {
    return R.layout.activity_user_rank;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run before initView, which dereferences bound views such as mIndicator, mViewPager and
    // topBg.
    ButterKnife.bind(this);
    Intent intent = getIntent();
    // A missing extra falls back to 0, and start() never adds it, so that entry point opens the
    // first page; an index past the last page, e.g. 5, is clamped by ViewPager to page 2.
    selectedTabIndex = intent.getIntExtra("selectTabIndex", 0);
    // init view
    initView();
    bindBackClick();
  }

  @Override
  public void findView() {
    LanuageContextUtils.applyLanguage(this);
  }

  @Override
  public void setView() {

  }

  private void bindBackClick() {
    mArrowBack.setOnClickListener(v -> finish());
  }

  private void initView() {
    // The order of these adds defines pager positions 0 to 2 and must match the tab titles below
    // and the background switch in onPageSelected.
    fragments = new ArrayList<>(2);
    RankingRichListFragment richFragment = (RankingRichListFragment) RankingRichListFragment.newInstance(1);
    RankingCharmeListFragment charmFragment = (RankingCharmeListFragment) RankingCharmeListFragment.newInstance(0);
    RankingGiftListFragment rankingGiftListFragment = (RankingGiftListFragment) RankingGiftListFragment.newInstance(3);
    fragments.add(richFragment);
    fragments.add(charmFragment);
    fragments.add(rankingGiftListFragment);

    List<TabInfo> list = new ArrayList<>();
    list.add(new TabInfo(2, getString(R.string.ranking_list_for_tycoon)));
    list.add(new TabInfo(1, getString(R.string.ranking_list_for_charm)));
    list.add(new TabInfo(3, getString(R.string.ranking_list_for_gift)));
    // Colours and text size are set before the adapter reaches the navigator, because getTitleView
    // and getIndicator read these fields when they build views; with both colours white, the
    // indicator line, drawn in the selected colour, is white too.
    indicatorAdapter = new RankingIndicatorAdapter(this, list, 0);
    indicatorAdapter.setNormalColor(R.color.white);
    indicatorAdapter.setSelectedColor(R.color.white);
    indicatorAdapter.setOnItemSelectListener(this);
    indicatorAdapter.setTextSize(16);
    indicatorNavigator = new CommonNavigator(this);
    indicatorNavigator.setBackgroundColor(Color.TRANSPARENT);
    indicatorNavigator.setAdjustMode(true);
    indicatorNavigator.setAdapter(indicatorAdapter);
    mIndicator.setNavigator(indicatorNavigator);
    indicatorNavigator.getTitleContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    BaseIndicatorAdapter adapter = new BaseIndicatorAdapter(getSupportFragmentManager(), fragments);
    mViewPager.setAdapter(adapter);
    // With three pages a limit of 3 keeps every fragment alive instead of recreating it on swipe.
    mViewPager.setOffscreenPageLimit(fragments.size());

    // Registered before the initial setCurrentItem so a non-zero starting page is reported to the
    // indicator and the background switch.
    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrollStateChanged(int state) {
        mIndicator.onPageScrollStateChanged(state);
      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
      }

      @Override
      public void onPageSelected(int position) {
        mIndicator.onPageSelected(position);

        // The background follows the page order above: 0 wealth, 1 charm, 2 gift; any other
        // position leaves the image unchanged.
        if (position == 0) {
          topBg.setImageResource(R.drawable.bg_wealth_ranking);
        } else if (position == 1) {
          topBg.setImageResource(R.drawable.bg_charm_ranking);
        } else if (position == 2) {
          topBg.setImageResource(R.drawable.bg_gift_ranking);
        }
      }
    });
    mViewPager.setCurrentItem(selectedTabIndex, false);

  }

  @Override
  public void setListener() {

  }

  @Override
  public void onItemSelect(int index) {
    // Called from a title click in RankingIndicatorAdapter; this smooth scroll then fires
    // onPageSelected, which updates the indicator and background.
    mViewPager.setCurrentItem(index);
  }

  /**
   * Launches without a selectTabIndex extra, so the activity opens on page 0.
   */
  public static void start(Context context) {
    Intent intent = new Intent(context, RankingListActivity.class);
    context.startActivity(intent);
  }

  public void onScrollChanged(boolean scrolled, float offset, float range) {

  }
}
