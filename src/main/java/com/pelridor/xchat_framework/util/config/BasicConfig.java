/*
 * Single enum instance holding app-wide settings: the app Context, debuggable and test-mode flags,
 * and an OAID string. Each is set and read through plain accessors with no synchronization. Until
 * setAppContext runs, getAppContext returns null to callers such as CommonParamUtil, BellToast and
 * ImageManager.
 */
package com.pelridor.xchat_framework.util.config;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用级基础配置：应用上下文、是否调试包、测试模式、OAID。启动时由 Application 设置
 */
public enum BasicConfig {
    INSTANCE;

    private Context appContext;
    private boolean debuggable;
    private boolean testMode;
    private String oaid;

    public Context getAppContext() {
        return appContext;
    }

    public void setAppContext(Context context) {
        // Stores the application context when there is one, so a passed Activity isn't kept alive.
        // Falls back to the given context if getApplicationContext returns null.
        this.appContext = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    public void setDebuggable(boolean debuggable) {
        this.debuggable = debuggable;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    /**
     * Returns the package's versionName, or an empty string when the package can't be found;
     * context must not be null.
     */
    public static String getLocalVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
