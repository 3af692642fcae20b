/*
 * Has no members beyond a public no-argument constructor.
 */
package com.dalvenix.core.util;

public class EncryptCipher {
    public EncryptCipher() {
    }
}
