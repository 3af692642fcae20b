/*
 * Joins the tags with "|" in toString, so ("a", "b") prints "a|b".
 */
package com.dalvenix.core.util;

/**
 * 多个日志标签，toString 时用 "|" 连接
 */
public class Tags {

    private final String[] tags;

    public Tags(String... tags) {
        this.tags = tags;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (String tag : tags) {
            // The builder length is checked, not the index, so a leading empty tag adds no
            // separator: ("", "b") gives "b".
            if (sb.length() > 0) {
                sb.append('|');
            }
            sb.append(tag);
        }
        return sb.toString();
    }
}
