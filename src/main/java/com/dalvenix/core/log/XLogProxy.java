/*
 * Wraps the xlog library: each message goes to logcat and, except VERBOSE, to an xlog appender.
 * All appender work runs on the shared handler thread, so opening, closing and writing happen in
 * posting order. currentLogName records which name the appender is open for; writeLog reopens it
 * whenever a message targets a different name. The static block installs the xlog implementation,
 * loads the native libraries and turns off xlog console output. flushToDisk and closeLogSync post
 * their work and wait up to the timeout.
 */
package com.dalvenix.core.log;

import android.os.Handler;

import com.dalvenix.core.CoreLog;
import com.tencent.mars.xlog.Log;
import com.tencent.mars.xlog.Xlog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

class XLogProxy {

    /**
     * Null means no appender is open; openLogFile sets it and closeAppender clears it.
     */
    private static volatile String currentLogName;

    /**
     * Assigned by LogProxy's static block; writeLog, flushToDisk and closeLogSync all post to it.
     */
    public static Handler handler;
    public static File logDir = null;
    public static String logSubDir = "/mewe/logs";
    /**
     * Three seconds, expressed in milliseconds for the awaits below.
     */
    private static long timeout = TimeUnit.SECONDS.toMillis(3);
    static {
        Log.setLogImp(new Xlog());
        try {
            System.loadLibrary("c++_shared");
            System.loadLibrary("marsxlog");
        } catch (Exception | UnsatisfiedLinkError e) {
            android.util.Log.e("XLogProxy", "loadLibrary error,", e);
        }
        Xlog xlog = new Xlog();
        xlog.setConsoleLogOpen(0, false);
    }

    static void switchLogFile(String logName) {
        openLogFile(logName);
    }

    static void closeLog() {
        closeAppender();
    }

    static void closeLogSync() {
        final CountDownLatch latch = new CountDownLatch(1);
        handler.post(new Runnable() {
            @Override
            public void run() {
                XLogProxy.closeLog();
                latch.countDown();
            }
        });
        try {
            // Returns when the close has run or the timeout ends, whichever comes first; the await
            // result is not checked, so the close may still be pending.
            latch.await(timeout, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            android.util.Log.e("XLogProxy", "closeLogSync error ", e);
        }
    }

    private static void closeAppender() {
        // Closing only when a file is open makes repeated calls harmless.
        if (currentLogName != null) {
            Log.appenderClose();
            currentLogName = null;
        }
    }

    public static void flushToDisk() {
        final CountDownLatch latch = new CountDownLatch(1);
        handler.post(new Runnable() {
            @Override
            public void run() {
                // With nothing open the flush is skipped, but the latch still counts down so the
                // caller does not wait out the timeout.
                if (currentLogName != null) {
                    Log.appenderFlushSync(true);
                }
                latch.countDown();
            }
        });
        try {
            latch.await(timeout, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            android.util.Log.e("XLogProxy","flushToDisk error ", e);
        }
        android.util.Log.e("XLogProxy","flushToDisk finish");
    }

    public static String getLogFileName() {
        String prefix = "logs";
        String suffex = ".xlog";
        // Produces "logs_" plus the eight-digit local date in year-month-day order and ".xlog";
        // the exception name below differs only in its prefix.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        String date = format.format(new Date());
        return String.format("%s_%s%s", prefix, date, suffex);
    }
    public static String getExceptionFileName() {
        String prefix = "uncaught_exception";
        String suffex = ".xlog";
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        String date = format.format(new Date());
        return String.format("%s_%s%s", prefix, date, suffex);
    }
    private static Date getYesterdayDate() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls across month and year boundaries, so on the first of a month this
        // gives the last day of the previous month.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return calendar.getTime();
    }
    public static String getYesterdayLogFileName() {
        String prefix = "logs";
        String suffex = ".xlog";
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        String date = format.format(getYesterdayDate());
        return String.format("%s_%s%s", prefix, date, suffex);
    }

    public static String getYesterdayExceptionFileName() {
        String prefix = "uncaught_exception";
        String suffex = ".xlog";
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        String date = format.format(getYesterdayDate());
        return String.format("%s_%s%s", prefix, date, suffex);
    }

    private static File getLogDir() {
        if (logDir == null) {
            // Without an explicit directory, the app's own external files directory is used.
            return CoreLog.context.getExternalFilesDir(null);
        } else {
            return logDir;
        }
    }


    public static void writeLog(final int level, final String msg, final String tag, final String fileName) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Consecutive writes with the same name reuse the open appender; alternating
                // names, as between normal logs and crash reports, close and reopen it every time.
                if (!fileName.equals(currentLogName)) {
                    switchLogFile(fileName);
                }
                printLog(level, msg, tag);
            }
        });
    }

    private static void printLog(int level, String msg, String tag) {
        // VERBOSE goes only to logcat; levels not listed here are dropped.
        if (level == android.util.Log.VERBOSE) {
            android.util.Log.v(tag, msg);
        } else if (level == android.util.Log.DEBUG) {
            android.util.Log.d(tag, msg);
            Log.d(tag, msg);
        } else if (level == android.util.Log.INFO) {
            android.util.Log.i(tag, msg);
            Log.i(tag, msg);
        } else if (level == android.util.Log.WARN) {
            android.util.Log.w(tag, msg);
            Log.w(tag, msg);
        } else if (level == android.util.Log.ERROR) {
            android.util.Log.e(tag, msg);
            Log.e(tag, msg);
        }
    }

    private static void openLogFile(String fileName) {
        // Any open appender is closed first, so only one is open at a time.
        closeAppender();
        // logSubDir starts with a slash, so it is joined straight onto the absolute path, for
        // example the base directory followed by "/mewe/logs".
        String cacheDir = getLogDir().getAbsolutePath() + logSubDir;

        File file = new File(cacheDir);
        if (!file.exists()) {
            boolean ret = file.mkdirs();
            if (ret == false) {
                android.util.Log.e("XLogProxy", "make dir failed !!! dir " + cacheDir);
            }
        }
        Xlog xlog = new Xlog();
        xlog.appenderOpen(1, 0, L.logDirName, cacheDir, fileName, 0);
        // Recording the name lets later writes with the same name skip reopening.
        currentLogName = fileName;
    }
}
