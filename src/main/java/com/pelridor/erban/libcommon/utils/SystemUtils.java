/*
 * Returns the device brand, model and Android release string directly from the android.os.Build
 * fields.
 */
package com.pelridor.erban.libcommon.utils;

import android.os.Build;

/**
 * 设备信息
 */
public class SystemUtils {

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
