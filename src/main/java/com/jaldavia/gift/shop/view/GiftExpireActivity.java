/*
 * Hosts the expired-items screen: a toolbar whose left button closes the activity, a row of four
 * tabs, and a pager of four GiftExpirePageFragment pages, each told its item category through a
 * "type" argument. setView builds the pager first and then the tab indicator, which it binds to
 * that pager. Tab position i and page i line up, so the tab titles car, head wear, chat bubble and
 * car light sit over pages of type 1, 0, 3 and 4.
 */
package com.jaldavia.gift.shop.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldavia.gift.R;
import com.jaldavia.gift.R2;
import com.jaldavia.gift.shop.IGiftExpireView;
import com.jaldavia.gift.shop.adapter.BackIndicatorAdapter;
import com.jaldavia.gift.shop.presenter.GiftExpirePresenter;
import com.jaldavia.mobile_gm.base.BaseFragmentPageAdapter;
import com.jaldavia.mobile_gm.ui.me.bills.view.NoScrollViewPager;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.MagicIndicator;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.ViewPagerHelper;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.jaldavia.mobile_gm.utils.LanuageContextUtils;
import com.jaldavia.service.api.gift.bean.GiftShopBeanInfo;
import com.jaldavia.ui.BaseToolBar;
import com.jaldavia.ui.mvp.MVPBaseActivity;
import com.dalvenix.core.log.L;

import java.util.ArrayList;
import java.util.List;

public class GiftExpireActivity extends MVPBaseActivity<IGiftExpireView, GiftExpirePresenter>
        implements IGiftExpireView{

    /**
     * Log tag used when a tab is selected.
     */
    private final String tag = GiftExpireActivity.class.getSimpleName();

    @BindView(R2.id.gift_expire_toolbar)
    BaseToolBar toolbar;
    @BindView(R2.id.gift_expire_tab_indicator)
    MagicIndicator tabIndicator;
    @BindView(R2.id.vp_gift_expire)
    NoScrollViewPager vpGiftExpire;

    private BaseFragmentPageAdapter pageAdapter;
    /**
     * Page descriptions handed to pageAdapter and created lazily in setAdapter; their count also
     * sets how many pages the pager keeps alive.
     */
    private List<BaseFragmentPageAdapter.PagerContent> pagerContents;

    @Override
    protected int getContentViewId() {
        return R.layout.gift_activity_expire;
    }

    @NonNull
    @Override
    protected GiftExpirePresenter createPresenter() {
        return new GiftExpirePresenter();
    }

    @Override
    public void findView() {
        // Language setup runs before view binding and before the getString calls made later in
        // setView.
        LanuageContextUtils.applyLanguage(this);
        ButterKnife.bind(this);
    }

    @Override
    public void setListener() {
        toolbar.setOnLeftImgBtnClickListener(new BaseToolBar.OnLeftImgBtnClickListener() {
            @Override
            public void onLeftBtnImgClickListener() {
                finish();
            }
        });
    }

    @Override
    public void setView() {
        // The pager gets its adapter before initTabIndicator binds the indicator to it.
        setAdapter();
        initTabIndicator();
    }


    private void initTabIndicator() {
        // Titles are added in the same order as the pages in setAdapter, and the list index is the
        // tab position passed to onItemSelect.
        List<GiftShopBeanInfo> dataList = new ArrayList<>();
        GiftShopBeanInfo giftShopBeanInfo = new GiftShopBeanInfo(getString(R.string.car));
        GiftShopBeanInfo giftShopBeanInfo1 = new GiftShopBeanInfo(getString(R.string.head_wear));
        GiftShopBeanInfo giftShopBeanInfo2 = new GiftShopBeanInfo(getString(R.string.chat_bubble));
        GiftShopBeanInfo giftShopBeanInfo3 = new GiftShopBeanInfo(getString(R.string.car_light));
        dataList.add(giftShopBeanInfo);
        dataList.add(giftShopBeanInfo1);
        dataList.add(giftShopBeanInfo2);
        dataList.add(giftShopBeanInfo3);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        BackIndicatorAdapter adapter = new BackIndicatorAdapter(this, dataList);
        adapter.setTitleTextSize(13.0F);
        adapter.setOnItemSelectListener(new BackIndicatorAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelect(int position) {
                L.info(tag, "onItemSelect: position = " + position);
                // Passing false switches pages without a scroll animation.
                vpGiftExpire.setCurrentItem(position, false);
            }
        });
        commonNavigator.setAdapter(adapter);

        tabIndicator.setNavigator(commonNavigator);

        // Links the indicator to the pager so that page changes in the pager move the tab
        // highlight.
        ViewPagerHelper.bind(tabIndicator,vpGiftExpire);
    }

    private void setAdapter() {
        if(pagerContents == null){
            pagerContents = new ArrayList<>();
        }
        // Each page gets its category under the key "type", which
        // GiftExpirePageFragment.initArguments reads with 0 as the default; page 0 gets 1 so it
        // matches the first tab title, car.
        Bundle b0 = new Bundle();
        b0.putInt("type", 1);
        BaseFragmentPageAdapter.PagerContent pagerContent = new BaseFragmentPageAdapter.PagerContent(GiftExpirePageFragment.class, b0, "GiftExpirePageFragment0");
        pagerContents.add(pagerContent);

        Bundle b1 = new Bundle();
        b1.putInt("type", 0);
        BaseFragmentPageAdapter.PagerContent pagerContent1 = new BaseFragmentPageAdapter.PagerContent(GiftExpirePageFragment.class, b1, " GiftExpirePageFragment1");
        pagerContents.add(pagerContent1);

        Bundle b2 = new Bundle();
        b2.putInt("type", 3);
        BaseFragmentPageAdapter.PagerContent pagerContent2 = new BaseFragmentPageAdapter.PagerContent(GiftExpirePageFragment.class, b2, " GiftExpirePageFragment3");
        pagerContents.add(pagerContent2);

        Bundle b3 = new Bundle();
        b3.putInt("type", 4);
        BaseFragmentPageAdapter.PagerContent pagerContent3 = new BaseFragmentPageAdapter.PagerContent(GiftExpirePageFragment.class, b3, " GiftExpirePageFragment4");
        pagerContents.add(pagerContent3);

        // Created only once; later calls keep the existing adapter.
        if (pageAdapter == null) {
            pageAdapter = new BaseFragmentPageAdapter(getSupportFragmentManager(), pagerContents);
        }
        vpGiftExpire.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        vpGiftExpire.setAdapter(pageAdapter);
        // With four entries the limit is 4, so all pages stay in memory and keep their loaded
        // lists while the user switches tabs.
        vpGiftExpire.setOffscreenPageLimit(pagerContents.size());

    }

    /**
     * Opens the screen from a Context with no extras; the pages get their categories from
     * setAdapter, not from the intent.
     */
    public static void start(Context context){
        Intent intent = new Intent(context,GiftExpireActivity.class);
        context.startActivity(intent);
    }

}
