/*
 * Pager indicator whose four IPagerIndicator callbacks are all empty, so it draws nothing and
 * ignores scroll offsets, selection changes, scroll state and the tab position data it is handed.
 */
package com.jaldavia.mobile_gm.ui.message.adapter.indicator;

import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public class FriendIndicator implements IPagerIndicator {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPositionDataProvided(List<PositionData> positionDataList) {

    }
}
