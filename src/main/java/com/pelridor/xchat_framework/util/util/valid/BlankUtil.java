/*
 * Treats a null or empty collection as blank, the same test as ListUtils.isEmpty.
 */
package com.pelridor.xchat_framework.util.util.valid;

import java.util.Collection;

public class BlankUtil {

    public static boolean isBlank(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
