/*
 * Builds the map of device and app fields sent with requests. os, osVersion, model and lang are
 * always present. appVersion, deviceId and channel are added only when a Context is available.
 * Each call builds a new HashMap, so a caller may change it freely. fillCommonParams lays the
 * caller's params over these common ones.
 */
package com.pelridor.xchat_framework.http_image.util;

import android.content.Context;
import android.os.Build;

import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.pelridor.xchat_framework.util.util.AppMetaDataUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 每个请求都带的公共参数和请求头（系统、版本、机型、设备号、渠道、语言）
 */
public class CommonParamUtil {

    private static Map<String, String> buildCommon(Context context) {
        Map<String, String> map = new HashMap<>();
        map.put("os", "android");
        map.put("osVersion", Build.VERSION.RELEASE);
        map.put("model", Build.MODEL);
        map.put("lang", Locale.getDefault().getLanguage());
        // With a null context, such as before BasicConfig has an app context, the three
        // context-based keys are left out instead of failing.
        if (context != null) {
            map.put("appVersion", BasicConfig.getLocalVersionName(context));
            map.put("deviceId", DeviceUuidFactory.getDeviceUuid(context));
            map.put("channel", AppMetaDataUtil.getChannel(context));
        }
        return map;
    }

    public static Map<String, String> getDefaultParams() {
        return buildCommon(BasicConfig.INSTANCE.getAppContext());
    }

    public static Map<String, String> getHeaderParams(Context context) {
        return buildCommon(context != null ? context : BasicConfig.INSTANCE.getAppContext());
    }

    public static Map<String, String> fillCommonParams(Map<String, String> params) {
        Map<String, String> result = getHeaderParams(BasicConfig.INSTANCE.getAppContext());
        if (params != null) {
            // putAll runs after the common fields are built, so a caller value replaces a common
            // one with the same key. For example, a params entry lang=en replaces the device
            // language.
            result.putAll(params);
        }
        return result;
    }
}
