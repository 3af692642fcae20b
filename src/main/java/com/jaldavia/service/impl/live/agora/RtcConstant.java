/*
 * Reads the RTC engine's SDK version once at class load, falling back to "undefined" if the call
 * throws anything, and logs it.
 */
package com.jaldavia.service.impl.live.agora;

import com.dalvenix.core.log.L;

import io.agora.rtc.RtcEngine;

public class RtcConstant {
    public static final String SDK_VERSION;

    static {
        String version;
        try {
            version = RtcEngine.getSdkVersion();
        } catch (Throwable t) {
            version = "undefined";
        }
        SDK_VERSION = version;
        L.infoFormat("LiveService", "rtc engine %s", SDK_VERSION);
    }
}
