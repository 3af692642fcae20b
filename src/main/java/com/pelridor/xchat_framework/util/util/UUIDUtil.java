/*
 * Generates a random UUID as 32 hex characters, with the hyphens removed.
 */
package com.pelridor.xchat_framework.util.util;

import java.util.UUID;

public class UUIDUtil {
    public static String generateUuid() {
        return UUID.randomUUID().toString().replaceAll("-", "");
    }
}
