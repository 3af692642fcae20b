/*
 * Formats a double as a whole number with the default locale's grouping separators, for example
 * 12345.6 as "12,346" in an English locale; formatDistance reuses the same rule.
 */
package com.jaldavia.mobile_gm.utils;

import java.text.NumberFormat;

/**
 * Numbers of the ranking lists with thousands separators.
 */
public final class NumberFormatUtils {

    private NumberFormatUtils() {
    }

    public static String format(double value) {
        NumberFormat format = NumberFormat.getInstance();
        format.setMaximumFractionDigits(0);
        return format.format(value);
    }

    public static String formatDistance(double distance) {
        return format(distance);
    }
}
