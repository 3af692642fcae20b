/*
 * Mutable holder pairing raw image bytes with their length, which defaults to null and 0.
 */
package com.chuanglan.cllc.modle;

public class CLLCImageResult {

    public byte[] image = null;
    public int length = 0;
}
