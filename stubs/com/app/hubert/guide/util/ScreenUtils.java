// Stand-in for NewbieGuide (not served): only the members this app calls.
package com.app.hubert.guide.util;

import android.content.Context;
import android.util.TypedValue;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int dp2px(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
