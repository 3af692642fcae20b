/*
 * Serves a FragmentPagerAdapter from a list of PagerContent entries. Each entry holds a fragment
 * class and the Bundle to give it. Whenever the pager asks for a page, getItem builds a new
 * fragment by reflection and attaches that entry's arguments.
 */
package com.jaldavia.mobile_gm.base;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jaldavia.ui.baseview.BaseFragment;
import com.dalvenix.core.CoreUtils;

import java.util.List;

public class BaseFragmentPageAdapter extends FragmentPagerAdapter {

    private final List<PagerContent> pagerContents;

    public BaseFragmentPageAdapter(FragmentManager fm, List<PagerContent> pagerContents) {
        super(fm);
        this.pagerContents = pagerContents;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so getItem is never reached for it.
        if (pagerContents != null) {
            return pagerContents.size();
        }
        return 0;
    }

    @Override
    public BaseFragment getItem(int position) {
        try {
            PagerContent pagerContent = pagerContents.get(position);
            // getConstructor finds only a public no-argument constructor. A fragment class without
            // one throws, and the error is handled below.
            BaseFragment baseFragment = pagerContent.fragmentClass.getConstructor().newInstance();
            baseFragment.setArguments(pagerContent.arguments);
            return baseFragment;
        } catch (Exception e) {
            // Any failure, including an out-of-range position, goes through crashIfDebug, after
            // which getItem returns null.
            CoreUtils.crashIfDebug(e, "getItem: %d", position);
        }

        return null;
    }

    public static class PagerContent {
        /**
         * The same Bundle instance is given to every fragment created for this entry.
         */
        private final Bundle arguments;
        private final Class<? extends BaseFragment> fragmentClass;

        public PagerContent(Class<? extends BaseFragment> fragmentClass, Bundle arguments, String title) {
            this.fragmentClass = fragmentClass;
            this.arguments = arguments;
        }
    }
}
