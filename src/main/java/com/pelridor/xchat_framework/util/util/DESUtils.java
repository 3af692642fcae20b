/*
 * Encrypts and decrypts strings with DES in ECB mode with PKCS5 padding. Plain text travels as
 * UTF-8 bytes and ciphertext as single-line Base64. The one-argument encrypt takes its key from
 * JniUtils.getEk for the app context; the other forms take the key string directly. Any failure,
 * including a wrong key or unreadable Base64, comes out as IllegalStateException with the cause
 * attached.
 */
package com.pelridor.xchat_framework.util.util;

import android.util.Base64;

import com.galrano.JniUtils;
import com.pelridor.xchat_framework.util.config.BasicConfig;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES 加解密（结果 Base64）。不带密钥的 encrypt 使用 native 库提供的加密密钥 (JniUtils.getEk)
 */
public class DESUtils {

    private static final String ALGORITHM = "DES";
    private static final String TRANSFORMATION = "DES/ECB/PKCS5Padding";

    public static String encrypt(String content) {
        return encrypt(content, JniUtils.getEk(BasicConfig.INSTANCE.getAppContext()));
    }

    public static String encrypt(String content, String key) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey(key));
            // Padding brings the output to a multiple of 8 bytes: a 5-byte input becomes 8 bytes,
            // which Base64 turns into 12 characters.
            byte[] bytes = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("DES encrypt failed", e);
        }
    }

    public static String decrypt(String content, String key) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, secretKey(key));
            byte[] bytes = cipher.doFinal(Base64.decode(content, Base64.NO_WRAP));
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("DES decrypt failed", e);
        }
    }

    private static SecretKey secretKey(String key) throws Exception {
        // DESKeySpec uses only the first 8 bytes of the UTF-8 key and throws InvalidKeyException
        // when there are fewer; the callers rethrow this as IllegalStateException.
        DESKeySpec keySpec = new DESKeySpec(key.getBytes(StandardCharsets.UTF_8));
        return SecretKeyFactory.getInstance(ALGORITHM).generateSecret(keySpec);
    }
}
