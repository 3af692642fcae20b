/*
 * Rate-limits sending with two independent clocks: a 1 s window for private-chat sends and a 3 s
 * window for square messages.
 */
package com.pelridor.xchat_framework.util.util;

import android.os.SystemClock;

/**
 * 发言频率限制
 */
public class ChatUtil {

    private static final long MIN_SEND_INTERVAL = 1000;
    private static final long MIN_SQUARE_INTERVAL = 3000;
    private static long lastClickTime;
    private static long lastSquareChatTime;

    /**
     * 私聊发送按钮的连续点击
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < MIN_SEND_INTERVAL;
        // Only an allowed click moves the window start, so clicks at 0, 600 and 1100 ms give
        // false, true, false.
        if (!fast) {
            lastClickTime = now;
        }
        return fast;
    }

    /**
     * 广场发言间隔未到时禁止发言
     */
    public static boolean isChatForbidden() {
        long now = SystemClock.elapsedRealtime();
        // The zero check lets the very first square message through, even shortly after boot when
        // elapsedRealtime may still be under 3000.
        boolean forbidden = lastSquareChatTime != 0 && now - lastSquareChatTime < MIN_SQUARE_INTERVAL;
        if (!forbidden) {
            lastSquareChatTime = now;
        }
        return forbidden;
    }
}
