// Stand-in for the Chuanglan CLLC liveness SDK KeyUtil (not served): the 32-character AES key+iv both sides derive from the app id (MD5, hex).
package com.chuanglan.cllc.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class KeyUtil {

    private KeyUtil() {
    }

    public static String deriveKey(String appId) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(appId.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(32);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
