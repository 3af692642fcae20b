/*
 * Detects a second click on the same view within 500 ms, keeping a single last view id and time
 * shared by all views.
 */
package com.pelridor.xchat_framework.util;

import android.os.SystemClock;
import android.view.View;

/**
 * 同一个 View 在间隔内的重复点击
 */
public class SingleClickUtils {

    private static final long MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;
    private static int lastViewId = -1;

    public static boolean isFastDoubleClick(View view) {
        long now = SystemClock.elapsedRealtime();
        int viewId = view == null ? -1 : view.getId();
        // Every call updates lastClickTime and lastViewId, so clicks on one view at 0, 400 and 800
        // ms report false, true, true.
        boolean fast = viewId == lastViewId && now - lastClickTime < MIN_CLICK_DELAY_TIME;
        lastClickTime = now;
        lastViewId = viewId;
        return fast;
    }
}
