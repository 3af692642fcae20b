package com.pelridor.xchat_framework.util.util;

import java.util.UUID;

public class UUIDUtil {
    public static String generateUuid() {
        String uuid = UUID.randomUUID().toString();
        uuid = uuid.replaceAll("-", "");
        return uuid;
    }
}
