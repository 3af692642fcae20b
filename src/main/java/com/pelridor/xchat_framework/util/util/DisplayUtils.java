/*
 * Converts dp to px with the given context's density and gives the screen's total pixel count.
 */
package com.pelridor.xchat_framework.util.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayUtils {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to nearest: 3dp at density 1.5 is 4.5 + 0.5, giving
        // 5.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 屏幕像素数（宽 x 高）
     */
    public static int getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Returns an area, not a side: a 1080 by 1920 screen gives 2073600.
        return metrics.widthPixels * metrics.heightPixels;
    }
}
