// Stand-in for the Chuanglan CLLC liveness SDK SdkConfig (not served): the app id the SDK was initialised with.
package com.chuanglan.cllc.util;

public final class SdkConfig {
    private static volatile String appId;

    private SdkConfig() {
    }

    public static String getAppId() {
        return appId;
    }

    public static void setAppId(String id) {
        appId = id;
    }
}
