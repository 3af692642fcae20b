/*
 * Tab title view whose selected, deselected, enter and leave callbacks are all empty, so swiping
 * between tabs never changes how a title looks.
 */
package com.jaldavia.mobile_gm.ui.message.adapter.indicator;

import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class FriendIndicatorTitleView implements IPagerTitleView {

    @Override
    public void onSelected(int index, int totalCount) {

    }

    @Override
    public void onEnter(int index, int totalCount, float percent, boolean leftToRight) {

    }

    @Override
    public void onDeselected(int index, int totalCount) {

    }

    @Override
    public void onLeave(int index, int totalCount, float percent, boolean leftToRight) {

    }
}
