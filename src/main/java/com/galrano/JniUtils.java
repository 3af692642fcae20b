/*
 * Loads a native library that supplies key strings, and encrypts or decrypts strings with them. A
 * static flag chooses between the regular and the debug key/IV getters. encrypt and decrypt pass
 * the chosen pair to EncryptUtils, so the same mode must be active on both sides.
 */
package com.galrano;

import android.content.Context;

public class JniUtils {
    private static boolean debugMode;

    static {
        // Runs once, on first use of the class; if the library cannot be loaded, class
        // initialization fails and every later call throws.
        System.loadLibrary("galrano");
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static native String getEk(Object context);

    public static native String getDk(Object context);

    public static native String getAk(Object context);

    public static native String getAkIv(Object context);

    public static native String getDebugDk(Object context);

    public static native String getDebugAk(Object context);

    public static native String getDebugAkIv(Object context);

    public static String encrypt(Context context, String src) throws Exception {
        // The mode is read on each call, so switching it between encrypt and decrypt gives a
        // mismatched key and IV.
        return EncryptUtils.encrypt(src, debugMode ? JniUtils.getDebugAk(context) : JniUtils.getAk(context), debugMode ? JniUtils.getDebugAkIv(context) : JniUtils.getAkIv(context));
    }

    public static String decrypt(Context context, String encryptString) throws Exception {
        return EncryptUtils.decrypt(encryptString, debugMode ? JniUtils.getDebugAk(context) : JniUtils.getAk(context), debugMode ? JniUtils.getDebugAkIv(context) : JniUtils.getAkIv(context));
    }
}
