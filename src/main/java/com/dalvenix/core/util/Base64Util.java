/*
 * Has no methods beyond a constructor; its static initializer parses six binary digit strings when
 * the class loads.
 */
package com.dalvenix.core.util;

public class Base64Util {
    static {
        Integer.parseInt("00000011", 2);
        Integer.parseInt("00001111", 2);
        Integer.parseInt("00111111", 2);
        Integer.parseInt("11111100", 2);
        Integer.parseInt("11110000", 2);
        Integer.parseInt("11000000", 2);
    }

    public Base64Util() {
    }
}
