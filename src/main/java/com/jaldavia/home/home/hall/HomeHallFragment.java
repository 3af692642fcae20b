/*
 * Builds the hall screen: a head view above a tab indicator and a ViewPager with one
 * HomePageFragment page per tab. onCreate asks the presenter for tabs. The first non-empty reply
 * prepends a fixed tab with id 0 titled from R.string.home_remen, builds the indicator and the
 * pager, and later replies are ignored. currentPosition follows the selected page. A pull reloads
 * the head view and either re-requests tabs if none are set or sends HomeAction.OnHomePageRefresh
 * for the current tab. The presenter ends the refresh through finishRefresh or
 * finishRefreshWithError.
 */
package com.jaldavia.home.home.hall;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hubert.guide.util.ScreenUtils;
import com.jaldavia.home.HomeAction;
import com.jaldavia.home.R;
import com.jaldavia.home.home.hall.Head.HallHeadView;
import com.jaldavia.home.home.hall.page.HomePageFragment;
import com.jaldavia.mobile_gm.base.BaseFragmentPageAdapter;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.MagicIndicator;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.ViewPagerHelper;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigatorWithMargin;
import com.jaldavia.ui.mvp.MVPBaseFragment;
import com.jaldavia.user.main.data.info.MomentsIndicatorAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.pelridor.xchat_core.home.TabInfo;

import java.util.ArrayList;
import java.util.List;

public class HomeHallFragment extends MVPBaseFragment<IHallView, HomeHallPresenter> implements IHallView {
    @BindView(R.id.home_mi_tab_indicator)
    MagicIndicator homeMiTabIndicator;
    @BindView(R.id.home_vp_hall_pager)
    ViewPager homeHallPager;
    @BindView(R.id.home_srl_hall_refresh)
    SmartRefreshLayout homeSmartRefresh;
    @BindView(R.id.home_hall_head)
    HallHeadView hallHeadView;

    /**
     * Holds the fixed first tab followed by the server tabs; whether it is empty decides if
     * showTabs builds the UI and if a pull re-requests tabs.
     */
    private final List<TabInfo> tabInfos = new ArrayList<>();
    private List<BaseFragmentPageAdapter.PagerContent> pagerContents;
    private BaseFragmentPageAdapter pageAdapter;
    /**
     * Index of the selected page, updated by onPageSelected and read when a pull asks the current
     * page to refresh.
     */
    private int currentPosition = 0;


    @Override
    public void finishRefresh() {
        homeSmartRefresh.finishRefresh();
    }

    @Override
    public void finishRefreshWithError() {
        // A failure ends the refresh exactly like a success; no error is shown.
        finishRefresh();
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this, rootView);

