package com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.model;

/**
 * Where a tab title lies in the navigator, and where its content lies.
 */
public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentTop;
    public int mContentRight;
    public int mContentBottom;

    public int width() {
        return mRight - mLeft;
    }

    public int horizontalCenter() {
        return mLeft + width() / 2;
    }
}
