/*
 * Holds six static int masks parsed from binary strings: three keep the low 2, 4 or 6 bits, three
 * the high 6, 4 or 2.
 */
package com.galrano;

public class BASE64Encoder {

    // first byte.
    static private int byte1Mask = Integer.parseInt("00000011", 2);
    static private int byte2Mask = Integer.parseInt("00001111", 2);
    static private int byte3Mask = Integer.parseInt("00111111", 2);
    // second byte
    static private int byte1st6BitMask = Integer.parseInt("11111100", 2);
    /**
     * E.g. 0xAB & 0xF0 gives 0xA0, keeping only the upper nibble.
     */
    static private int byte2st4BitMask = Integer.parseInt("11110000", 2);
    static private int byte3st2BitMask = Integer.parseInt("11000000", 2);

}
