/*
 * Static app settings: an app id chosen by whether the build is debuggable, a dynamic-domain list
 * key, a mutable last-update time, a three-day cache lifetime and a default ratio, which isFresh
 * uses.
 */
package com.pelridor.xchat_framework.data;

import com.pelridor.xchat_framework.util.config.BasicConfig;

public class BaseConstants {

    public static String getAppId() {
        return BasicConfig.INSTANCE.isDebuggable() ? "1722" : "500002";
    }

    /**
     * 获取动态域名时需要返回列表的key
     */
    public static String domainListKey = "key_dynamic_domain_name_address_list";

    /**
     * 请求后的最近更新时间
     */
    public static long lastUpdateTime = 0;
    /**
     * 缓存的有效期（60 * 60 * 24 * 3 * 1000）
     */
    public static long cacheValidityMillis = 60 * 60 * 24 * 3 * 1000L;

    /**
     * 默认比例值
     */
    public static double defaultRatio = 5.5;

    /**
     * 检查缓存是否在有效期内
     *
     * @param lastUpdateTime 最近更新时间
     * @return 如果新鲜，则为true，否则为false
     */

    public static boolean isFresh(long lastUpdateTime) {
        // Example: the lifetime is 259,200,000 ms, and an age of exactly that still counts as
        // fresh.
        return System.currentTimeMillis() - lastUpdateTime <= cacheValidityMillis;
    }
}
