// Stand-in for Mars xlog (not served): only the members this app calls; writes through android.util.Log.
package com.tencent.mars.xlog;

/** Log backend: no native appender; every line goes to android.util.Log. */
public class Xlog implements Log.LogImp {

    /** The console switch of the native library; lines always reach android.util.Log here. */
    public void setConsoleLogOpen(long logInstancePtr, boolean isOpen) {
    }

    /** No log files are written: the lines go to android.util.Log. */
    public void appenderOpen(int level, int mode, String cacheDir, String logDir, String nameprefix, int cacheDays) {
    }

    @Override
    public void log(int priority, String tag, String msg) {
        android.util.Log.println(priority, tag, msg);
    }

    @Override
    public void appenderClose() {
    }

    @Override
    public void appenderFlush(boolean isSync) {
    }
}
