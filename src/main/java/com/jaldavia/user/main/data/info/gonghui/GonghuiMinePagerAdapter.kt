/*
 * Serves a ViewPager2 from a shared fragment list: the item count is the list size, and position n
 * returns its nth fragment.
 */
package com.jaldavia.user.main.data.info.gonghui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class GonghuiMinePagerAdapter(activity: Fragment, private var fragmentList: ArrayList<Fragment>) :
    FragmentStateAdapter(activity) {
    override fun createFragment(position: Int) = fragmentList[position]

    override fun getItemCount() = fragmentList.size
}
