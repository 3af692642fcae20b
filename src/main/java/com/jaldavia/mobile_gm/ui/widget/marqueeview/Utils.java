/*
 * Converts dp to pixels with the screen density, rounding half up: 10 dp at density 2.75 gives
 * 27.5 + 0.5, cut to 28.
 */
package com.jaldavia.mobile_gm.ui.widget.marqueeview;

import android.content.Context;

/**
 * Size helper of the widgets.
 */
public final class Utils {

    private Utils() {
    }

    public static int dp2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