        // The head view is shown and loads its own data when the view is created, separately from
        // the tab request.
        hallHeadView.updateVisibility(true);
        hallHeadView.requestData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tabs are requested at creation; the reply arrives through the presenter as showTabs.
        presenter.requestHomeTabInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_hall;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        homeSmartRefresh.setEnableRefresh(true);
        homeSmartRefresh.setEnableLoadMore(false);
        homeSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                hallHeadView.requestData();
                // With no tabs yet, the tab request is retried. Otherwise the current page's tab
                // id is sent, e.g. 3 tabs and currentPosition 1 send tabInfos.get(1).getId(); if
                // currentPosition is out of range, currentPosition - 1 is sent instead.
                if (tabInfos.size() <= 0) {
                    presenter.requestHomeTabInfo();
                } else {
                    if (tabInfos.size() > currentPosition) {
                        CoreUtils.send(new HomeAction.OnHomePageRefresh(tabInfos.get(currentPosition).getId()));
                    } else {
                        CoreUtils.send(new HomeAction.OnHomePageRefresh(currentPosition - 1));
                    }
                }
            }
        });
    }

    @Override
    public void disableLoadMore() {

    }

    @Override
    protected HomeHallPresenter createPresenter() {
        return new HomeHallPresenter();
    }

    /**
     * Appends to tabInfos without clearing it, so it must run only once; showTabs ensures this by
     * calling it only while the list is empty.
     */
    private void setupTabs(List<TabInfo> subTabs) {
        //第一个标签添加为推荐页
        tabInfos.add(new TabInfo(0, getString(R.string.home_remen)));
        // Server tabs follow the fixed one, so indicator item i and pager page i share the same
        // TabInfo.
        tabInfos.addAll(subTabs);
        CommonNavigatorWithMargin commonNavigator =
                new CommonNavigatorWithMargin(getContext(), getResources().getDimensionPixelOffset(R.dimen.dp_4));
        commonNavigator.setAdjustMode(false);
        MomentsIndicatorAdapter adapter =
                new MomentsIndicatorAdapter(getContext(), tabInfos);
        adapter.setLeftPadding(ScreenUtils.dp2px(context, 15));
        adapter.setRightPadding(ScreenUtils.dp2px(context, 15));
        adapter.setNormalColor(R.color.color_999999);
        adapter.setSelectedColor(R.color.color_333333);
        adapter.setRightTopDrawableRes(-1);
        adapter.setNormalSize(14);
        adapter.setSelectedSize(14.f);
        adapter.setNormalDrawableRes(com.jaldavia.user.R.drawable.tab_indicator_gradient);
        adapter.setOnItemSelectListener(new MomentsIndicatorAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                L.info(HomeHallFragment.TAG, "onItemSelect: position = " + position);
                // Tapping an indicator item moves the pager to the same index.
                homeHallPager.setCurrentItem(position);
            }
        });
        commonNavigator.setAdapter(adapter);
        homeMiTabIndicator.setNavigator(commonNavigator);

        // Links the indicator to the pager's page changes so swiping moves the indicator as well.
        ViewPagerHelper.bind(homeMiTabIndicator, homeHallPager);
    }

    private void showEmptyView() {
    }

    /**
     * Creates one page entry per tabInfos element in the same order, each carrying its tab id
     * under "tabId". It returns early without an activity, because the pager adapter needs the
     * activity's support fragment manager.
     */
    private void initPager() {
        if (getActivity() == null) {
            return;
        }
        // pagerContents is appended to and never cleared, so a second call would add duplicate
        // pages.
        if (null == pagerContents) {
            pagerContents = new ArrayList<>();
        }

        for (int i = 0; i < tabInfos.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("tabId", tabInfos.get(i).getId());
            BaseFragmentPageAdapter.PagerContent content =
                    new BaseFragmentPageAdapter.PagerContent(
                            HomePageFragment.class
                            , bundle
                            , HomePageFragment.class.getSimpleName()
                    );
            pagerContents.add(content);
        }

        // The adapter is built once and holds the pagerContents list filled above.
        if (null == pageAdapter) {
            pageAdapter = new BaseFragmentPageAdapter(getActivity().getSupportFragmentManager(), pagerContents);
        }

        homeHallPager.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        homeHallPager.setAdapter(pageAdapter);
        // The offscreen limit equals the page count, so every page stays alive and switching tabs
        // does not recreate pages.
        homeHallPager.setOffscreenPageLimit(pagerContents.size());
        homeHallPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //标记当前页位置
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void showTabs(List<TabInfo> tabInfos) {
        // A null or empty reply leaves the tabs and pager unchanged.
        if (tabInfos == null || tabInfos.size() <= 0) {
            showEmptyView();
            return;
        }

        // Only the first non-empty reply builds the UI. setupTabs must run before initPager, which
        // reads tabInfos, and currentPosition is still 0 unless a page was already selected.
        if (this.tabInfos.size() <= 0) {
            setupTabs(tabInfos);
            initPager();
            homeHallPager.setCurrentItem(currentPosition);
        }
    }
}
