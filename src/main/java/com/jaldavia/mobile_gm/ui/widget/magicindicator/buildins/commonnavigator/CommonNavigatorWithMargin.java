/*
 * Gives each title the same left and right margin: it takes the layout params the base navigator
 * builds for a title index and overwrites both side margins with the one pixel value passed to the
 * constructor.
 */
package com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * {@link CommonNavigator} whose titles keep a margin on both sides.
 */
public class CommonNavigatorWithMargin extends CommonNavigator {

    private final int margin;

    public CommonNavigatorWithMargin(Context context, int margin) {
        super(context);
        this.margin = margin;
    }

    @Override
    protected LinearLayout.LayoutParams createTitleLayoutParams(int index) {
        LinearLayout.LayoutParams params = super.createTitleLayoutParams(index);
        params.leftMargin = margin;
        params.rightMargin = margin;
        return params;
    }
}
