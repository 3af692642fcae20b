package com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.abs;

/**
 * A tab title of the navigator; told when it is selected and how far a swipe has moved in or out of it.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
