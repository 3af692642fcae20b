/*
 * Room ranking screen with two tabs, wealth and charm, each holding a RankPageFragment. setView
 * builds the tab indicator and the pager. Tab taps move the pager and post a
 * RoomAction.OnRankPageChange carrying the 0-based tab index. Page selections recolour the header
 * and the "me" row through updateRankTheme. In onCreate, the presenter's devote query is started;
 * its result comes back through showPrizeDevote. The indicator titles and the pager contents must
 * stay in the same order (wealth first, then charm), because both are addressed by the same
 * position.
 */
package com.jaldavia.room.rank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.mobile_gm.base.BaseFragmentPageAdapter;
import com.jaldavia.mobile_gm.base.ImageIndicatorAdapter;
import com.jaldavia.mobile_gm.ui.common.widget.CircleImageView;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.MagicIndicator;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.ViewPagerHelper;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.jaldavia.mobile_gm.utils.LanuageContextUtils;
import com.jaldavia.room.R;
import com.jaldavia.room.R2;
import com.jaldavia.room.RoomAction;
import com.jaldavia.room.rank.page.RankPageFragment;
import com.jaldavia.service.api.prize.bean.PrizeDevote;
import com.jaldavia.ui.mvp.MVPBaseActivity;
import com.dalvenix.core.CoreUtils;
import com.pelridor.xchat_core.home.TabInfo;

import java.util.ArrayList;
import java.util.List;

public class RoomRankActivity extends MVPBaseActivity<IRankView, RoomRankPresenter> implements IRankView {

    @BindView(R2.id.room_mi_top_indicator)
    MagicIndicator roomIndicator;
    @BindView(R2.id.room_vp_rank_pager)
    ViewPager roomRankPager;
    @BindView(R2.id.room_view_rank_head_bg)
    View roomRankHeadBg;
    @BindView(R2.id.room_iv_rank_me_avatar)
    CircleImageView roomIvRankMeAvatar;
    @BindView(R2.id.room_tv_rank_me_nick)
    TextView roomTvRankMeNick;
    @BindView(R2.id.room_tv_rank_me_no)
    TextView roomTvRankMeNo;
    @BindView(R2.id.room_tv_rank_type)
    TextView roomTvRankType;
    @BindView(R2.id.room_iv_rank_type)
    ImageView roomIvRankType;
    @BindView(R2.id.room_tv_rank_value)
    TextView roomTvRankValue;
    @BindView(R2.id.room_rl_rank_me_bg)
    RelativeLayout roomRankMeBg;
    /**
     * The adapter is created once and reused; it is built over pagerContents.
     */
    private BaseFragmentPageAdapter pagerAdapter;
    /**
     * Page descriptors appended by initPager, in order: wealth page, then charm page.
     */
    private List<BaseFragmentPageAdapter.PagerContent> pagerContents;


    @NonNull
    @Override
    protected RoomRankPresenter createPresenter() {
        return new RoomRankPresenter();
    }

    @Override
    protected boolean statusMode() {
        return false;
    }

    @Override
    public void findView() {
        // Applies the app language to this activity, then binds the @BindView fields. Those fields
        // are null until ButterKnife.bind runs.
        LanuageContextUtils.applyLanguage(this);
        ButterKnife.bind(this);
    }

    @Override
    public void setView() {
        // initIndicator references roomRankPager for binding and page listening; initPager then
        // attaches the adapter.
        initIndicator();
        initPager();
    }

