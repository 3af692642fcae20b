/*
 * Final class with only a private constructor, so it cannot be instantiated.
 */
package com.pelridor.xchat_framework.glide;

public final class StorageUtils {
    private StorageUtils(){
    }
}
