// Stand-in for Mars xlog (not served): only the members this app calls; writes through android.util.Log.
package com.tencent.mars.xlog;

public class Log {

    /**
     * The library's LogImp has one method per level with file, function, line and thread
     * arguments; this stub sends every level through log.
     */
    public interface LogImp {
        void log(int priority, String tag, String msg);

        void appenderClose();

        void appenderFlush(boolean isSync);
    }

    private static LogImp logImp;

    public static void setLogImp(LogImp imp) {
        logImp = imp;
    }

    public static void appenderClose() {
        if (logImp != null) {
            logImp.appenderClose();
        }
    }

    public static void appenderFlushSync(boolean isSync) {
        if (logImp != null) {
            logImp.appenderFlush(isSync);
        }
    }

    public static void d(String tag, String msg) {
        log(android.util.Log.DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        log(android.util.Log.INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        log(android.util.Log.WARN, tag, msg);
    }

    public static void e(String tag, String msg) {
        log(android.util.Log.ERROR, tag, msg);
    }

    private static void log(int priority, String tag, String msg) {
        if (logImp != null) {
            logImp.log(priority, tag, msg);
        } else {
            android.util.Log.println(priority, tag, msg);
        }
    }
}
