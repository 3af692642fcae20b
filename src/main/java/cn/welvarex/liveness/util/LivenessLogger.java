/*
 * Sends debug messages to Logcat under a fixed or caller-given tag, gated by a public static flag
 * that any caller can flip to silence all output.
 */
package cn.welvarex.liveness.util;

import android.util.Log;

/**
 * @subject 日志开关
 *
 */
public class LivenessLogger {
    public static boolean enabled = true;
    public static void log(String msg) {
        logTagged("LFLivenessDetector", msg);
    }

    public static void logTagged(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
