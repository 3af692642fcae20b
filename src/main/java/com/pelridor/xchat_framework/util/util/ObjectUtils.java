/*
 * Null-safe toString: null becomes an empty string.
 */
package com.pelridor.xchat_framework.util.util;

public class ObjectUtils {

    public static String toString(Object object) {
        return object == null ? "" : object.toString();
    }
}
