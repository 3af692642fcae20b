/*
 * Formats milliseconds as zero-padded minutes and seconds, dropping the fraction: 65500 gives
 * "01:05", and minutes are not capped, so 3600000 gives "60:00".
 */
package com.dalvenix.core.util;

import java.util.Locale;

public class TimeUtil {

    /**
     * 毫秒转 mm:ss
     */
    public static String formatTime(int timeMillis) {
        int totalSeconds = timeMillis / 1000;
        return String.format(Locale.US, "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }
}
