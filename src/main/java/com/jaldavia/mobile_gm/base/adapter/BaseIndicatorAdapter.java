/*
 * Serves a ViewPager from a caller-given list of fragments: page n is the n-th fragment and the
 * page count is the list's size.
 */
package com.jaldavia.mobile_gm.base.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager adapter over a fixed list of fragments (the pages behind a tab indicator).
 */
public class BaseIndicatorAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public BaseIndicatorAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The list is kept as given, not copied.
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, as does an empty one.
        return fragments == null ? 0 : fragments.size();
    }
}
