/*
 * Throttles repeated actions per key using elapsedRealtime, kept in a per-instance map so separate
 * instances do not share timings. The three named variants all end in isLimited(key, limitMillis).
 */
package com.dalvenix.core.util;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * 防止快速重复点击：同一个 key 在 limitMillis 内只放行一次
 */
public class LimitClickUtils {

    private static final long DEFAULT_LIMIT = 500;

    private final Map<Object, Long> lastClickTimes = new HashMap<>();

    public boolean isLimited(Object key) {
        return isLimited(key, DEFAULT_LIMIT);
    }

    public boolean isLimited(Object key, long limitMillis) {
        long now = SystemClock.elapsedRealtime();
        Long last = lastClickTimes.get(key);
        // A blocked call does not refresh the stored time, so the window counts from the last
        // allowed call: with 500 ms, calls at 0, 300 and 600 ms pass, block and pass.
        if (last != null && now - last < limitMillis) {
            return true;
        }
        lastClickTimes.put(key, now);
        return false;
    }

    public boolean isFastClick(Object key, long limitMillis) {
        return isLimited(key, limitMillis);
    }

    public boolean isLimitedFor(Object key, long limitMillis) {
        return isLimited(key, limitMillis);
    }
}
