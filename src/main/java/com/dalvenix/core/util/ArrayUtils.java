/*
 * Linear search over object arrays using equals, with contains built on indexOf.
 */
package com.dalvenix.core.util;

public class ArrayUtils {
    public ArrayUtils() {
    }

    public static <T> boolean contains(T[] arr, T target) {
        return indexOf(arr, target) != -1;
    }

    public static <T> int indexOf(T[] arr, T target) {
        if (arr == null) {
            return -1;
        } else {
            for (int i = 0; i < arr.length; ++i) {
                Object object = arr[i];
                // Null elements are skipped, so searching for null returns -1, as does a null
                // array.
                if (object != null && object.equals(target)) {
                    return i;
                }
            }

            return -1;
        }
    }
}
