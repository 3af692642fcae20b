package com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.abs;

import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * The selection mark of the navigator; it gets the positions of the titles and follows the pager.
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPositionDataProvided(List<PositionData> dataList);
}
