/*
 * Gives the manifest channel by delegating to AppMetaDataUtil, so both always return the same
 * value.
 */
package com.pelridor.xchat_framework.util.util;

import android.content.Context;

/**
 * 渠道号（manifest meta-data）
 */
public class ChannelUtil {

    public static String getChannel(Context context) {
        return AppMetaDataUtil.getChannel(context);
    }
}
