/*
 * Shows a two-tab screen, the talk square and the gift broadcast wall, under a toolbar whose left
 * button closes the screen and whose right button opens a help web page. findView applies the
 * language and binds the three view fields. setListener and setView dereference those fields, so
 * findView must have run before either of them. setView builds the tab indicator and the fragment
 * pager and links them so each follows the other. Tab position i and page i refer to the same
 * content.
 */
package com.jaldavia.home.square;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldavia.home.R;
import com.jaldavia.home.R2;
import com.jaldavia.home.square.broadcastwall.BroadcastWallFragment;
import com.jaldavia.home.square.talk.TalkSquareFragment;
import com.jaldavia.mobile_gm.base.BaseFragmentPageAdapter;
import com.jaldavia.mobile_gm.base.ImageIndicatorAdapter;
import com.jaldavia.mobile_gm.ui.web.CommonWebViewActivity;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.MagicIndicator;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.ViewPagerHelper;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.jaldavia.mobile_gm.utils.LanuageContextUtils;
import com.jaldavia.ui.BaseToolBar;
import com.jaldavia.ui.mvp.MVPBaseActivity;
import com.jaldavia.ui.mvp.MVPBaseFragment;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.home.TabInfo;

import java.util.ArrayList;
import java.util.List;

public class HomeSquareActivity extends MVPBaseActivity<ISquareView, HomeSquarePresenter> implements ISquareView {
    @BindView(R2.id.home_btb_toolbar)
    BaseToolBar homeBtbToolbar;
    @BindView(R2.id.home_mi_top_indicator)
    MagicIndicator homeMiTopIndicator;
    @BindView(R2.id.home_vp_square_pager)
    ViewPager homeVpSquarePager;

    /**
     * Ordered page descriptors; index 0 is the talk page and index 1 the broadcast page, matching
     * the title order in initTopIndicator.
     */
    private List<BaseFragmentPageAdapter.PagerContent> pagerContents;
    private BaseFragmentPageAdapter pagerAdapter;

    private void initTopIndicator() {
        // The order of this array fixes the tab positions (0 = chat square, 1 = gift broadcast),
        // which must stay aligned with the order pages are added in initViewPager.
        String[] titles = new String[]{getString(R.string.chat_square), getString(R.string.gift_brocast)};
        CommonNavigator navigator = new CommonNavigator(this);

        navigator.setAdjustMode(true);
        List<TabInfo> list = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            // Each TabInfo gets its array index as id, so a tap on tab i reports position i.
            list.add(new TabInfo(i, titles[i]));
        }
        ImageIndicatorAdapter adapter = new ImageIndicatorAdapter(this, list);
        adapter.setTextSize(16);
        adapter.setIndicatorDrawable(R.drawable.home_square_top_indicator_shape);
        adapter.setNormalColor(R.color.color_b3FFFFFF);
        adapter.setSelectedColor(R.color.white);
        // Tab taps drive the pager here, while ViewPagerHelper.bind below carries pager swipes
        // back to the indicator, so both directions stay in sync.
        adapter.setOnItemSelectListener(new ImageIndicatorAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                homeVpSquarePager.setCurrentItem(position);
            }
        });
        navigator.setAdapter(adapter);

        homeMiTopIndicator.setNavigator(navigator);

        ViewPagerHelper.bind(homeMiTopIndicator, homeVpSquarePager);
    }

    private void initViewPager() {
        if (pagerContents == null) {
            pagerContents = new ArrayList<>();
        }

        // Both pages start with an empty Bundle, so the fragments get no arguments from this
        // screen.
        BaseFragmentPageAdapter.PagerContent talkContent = new BaseFragmentPageAdapter.PagerContent(TalkSquareFragment.class,
                new Bundle(), "TalkSquareFragment");

        BaseFragmentPageAdapter.PagerContent broadcastContent = new BaseFragmentPageAdapter.PagerContent(BroadcastWallFragment.class,
                new Bundle(), MVPBaseFragment.TAG);

        pagerContents.add(talkContent);
        pagerContents.add(broadcastContent);

        if (pagerAdapter == null) {
            pagerAdapter = new BaseFragmentPageAdapter(getSupportFragmentManager(), pagerContents);
        }

        homeVpSquarePager.setAdapter(pagerAdapter);
        // The offscreen limit equals the page count (2 here), so the pager keeps both fragments
        // alive instead of destroying one when the other is shown.
        homeVpSquarePager.setOffscreenPageLimit(pagerContents.size());

    }


    /**
     * Opens the screen with a plain explicit intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, HomeSquareActivity.class);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    protected HomeSquarePresenter createPresenter() {
        return new HomeSquarePresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.home_activity_square;
    }

    @Override
    public void findView() {
        // Sets the language first, then ButterKnife fills the @BindView fields that later
        // callbacks use.
        LanuageContextUtils.applyLanguage(this);
        ButterKnife.bind(this);
    }

    @Override
    public void setListener() {
        homeBtbToolbar.setOnLeftImgBtnClickListener(new BaseToolBar.OnLeftImgBtnClickListener() {
            @Override
            public void onLeftBtnImgClickListener() {
                finish();
            }
        });

        homeBtbToolbar.setOnRightImgBtnClickListener(new BaseToolBar.OnRightImgBtnClickListener() {
            @Override
            public void onRightImgBtnClickListener() {
                // The help URL is the JAVA_WEB_URL base with a localized path string appended, so
                // each language can point to its own page.
                CommonWebViewActivity.start(HomeSquareActivity.this, UriProvider.JAVA_WEB_URL + getString(R.string.web_url_explain));
            }
        });

    }

    @Override
    public void setView() {
        // Builds the indicator before the pager adapter; each method reads only the bound views
        // and its own lists.
        initTopIndicator();
        initViewPager();
    }
}
