/*
 * Joins strings with commas and no spaces: ["a", "b"] gives "a,b", and a null or empty list gives
 * "".
 */
package com.jaldavia.clcc.utils;

import java.util.List;

public class CommonUtils {

    /**
     * 动作序列等列表转成以逗号分隔的字符串
     */
    public static String listToString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (i > 0) {
                    sb.append(',');
                }
                // A null element is appended as the text "null".
                sb.append(list.get(i));
            }
        }
        return sb.toString();
    }
}
