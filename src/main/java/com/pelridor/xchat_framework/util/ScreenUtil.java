/*
 * Reads screen width and height in pixels from a Context's display metrics and converts dp to px.
 */
package com.pelridor.xchat_framework.util;

import android.content.Context;
import android.content.res.Resources;

public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(float dpValue) {
        // Uses system resources, so no Context is needed. Adding 0.5 rounds to the nearest pixel:
        // 10dp at density 2.75 gives 27.5 + 0.5, which becomes 28.
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
