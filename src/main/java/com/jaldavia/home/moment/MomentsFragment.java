/*
 * Hosts three moment tabs in a ViewPager with an indicator strip, inside a collapsing app bar and
 * a swipe-refresh layout. onViewCreated builds the tab list, and setupTabs creates one fragment
 * per tab in the fragments list. The refresh listener and scrollToTop later index that list by
 * pager position. Pull-to-refresh is enabled only while the app bar offset is zero, and a refresh
 * calls loadPage(1, 20) on the current tab. Expand and collapse states are also forwarded to
 * MainActivity when it is the host.
 */
package com.jaldavia.home.moment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.home.MainActivity;
import com.jaldavia.home.R;
import com.jaldavia.home.R2;
import com.jaldavia.home.moment.publish.PublishMomentActivity;
import com.jaldavia.home.moment.topic.TopicFragment;
import com.jaldavia.mobile_gm.base.adapter.BaseIndicatorAdapter;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.MagicIndicator;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.jaldavia.ui.mvp.MVPBaseFragment;
import com.jaldavia.user.main.data.info.MomentsIndicatorAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelridor.xchat_core.home.TabInfo;

import java.util.ArrayList;
import java.util.List;

public class MomentsFragment extends MVPBaseFragment<IMomentsView, MomentsPresenter> implements IMomentsView,
        ViewPager.OnPageChangeListener {

    public static final String TAG = MomentsFragment.class.getSimpleName();

    @BindView(R2.id.indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R2.id.view_pager)
    ViewPager mViewPager;
    @BindView(R2.id.home_moment_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R2.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R2.id.fab_publish)
    FloatingActionButton mFabPublish;

    /**
     * Filled only by setupTabs and null until then; its order is the pager order, so index 2 must
     * stay the topic fragment.
     */
    private List<Fragment> fragments;
    /**
     * Kept in step with the pager by onPageSelected; scrollToTop uses it to choose which tab
     * scrolls.
     */
    private int selectedIndex = 0;

    public static Fragment newInstance() {
        // Attaches an empty argument bundle; no tab data is passed in through it.
        Fragment fragment = new MomentsFragment();
        Bundle mBundle = new Bundle();
        fragment.setArguments(mBundle);
        return fragment;
    }

    @Override
    public void initView() {
        // Fills the @BindView fields from the inflated content view; every method that touches
        // those fields depends on this running first.
        ButterKnife.bind(this, mContentView);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_moment;
    }

    @Override
    public void initAppBarListener() {
        // State 0 (offset zero) calls setFindTabAttention(true) and state 1 (fully collapsed)
        // calls it with false. State 2 (partly scrolled) leaves it unchanged, as does any host
        // that is not a MainActivity.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangedListener() {
            @Override
            public void onStateChanged(int state) {
                //int state 当前的状态
                if (state == 0) {
                    if (mActivity instanceof MainActivity) {
                        MainActivity main = (MainActivity) mActivity;
                        //展开
                        main.setFindTabAttention(true);
                    }
                } else if (state == 1) {
                    if (mActivity instanceof MainActivity) {
                        MainActivity main = (MainActivity) mActivity;
                        //折叠
                        main.setFindTabAttention(false);
                    }
                }
            }
        });
    }

    @Override
    public void initListeners() {
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // Index 2 is cast to TopicFragment and every other index to MomentsTabFragment,
            // matching the types setupTabs created at those positions. The reload also requires
            // mPresenter to be non-null.
            int idx = mViewPager.getCurrentItem();
            if (idx == 2) {
                TopicFragment f = (TopicFragment) fragments.get(idx);
                if (f != null && mPresenter != null) {
                    f.loadPage(1, 20);
                }
            } else {
                MomentsTabFragment fragment = (MomentsTabFragment) fragments.get(idx);
                if (fragment != null && mPresenter != null) {
                    fragment.loadPage(1, 20);
                }
            }
        });
        // 仅在完全展开时允许下拉刷新
        mAppBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // Null check covers offset callbacks that arrive after unbind has cleared the field.
            if (mSwipeRefreshLayout != null) {
                // Only offset 0, a fully expanded bar, enables pull-to-refresh; any other offset
                // disables it.
                mSwipeRefreshLayout.setEnabled(verticalOffset == 0);
            }
        });
    }


    @Override
    protected MomentsPresenter createPresenter() {
        return new MomentsPresenter();
    }

    @Override
    public void scrollToTop() {
        if (mAppBarLayout != null) {
            // Expands the bar with animation, then forwards to the selected tab if it implements
            // IMomentsTabView. The size check keeps selectedIndex from indexing past the list.
            mAppBarLayout.setExpanded(true, true);
            if (fragments != null && fragments.size() > selectedIndex) {
                Fragment f = fragments.get(selectedIndex);
                if (f instanceof IMomentsTabView) {
                    ((IMomentsTabView) f).scrollToTop();
                }
            }
        }
    }

    public void stopRefresh() {
        // Null check lets this run safely after unbind has nulled the view field.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }


    /**************************** 事件监听 **************************************/
    @OnClick(R2.id.fab_publish)
    public void onFabPublishClick() {
        // Opens the publish screen from the floating button; ButterKnife's generated binding
        // routes the click here.
        PublishMomentActivity.startPublish(getContext());
    }


    @Override
    public void onPageScrollStateChanged(int state) {
        // Each pager callback is forwarded to the indicator so its cursor follows swipes and
        // selection.
        mMagicIndicator.onPageScrollStateChanged(state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //滚动比例
        mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        mMagicIndicator.onPageSelected(position);
        // Records the new position so scrollToTop targets the visible tab.
        selectedIndex = position;
        //page改变,光标移动并记录改变
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //集合
        List<TabInfo> tabList = new ArrayList<>();
//        添加关注数据
        tabList.add(new TabInfo(3, getString(R.string.home_follow)));
//        添加推荐数据
        tabList.add(new TabInfo(1, getString(R.string.home_recomm)));
//        添加话题数据
        tabList.add(new TabInfo(2, getString(R.string.home_topic)));

        setupTabs(tabList);

    }

    public void setupTabs(List<TabInfo> tabInfos) {
        fragments = new ArrayList<>();
        for (int i = 0; i < tabInfos.size(); i++) {
//            利用for循环快速添加
            TabInfo info = tabInfos.get(i);
            // List position, not the TabInfo id, decides the fragment type. Position 2 becomes a
            // TopicFragment; the others become MomentsTabFragments built from the tab id, with
            // their own refresh disabled so that refresh is left to this fragment's
            // SwipeRefreshLayout.
            if (i == 2) {
                TopicFragment f = new TopicFragment();
                fragments.add(f);
            } else {
                MomentsTabFragment fragment = MomentsTabFragment.newInstance(info.getId());
                fragment.setRefreshEnabled(false);
                fragments.add(fragment);
            }
        }

        BaseIndicatorAdapter adapter = new BaseIndicatorAdapter(getChildFragmentManager(), fragments);
        //创建导航栏
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        MomentsIndicatorAdapter mAdapter = new MomentsIndicatorAdapter(getContext(), tabInfos);
        //设置背景渐变
        mAdapter.setNormalDrawableRes(com.jaldavia.user.R.drawable.tab_indicator_gradient);
        // Tapping an indicator item moves the pager to that position, and the page listener then
        // updates the indicator.
        mAdapter.setOnItemSelectListener(position -> mViewPager.setCurrentItem(position));
        mAdapter.setRightTopDrawableRes(-1);
        mAdapter.setSelectedSize(18.0F);
        mAdapter.setNormalSize(14);
        commonNavigator.setAdapter(mAdapter);
        mMagicIndicator.setNavigator(commonNavigator);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(this);
        // A limit of 3 with three tabs keeps every tab fragment alive once it has been created.
        mViewPager.setOffscreenPageLimit(3);
        // Opens on position 1, the recommended tab.
        mViewPager.setCurrentItem(1);
    }
}
