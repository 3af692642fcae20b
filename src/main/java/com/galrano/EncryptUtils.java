/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, taking the key and IV as
 * strings and carrying ciphertext as single-line Base64. Given the same key and IV, decrypt
 * reverses encrypt.
 */
package com.galrano;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtils {
    static String encrypt(String src, String ak, String akIv) throws Exception {

        // Key bytes use the platform default charset, and AES needs 16, 24 or 32 bytes, otherwise
        // cipher.init throws.
        SecretKeySpec keySpec = new SecretKeySpec(ak.getBytes(), "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The IV must also encode to exactly 16 bytes, or init throws.
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(akIv.getBytes()));
        byte[] encrypt = cipher.doFinal(src.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP yields one line with no inserted line breaks, which decrypt expects when it
        // decodes.
        return Base64.encodeToString(encrypt, Base64.NO_WRAP);
    }

    static String decrypt(String encryptData, String ak, String akIv) throws Exception {

        SecretKeySpec keySpec = new SecretKeySpec(ak.getBytes(), "AES");

//        1.获取解密算法的密码器对象
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
//        2.初始化密码器
        cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(akIv.getBytes()));
//        3.真正的开始完成解密
        byte[] bytes = cipher.doFinal(Base64.decode(encryptData, Base64.NO_WRAP));
        // A wrong key or IV, or altered input, usually fails the padding check and doFinal throws
        // before this point.
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
