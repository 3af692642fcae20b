package com.jaldavia.mobile_gm.utils;

import java.util.Locale;

/**
 * Short form of like and comment counts: 999, 1.2k, 3.4w (ten thousands).
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    public static String formatCount(long count) {
        if (count >= 10000) {
            return String.format(Locale.US, "%.1fw", count / 10000.0);
        }
        if (count >= 1000) {
            return String.format(Locale.US, "%.1fk", count / 1000.0);
        }
        return String.valueOf(count);
    }
}
