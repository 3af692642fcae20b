/*
 * Checks that text is exactly eleven digits starting with 1; null or empty input returns false.
 */
package com.pelridor.xchat_core.utils;

import java.util.regex.Pattern;

public class VerifyPhoneUtils {
    public static final int PHONE_LENGTH = 11;
    private static final String REGEX_MOBILE_EXACT = "^1\\d{10}$";

    public static boolean isMatch(CharSequence str) {
        if (str == null || str.length() <= 0) {
            return false;
        }
        return Pattern.matches(REGEX_MOBILE_EXACT, str);
    }
}
