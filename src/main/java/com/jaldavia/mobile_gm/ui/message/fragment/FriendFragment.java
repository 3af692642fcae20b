/*
 * Shows friends, following and fans as three child fragments in a ViewPager under three tab
 * frames, keeping each tab icon's selected state in step with the visible page. The `fragments`
 * list fixes the page order. Tab clicks, the page-change listener and the adapter all rely on that
 * order. Tab clicks jump pages directly, and swipes update the icons through `onPageSelected`.
 * `initPager` uses the view fields, so `onFindViews` must have set them before it runs.
 */
package com.jaldavia.mobile_gm.ui.message.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.base.fragment.BaseLazyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 好友关注粉丝
 */
public class FriendFragment extends BaseLazyFragment {

    private ViewPager viewPager;
    private ImageView friendIcon;
    private ImageView followIcon;
    private ImageView fansIcon;
    private FrameLayout friendTab;
    private FrameLayout followTab;
    private FrameLayout fansTab;
    /**
     * Position in this list is the page index. 0 is friends, 1 is following and 2 is fans,
     * matching the tab click handlers and the `onPageSelected` branches.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initPager() {
        // Tab listeners use the `viewPager` and icon fields, so they need the views found in
        // `onFindViews`.
        setupTabClicks();

        FriendListFragment friendFragment = new FriendListFragment();
        AttentionFragment attenFragment = new AttentionFragment();
        FansListFragment fansFragment = new FansListFragment();
        // The add order defines the page positions. Reordering these calls without changing the
        // tab indices would make the tabs open the wrong pages.
        fragments.add(friendFragment);
        fragments.add(attenFragment);
        fragments.add(fansFragment);

        // The child fragment manager is used because these pages are nested inside this fragment.
        PagerAdater adater = new PagerAdater(getChildFragmentManager());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Exactly one icon ends up selected. A position outside 0 to 2 leaves the icons
                // unchanged.
                if (position == 0) {
                    friendIcon.setSelected(true);
                    fansIcon.setSelected(false);
                    followIcon.setSelected(false);
                } else if (position == 1) {
                    followIcon.setSelected(true);
                    friendIcon.setSelected(false);
                    fansIcon.setSelected(false);
                } else if (position == 2) {
                    fansIcon.setSelected(true);
                    friendIcon.setSelected(false);
                    followIcon.setSelected(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With a limit equal to the page count (3), every page stays alive while switching, so no
        // list is torn down and rebuilt.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(adater);
        // Marks the friends icon directly because the pager starts on page 0 and no swipe has
        // happened yet.
        friendIcon.setSelected(true);
    }

    private void setupTabClicks() {
        friendTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing `false` jumps without the scroll animation. The icons are set here as
                // well as in the page listener, so the selection updates right away.
                viewPager.setCurrentItem(0, false);
                friendIcon.setSelected(true);
                fansIcon.setSelected(false);
                followIcon.setSelected(false);
            }
        });

        followTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1, false);
                followIcon.setSelected(true);
                friendIcon.setSelected(false);
                fansIcon.setSelected(false);
            }
        });

        fansTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icons are set before the jump here, but the end state matches the other
                // tabs.
                fansIcon.setSelected(true);
                friendIcon.setSelected(false);
                followIcon.setSelected(false);
                viewPager.setCurrentItem(2, false);

            }
        });

    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_friend;
    }

    @Override
    public void onFindViews() {
        friendTab = (FrameLayout) mView.findViewById(R.id.fl_msg_friend);
        followTab = (FrameLayout) mView.findViewById(R.id.fl_msg_follow);
        fansTab = (FrameLayout) mView.findViewById(R.id.fl_msg_fans);
        friendIcon = (ImageView) mView.findViewById(R.id.iv_msg_friend);
        followIcon = (ImageView) mView.findViewById(R.id.iv_msg_follow);
        fansIcon = (ImageView) mView.findViewById(R.id.iv_msg_fans);
        viewPager = (ViewPager) mView.findViewById(R.id.vp_container);
    }

    /**
     * Serves the prebuilt list, so `getItem` hands back the same fragment instances instead of
     * creating new ones.
     */
    public class PagerAdater extends FragmentPagerAdapter {

        public PagerAdater(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

}
