/*
 * Static holders filled by init: both context fields point at the application context, and
 * appVersion takes the package's versionName.
 */
package com.jaldavia.core;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * 基础模块共用的进程级对象：应用 Context 与版本号。由应用启动时调用 {@link #init(Context)}。
 */
public class BellsCore {

    public static Context context;
    public static Context appContext;
    public static String appVersion = "";

    public static void init(Context ctx) {
        // Falls back to the given context when it has no application context.
        appContext = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        context = appContext;
        try {
            PackageInfo info = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            // A null versionName keeps the earlier value, which starts as "".
            if (info.versionName != null) {
                appVersion = info.versionName;
            }
        } catch (Exception e) {
            // Any failure of the package lookup leaves the version as "".
            appVersion = "";
        }
    }
}
