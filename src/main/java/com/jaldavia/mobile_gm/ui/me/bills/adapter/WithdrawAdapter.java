/*
 * Pages fragments from the fragments list: the page count is the list's size, and each position
 * returns the fragment at that index.
 */
package com.jaldavia.mobile_gm.ui.me.bills.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class WithdrawAdapter extends FragmentPagerAdapter {

    protected WithdrawAdapter(){
        super(null);
    }

    private List<Fragment> fragments;

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
