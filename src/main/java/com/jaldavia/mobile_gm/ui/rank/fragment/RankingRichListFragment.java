/*
 * Hosts three ranking pages, for dateType 0, 1 and 2, in a ViewPager kept in step with a
 * day/week/month radio group. Swiping and tapping a radio button both go through onPageSelected,
 * which updates the radio check, currentPage and the pager together. Each page reports its scroll
 * counters here, and onScrollStatusChanged turns them into a fade of the top layout and a call on
 * the hosting RankingListActivity.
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

public class RankingRichListFragment extends BaseLazyFragment implements RadioGroup.OnCheckedChangeListener, IRecyclerViewScrollStatus {

    /**
     * Starts at 1, but onInitArguments falls back to 0 when arguments exist without the key.
     */
    public int type = 1;

    private ViewPager viewPager;

    private BaseIndicatorAdapter indicatorAdapter;
    private RadioGroup radioGroup;
    private List<Fragment> fragments;

    public int currentPage = 0;

    private RelativeLayout topLayout;

    public static Fragment newInstance(int type) {
        Bundle args = new Bundle();
        Fragment fragment = new RankingRichListFragment();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPager() {
        // Pages are built only on the first call; later calls just refresh the existing adapter.
        if (fragments == null) {
            fragments = new ArrayList<>();
            fragments.add(RankingRichItemFragment.newInstance(type, 0));
            fragments.add(RankingRichItemFragment.newInstance(type, 1));
            fragments.add(RankingRichItemFragment.newInstance(type, 2));

            indicatorAdapter = new BaseIndicatorAdapter(getChildFragmentManager(), fragments);
            viewPager.setAdapter(indicatorAdapter);
            // The limit equals the page count, so all three pages stay alive and keep their scroll
            // counters.
            viewPager.setOffscreenPageLimit(fragments.size());

            // Every page reports its scroll state to this fragment.
            for (int i = 0; i < fragments.size(); i++) {
                ((RankingRichItemFragment) fragments.get(i)).setScrollStatusListener(this);
            }
        } else {
            indicatorAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onInitArguments(Bundle args) {
        if (args != null) {
            type = args.getInt("type", 0);
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_ranking_rich_list;
    }

    @Override
    public void onFindViews() {
        viewPager = mView.findViewById(R.id.viewPager);
        radioGroup = mView.findViewById(R.id.radioGroup);
        topLayout = mView.findViewById(R.id.rl_top);

        viewPager.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                RankingRichListFragment.this.onPageSelected(position);
            }
        });
    }

    @Override
    public void onSetListener() {
        radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void initiate() {

    }

    /**
     * Any position other than 0 or 1 maps to month.
     */
    private void onPageSelected(int position) {
        if (position == 0) {
            radioGroup.check(R.id.day);
        } else if (position == 1) {
            radioGroup.check(R.id.week);
        } else {
            radioGroup.check(R.id.month);
        }
        // radioGroup.check runs before currentPage changes, so onCheckedChanged still sees the old
        // page and calls back into this method once. In that second call, check is given the id
        // that is already checked, which RadioGroup ignores, so the loop stops.
        currentPage = position;
        viewPager.setCurrentItem(position);
        notifyPageScrolled(position);
    }

    private void notifyPageScrolled(int position) {
        if (fragments != null) {
            // The cast needs every page to be a RankingRichItemFragment. Nothing happens before
            // initPager has built the pages.
            RankingRichItemFragment subFragment = (RankingRichItemFragment) fragments.get(position);
            subFragment.dispatchScrollStatus();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The currentPage guards ignore a check of the page already shown.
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
    public void onScrollStatusChanged(int distance, int offset) {
        // Example: distance 75 with topBgHeight 150 gives alpha 0.5 and alphaReverse 0.5. Nothing
        // clamps the result, so scrolling past topBgHeight gives alpha above 1 and a negative
        // alphaReverse.
        float alpha = distance * 1.0f / RankingListActivity.topBgHeight;
        float alphaReverse = 1 - alpha;

        RankingListActivity activity = (RankingListActivity) getActivity();

        topLayout.setAlpha(alphaReverse);

        boolean isMiddleScroll;
        // The fixed 150 threshold does not depend on topBgHeight.
        if (distance <= 150) {
            topLayout.setVisibility(View.VISIBLE);
            isMiddleScroll = false;
        } else {
            topLayout.setVisibility(View.INVISIBLE);
            isMiddleScroll = true;
        }

        // getActivity is null once the fragment is detached; the cast above needs
        // RankingListActivity as host.
        if (activity != null) {
            activity.onScrollChanged(isMiddleScroll, alpha, alphaReverse);
        }

    }

    /**
     * When this fragment becomes visible, it replays the current page's scroll state so the top
     * layout and activity match it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            notifyPageScrolled(currentPage);
        }
    }
}
