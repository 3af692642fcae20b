/*
 * Gives the screen width and height in pixels from the context's display metrics, the same values
 * ScreenUtil returns.
 */
package com.pelridor.xchat_framework.util.util;

import android.content.Context;

public class ResolutionUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
