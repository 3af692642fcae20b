/*
 * Holds a private nested Base64 class whose static initializer builds a char array from its
 * alphabet string.
 */
package com.dalvenix.core.util;

public class DES3Utils {
    public DES3Utils() {
    }

    private static class Base64 {
        static {
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
        }

        private Base64() {
        }
    }
}
