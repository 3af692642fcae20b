// Stand-in for NIM UIKit StringUtil (source module not in this tree).
package com.netease.nim.uikit.common.util.string;

public final class StringUtil {

    private StringUtil() {
    }

    public static boolean isEmpty(String input) {
        return input == null || input.trim().length() == 0;
    }

    /** Length in display units: an ASCII character counts 1, any other character 2. */
    public static int counterChars(String str) {
        if (str == null || str.isEmpty()) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            count += (c > 0 && c < 127) ? 1 : 2;
        }
        return count;
    }
}
