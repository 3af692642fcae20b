/*
 * A container that pages between three ranking pages for one rank type, using date types 0, 1 and
 * 2 under day, week and month buttons. Swiping the pager and tapping a radio button both go
 * through onPageSelected, which keeps the button, the pager page and currentPage in step. It also
 * asks the newly shown page to report its scroll state again. Every child reports scrolling to
 * onScrollStatusChanged, which fades the top layout and passes the values on to the hosting
 * activity.
 */
package com.jaldavia.mobile_gm.ui.rank.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.base.adapter.BaseIndicatorAdapter;
import com.jaldavia.mobile_gm.base.fragment.BaseLazyFragment;
import com.jaldavia.mobile_gm.ui.rank.activity.RankingListActivity;
import com.jaldavia.mobile_gm.ui.rank.view.IRecyclerViewScrollStatus;
import com.jaldavia.mobile_gm.ui.widget.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class RankingCharmeListFragment extends BaseLazyFragment implements RadioGroup.OnCheckedChangeListener, IRecyclerViewScrollStatus {

    private ViewPager viewPager;
    private RadioGroup radioGroup;
    private RelativeLayout topLayout;

    /**
     * Read from the "type" argument and handed to all three child pages.
     */
    public int type = 0;
    public int currentPage = 0;

    private List<Fragment> fragments;
    private BaseIndicatorAdapter indicatorAdapter;

    /**
     * Casts the child at position to RankingCharmeItemFragment, so position must be 0, 1 or 2.
     */
    private void notifyCurrentFragment(int position) {
        if (fragments != null) {
            ((RankingCharmeItemFragment)this.fragments.get(position)).notifyScrollStatus();
        }
    }

    public static Fragment newInstance(int type) {
        Bundle bundle = new Bundle();
        Fragment fragment = new RankingCharmeListFragment();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Position 0 checks day, 1 checks week, and any other value checks month. The page then
     * records the position, moves the pager there, and replays that child's scroll totals.
     */
    private void onPageSelected(int position) {
        radioGroup.check(position == 0 ? R.id.day : (position == 1 ? R.id.week : R.id.month));
        currentPage = position;
        viewPager.setCurrentItem(position);
        notifyCurrentFragment(currentPage);
    }

    /**
     * Builds the children in date-type order, so pager position equals date type.
     */
    @Override
    protected void initFragments() {
        fragments = new ArrayList();
        fragments.add(RankingCharmeItemFragment.newInstance(this.type,0));
        fragments.add(RankingCharmeItemFragment.newInstance(this.type,1));
        fragments.add(RankingCharmeItemFragment.newInstance(this.type,2));
        indicatorAdapter = new BaseIndicatorAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(indicatorAdapter);
        // With a limit of 3 every page stays alive, so each child keeps its list and scroll totals
        // while other pages are shown.
        viewPager.setOffscreenPageLimit(fragments.size());

        // This fragment is the scroll listener for all three children.
        for(int i = 0; i < fragments.size(); ++i) {
            ((RankingCharmeItemFragment)fragments.get(i)).setScrollStatusListener(this);
        }


    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_ranking_charme_list;
    }

    @Override
    public void initiate() {

    }

    /**
     * Each branch returns early when its page is already currentPage, so checking the button of
     * the current page does not start a new selection.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.day) {
            if (currentPage == 0) {
                return;
            }
            onPageSelected(0);
        } else if (checkedId == R.id.week) {
            if (currentPage == 1) {
                return;
            }
            onPageSelected(1);
        } else if (checkedId == R.id.month) {
            if (currentPage == 2) {
                return;
            }
            onPageSelected(2);
        }
    }

    @Override
    public void onFindViews() {
        viewPager = mView.findViewById(R.id.viewPager);
        radioGroup = mView.findViewById(R.id.radioGroup);
        topLayout = mView.findViewById(R.id.rl_top);


        ((ViewPager) this.viewPager).addOnPageChangeListener(new OnPageChangeListener() {
            // Pager swipes go through the same onPageSelected as button taps, which keeps the
            // radio group in step.
            @Override
            public void onPageSelected(int position) {
                RankingCharmeListFragment.this.onPageSelected(position);
            }
        });
    }

    @Override
    protected void onInitArguments(Bundle bundle) {
        if (bundle != null) {
            type = bundle.getInt("type", 0);
        }
    }

    @Override
    public void onSetListener() {
        radioGroup.setOnCheckedChangeListener(this);
    }

    /**
     * Fades the top layout as the active child scrolls and tells the activity whether that layout
     * is hidden.
     */
    @Override
    public void onScrollStatusChanged(int scrollY, int inverseY) {
        // For example, if topBgHeight were 300, a scrollY of 150 gives shouldAlpha 0.5 and alpha2
        // 0.5. Scrolling back above the top makes scrollY negative and alpha2 greater than 1.
        float shouldAlpha = scrollY * 1.0F / RankingListActivity.topBgHeight;
        float alpha2 = 1.0F - shouldAlpha;
        RankingListActivity listActivity = (RankingListActivity)getActivity();
        topLayout.setAlpha(alpha2);
        boolean destroy = false;
        // Up to 150 pixels of scroll the layout stays visible. Past 150 it becomes invisible and
        // destroy is reported as true.
        if (scrollY <= 150) {
            topLayout.setVisibility(View.VISIBLE);
        } else {
            topLayout.setVisibility(View.INVISIBLE);
            destroy = true;
        }
        if (listActivity != null) {
            listActivity.onScrollChanged(destroy, shouldAlpha, alpha2);
        }

    }

    /**
     * When this container becomes visible, it replays the current child's scroll state so the top
     * layout and the activity match it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            notifyCurrentFragment(currentPage);
        }
    }
}
