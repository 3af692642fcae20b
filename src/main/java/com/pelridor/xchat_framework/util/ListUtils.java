/*
 * Null-safe emptiness check for collections; isListEmpty is the same test under another name.
 */
package com.pelridor.xchat_framework.util;

import java.util.Collection;

public class ListUtils {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isListEmpty(Collection<?> list) {
        return isEmpty(list);
    }
}
