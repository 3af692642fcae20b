/*
 * Parses strings to long or int after trimming, returning 0 for null, blank, non-numeric or
 * out-of-range text, so a parsed 0 looks the same as a failure.
 */
package com.pelridor.xchat_framework.util.util;

/**
 * 字符串与数字的安全转换：解析失败返回 0
 */
public class JavaUtil {

    public static long str2long(String value) {
        if (value == null) {
            return 0;
        }
        try {
            // Long.parseLong accepts a leading sign but no decimal point: " 42 " gives 42, "4.2"
            // gives 0, and "9223372036854775808" overflows to 0.
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static long parseLong(String value) {
        return str2long(value);
    }

    public static long toLong(String value) {
        return str2long(value);
    }

    /**
     * Boxes the primitive result, so this never returns null.
     */
    public static Long toLongObject(String value) {
        return str2long(value);
    }

    public static long parseId(String value) {
        return str2long(value);
    }

    public static int parseInt(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int toInt(String value) {
        return parseInt(value);
    }

    public static Integer toInteger(String value) {
        return parseInt(value);
    }
}