    /**
     * 初始化各种衡量值
     * 金豆以及魅力
     */
    private void initIndicator() {
        // Index 0 is the tycoon (wealth) title and index 1 is charm, matching the page order in
        // initPager.
        String[] titles = new String[]{
                getString(R.string.ranking_list_for_tycoon),
                getString(R.string.ranking_list_for_charm)};
        CommonNavigator commonNavigator = new CommonNavigator(this);
        List<TabInfo> tabInfoList = new ArrayList<>();

        for (int i = 0; i < titles.length; i++) {
            // Each TabInfo uses the array index as its id, so ids are 0 and 1.
            tabInfoList.add(new TabInfo(i, titles[i]));
        }

        ImageIndicatorAdapter indicatorAdapter = new ImageIndicatorAdapter(this, tabInfoList);
        indicatorAdapter.setIndicatorDrawable(R.drawable.room_ranking_indicator);
        indicatorAdapter.setTextSize(16);
        indicatorAdapter.setSelectedColor(R.color.color_white);
        indicatorAdapter.setNormalColor(R.color.color_66ffffff);
        // A tap switches the pager and also broadcasts the 0-based position. The fragments' "page"
        // argument is 1-based, so tab 0 corresponds to page 1.
        indicatorAdapter.setOnItemSelectListener(new ImageIndicatorAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                roomRankPager.setCurrentItem(position);
                CoreUtils.send(new RoomAction.OnRankPageChange(position));
            }
        });
        commonNavigator.setAdapter(indicatorAdapter);
        roomIndicator.setNavigator(commonNavigator);
        // Links the indicator to the pager, so swiping the pager is reflected in the indicator as
        // well as taps.
        ViewPagerHelper.bind(roomIndicator, roomRankPager);
        roomRankPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This is the only caller of updateRankTheme, so the theme changes only when the
                // selected page changes.
                updateRankTheme(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Index 0 selects the wealth backgrounds and the gold icon; any other index, for example 1,
     * selects the charm variants.
     */
    private void updateRankTheme(int tabIndex) {
        if (tabIndex == 0) {
            roomRankMeBg.setBackgroundResource(R.drawable.room_rank_wealth_me_bg);
            roomRankHeadBg.setBackgroundResource(R.drawable.room_rank_head_wealth_bg);
            roomIvRankType.setImageResource(R.drawable.icon_gold);
        } else {
            roomRankMeBg.setBackgroundResource(R.drawable.room_rank_charm_me_bg);
            roomRankHeadBg.setBackgroundResource(R.drawable.room_rank_head_charm_bg);
            roomIvRankType.setImageResource(R.drawable.room_rank_charm_icon);
        }
    }

    /*初始化Fragment*/
    private void initPager() {
        // The list is created lazily; every call to initPager appends two more entries to it.
        if (pagerContents == null) {
            pagerContents = new ArrayList<>();
        }
        Bundle wealthBundle = new Bundle();
        // The fragment reads this value as its tabIndex; it is 1 for wealth and 2 for charm, one
        // more than the pager position.
        wealthBundle.putInt("page", 1);// 1表示财富、2表示魅力
        // Both pages use the same fragment class and differ only in their bundle; the third
        // argument is a per-page tag string.
        BaseFragmentPageAdapter.PagerContent wealthContent = new BaseFragmentPageAdapter.PagerContent(RankPageFragment.class, wealthBundle, "WealthRankPageFragment");
        Bundle charmBundle = new Bundle();
        charmBundle.putInt("page", 2);
        BaseFragmentPageAdapter.PagerContent charmContent = new BaseFragmentPageAdapter.PagerContent(RankPageFragment.class, charmBundle, "CharmRankPageFragment");
        pagerContents.add(wealthContent);
        pagerContents.add(charmContent);
        // An existing adapter is kept rather than rebuilt. It was constructed over the same
        // pagerContents list.
        if (pagerAdapter == null) {
            pagerAdapter = new BaseFragmentPageAdapter(getSupportFragmentManager(), pagerContents);
        }
        roomRankPager.setAdapter(pagerAdapter);
        // With two pages and a limit of 2, both fragments stay alive when switching tabs, so
        // neither one is torn down and recreated.
        roomRankPager.setOffscreenPageLimit(pagerContents.size());
    }

    @Override
    public void showPrizeDevote(List<PrizeDevote> prizeDevote) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The query only starts the request. The list arrives later through the presenter's
        // OnGetPrizeDevoteSuccess handler, which calls showPrizeDevote.
        mPresenter.queryPrizeDevote();
    }

    @Override
    public void setListener() {

    }

    public static void start(Context context) {
        // The activity is started without extras; everything it shows is built in setView.
        context.startActivity(new Intent(context, RoomRankActivity.class));
    }

    @OnClick(R2.id.room_iv_rank_close)
    public void onCloseClicked() {
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.room_activity_rank;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pager field may be null here, so it is checked before the page listener is detached.
        if (roomRankPager != null) {
            roomRankPager.setOnPageChangeListener(null);
        }
    }
}
