/*
 * Home screen with a promotional banner above a two-tab pager. initViews sets up the tab indicator
 * and then the pager, whose two pages are hall and meet child fragments; tab taps and swipes are
 * kept in step with each other. In onCreate the presenter requests the banners, and the result
 * comes back as showRecommendBanners or hideRecommendBanner. Banner taps, and skip events routed
 * through the presenter, both reach handleSkip, which opens a room, a web page or another home
 * tab. Create-room, rank and search taps either start activities or call the presenter.
 */
package com.jaldavia.home.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.home.R;
import com.jaldavia.home.home.hall.HomeHallFragment;
import com.jaldavia.home.home.meet.HomeMeetFragment;
import com.jaldavia.mobile_gm.CommonConstant;
import com.jaldavia.mobile_gm.base.BaseFragmentPageAdapter;
import com.jaldavia.mobile_gm.ui.rank.activity.RankingListActivity;
import com.jaldavia.mobile_gm.ui.search.SearchActivity;
import com.jaldavia.mobile_gm.ui.web.CommonWebViewActivity;
import com.jaldavia.mobile_gm.ui.widget.Banner;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.MagicIndicator;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.ViewPagerHelper;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.jaldavia.service.api.home.bean.RecommendBannerInfo;
import com.jaldavia.ui.mvp.MVPBaseFragment;
import com.jaldavia.ui.widget.BaseViewStub;
import com.jaldavia.user.main.data.info.MomentsIndicatorAdapter;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.dalvenix.core.util.LimitClickUtils;
import com.pelridor.xchat_core.home.TabInfo;
import com.pelridor.xchat_framework.util.ListUtils;
import com.pelridor.xchat_framework.util.util.JavaUtil;
import com.pelridor.xchat_framework.util.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends MVPBaseFragment<IHomeView, HomePresenter> implements IHomeView {
    @BindView(R.id.home_banner_recommend)
    Banner homeRecommendBanner;
    @BindView(R.id.home_mi_top_indicator)
    MagicIndicator homeMiTopIndicator;
    @BindView(R.id.home_vp_main_pager)
    ViewPager homeVpPager;
    @BindView(R.id.home_bvs_guide)
    BaseViewStub homeBvsGuide;
    private BaseFragmentPageAdapter pagerAdapter;
    private List<BaseFragmentPageAdapter.PagerContent> pagerContents;
    /**
     * Updated whenever a page is selected, so it holds the index of the visible tab.
     */
    private int currentPage;
    private MomentsIndicatorAdapter momentsAdapter;
    /**
     * Remembers recent taps by key, so the create-room handler can throttle them.
     */
    private final LimitClickUtils limitClickUtils = new LimitClickUtils();
    /**
     * Builds exactly two tabs, with indices 0 and 1, from two string resources. The loop bound
     * must match the length of titles.
     */
    private void initTopIndicator() {
        String[] titles = {getString(R.string.home_shouye), getString(R.string.home_yujian)};
        CommonNavigator navigator = new CommonNavigator(getContext());
        List<TabInfo> tabInfos = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            tabInfos.add(new TabInfo(i, titles[i]));
        }
        momentsAdapter = new MomentsIndicatorAdapter(getContext(), tabInfos);
        momentsAdapter.setNormalColor(R.color.color_999999);
        momentsAdapter.setSelectedColor(R.color.color_333333);
        // A value of -1 is passed here as the top-right drawable resource.
        momentsAdapter.setRightTopDrawableRes(-1);
        momentsAdapter.setNormalSize(14);
        momentsAdapter.setSelectedSize(18.0F);
        momentsAdapter.setNormalDrawableRes(com.jaldavia.user.R.drawable.tab_indicator_gradient);
        // Selecting a tab moves the pager to that position. ViewPagerHelper.bind covers the other
        // direction, updating the indicator when the pager scrolls.
        momentsAdapter.setOnItemSelectListener(new MomentsIndicatorAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                homeVpPager.setCurrentItem(position);
            }
        });
        navigator.setAdapter(momentsAdapter);
        homeMiTopIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(homeMiTopIndicator, homeVpPager);
    }

    /**
     * Does nothing if the fragment is not attached to an activity.
     */
    private void initViewPager() {
        if (getActivity() == null) {
            return;
        }
        if (pagerContents == null) {
            pagerContents = new ArrayList<>();
        }
        BaseFragmentPageAdapter.PagerContent hallContent = new BaseFragmentPageAdapter.PagerContent(HomeHallFragment.class, new Bundle(), MVPBaseFragment.TAG);
        BaseFragmentPageAdapter.PagerContent meetContent = new BaseFragmentPageAdapter.PagerContent(HomeMeetFragment.class, new Bundle(), MVPBaseFragment.TAG);
        // Pages are added only to an empty list, and an existing adapter is reused, so calling
        // this again does not add the two pages a second time.
        if (pagerContents.isEmpty()) {
            pagerContents.add(hallContent);
            pagerContents.add(meetContent);
        }
        if(pagerAdapter == null){
            pagerAdapter = new BaseFragmentPageAdapter(getChildFragmentManager(), pagerContents);
        }
        homeVpPager.setAdapter(pagerAdapter);
        // Setting the limit to the page count (2) keeps both child fragments alive while the user
        // switches tabs.
        homeVpPager.setOffscreenPageLimit(pagerContents.size());
        // This setter replaces any listener set before, so only this listener keeps currentPage up
        // to date.
        homeVpPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onScrollChanged(int scrollY) {
    }

    @Override
    public void showRecommendBanners(List<RecommendBannerInfo> banners) {
        // Hides the banner when the fragment has no context or the list is null or empty. The null
        // checks on the view cover results that arrive before the views are bound or after they
        // are released.
        if (getContext() == null || ListUtils.isEmpty(banners)) {
            if (homeRecommendBanner != null) {
                homeRecommendBanner.setVisibility(View.GONE);
            }
            return;
        }
        if (homeRecommendBanner != null) {
            homeRecommendBanner.setVisibility(View.VISIBLE);
            homeRecommendBanner.setHintView(new ColorPointHintView(getContext(), Color.parseColor("#FF80B3")
                , Color.parseColor("#999999")));
            // A new adapter is built for every result. Its item taps are sent to handleSkip with
            // the banner's skip type and URL.
            RecommendBannerAdapter pagerAdapter = new RecommendBannerAdapter(homeRecommendBanner
                , getContext(), banners);
            pagerAdapter.setOnItemClickListener(info -> handleSkip(info.getSkipType(), info.getSkipUrl()));
            homeRecommendBanner.setAdapter(pagerAdapter);
        }
    }

    @Override
    public void bindViews() {
        ButterKnife.bind(this, rootView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_base;
    }

    @Override
    public void initViews() {
        initTopIndicator();
        initViewPager();
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onLoadEnd() {
    }

    /**
     * Called by the presenter when loading the banners fails.
     */
    @Override
    public void hideRecommendBanner() {
        homeRecommendBanner.setVisibility(View.GONE);
    }


    @Override
    public void handleSkip(int skipType, String url) {
        // Type 2 parses the URL into a room id and enters that room. Type 3 opens the URL in a web
        // view. Type 4 treats the URL as a tab index. Any other type, or an empty URL, does
        // nothing.
        switch (skipType) {
            case 2:
                if (StringUtils.isNotEmpty(url)) {
                    CommonConstant.intoRoom(getActivity(), JavaUtil.parseId(url));
                }
                break;
            case 3:
                if (StringUtils.isNotEmpty(url)) {
                    CommonWebViewActivity.start(getActivity(), url);
                }
                break;
            case 4:
                if (StringUtils.isNotEmpty(url)) {
                    // Stays -1 if parsing fails, so "abc" opens nothing. Only values above 0 open
                    // a tab: "2" opens tab 2, while "0" is ignored.
                    int pageIndex = -1;
                    try {
                        pageIndex = Integer.parseInt(url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (pageIndex > 0) {
                        CommonConstant.openHomeTabAt(getContext(), pageIndex);
                    }
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request is sent before any views exist. The answer arrives later through the
        // presenter's event handlers.
        presenter.requestRecommendBanner();
    }

    @OnClick
    public void onHomeBtnCreatRoomClicked() {
        // A tap within 1000 ms of the previous one, as judged by LimitClickUtils for this key, is
        // dropped before the room info is requested.
        if (limitClickUtils.isFastClick(R.id.home_iv_moments, 1000)) {
            return;
        }
        presenter.requestRoomInfo();
    }

    @OnClick
    public void onHomeBtnRankClicked() {
        RankingListActivity.start(getActivity());
    }

    @OnClick
    public void onHomeBtnSearchClicked() {
        SearchActivity.start(getActivity());
    }
}
