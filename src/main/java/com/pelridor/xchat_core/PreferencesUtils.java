/*
 * Writes one boolean flag to shared preferences through SpUtils, using the application context
 * held by BasicConfig, under the key held in KEY_FRIST_QQ.
 */
package com.pelridor.xchat_core;

import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.pelridor.xchat_framework.util.util.SpUtils;

/**
 * 本地偏好设置
 */
public class PreferencesUtils {

    private static final String KEY_FRIST_QQ = "frist_qq";

    /**
     * Overwrites any earlier value, so only the latest flag is kept.
     */
    public static void setFristQQ(boolean fristQQ) {
        SpUtils.put(BasicConfig.INSTANCE.getAppContext(), KEY_FRIST_QQ, fristQQ);
    }
}
