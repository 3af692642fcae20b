/*
 * Routes log output from L to a backend and reports the file names that backend uses, choosing
 * with the useXlog flag. The static block starts one low-priority background thread and gives its
 * Handler to XLogProxy, so xlog writes and flushes run on that thread in the order they are
 * posted. It also installs XLogger as the active logger. When useXlog is false, the getters return
 * fixed text-file names. setLogPath and setLogDir update the directory settings of both backends
 * at once.
 */
package com.dalvenix.core.log;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import java.io.File;

public class LogProxy {


    private static Logger logger;
    private static volatile boolean useXlog = true;
    private static Handler handler;
    // init
    static {
        HandlerThread handlerThread = new HandlerThread("LogThread");
        handlerThread.setPriority(Thread.MIN_PRIORITY);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        // XLogProxy posts all its work to this handler, so it has to be set before any write or
        // flush reaches XLogProxy.
        XLogProxy.handler=handler;
        logger = new XLogger();
    }

    public static void flush() {
        if (useXlog) {
            // This call blocks the caller until the background flush finishes or XLogProxy's
            // timeout ends.
            XLogProxy.flushToDisk();
        } else {
            LogToES.flush();
        }
    }

    public static String getLogFileName() {
        if (useXlog) {
            return XLogProxy.getLogFileName();
        } else {
            return "logs.txt";
        }
    }

    public static String getExceptionFileName() {
        if (useXlog) {
            return XLogProxy.getExceptionFileName();
        } else {
            return "uncaught_exception.txt";
        }
    }

    public static String getPreviousLogFileName() {
        if (useXlog) {
            return XLogProxy.getYesterdayLogFileName();
        } else {
            return "logs.txt";
        }
    }

    public static String getPreviousExceptionFileName() {
        if (useXlog) {
            return XLogProxy.getYesterdayExceptionFileName();
        } else {
            return "uncaught_exception.txt";
        }
    }

    /**
     * L passes this value as targetFileName, so ordinary logs go under "logs" and reportCrash,
     * which uses getExceptionPrefix, goes under "uncaught_exception"; XLogProxy reopens its
     * appender whenever the name changes.
     */
    public static String getLogPrefix() {
        if (useXlog) {
            return "logs";
        } else {
            return "logs.txt";
        }
    }

    public static String getExceptionPrefix() {
        if (useXlog) {
            return "uncaught_exception";
        } else {
            return "uncaught_exception.txt";
        }
    }

    static void writeLog(int level, String content, String tag, String targetFileName) {
        // Reads the field once so the null check and the call use the same reference.
        Logger current = logger;
        if (current != null) {
            current.log(level, content, tag, targetFileName);
        }
    }

    public static void setLogPath(String path) {
        XLogProxy.logSubDir = path;
        LogToES.logSubDir = path;
    }

    public static void setLogDir(String dir) {
        File dirF = new File(dir);
        XLogProxy.logDir = dirF;
        LogToES.logDir = dirF;
    }

    interface Logger {
        void log(int level, String content, String tag, String targetFileName);
    }

    /**
     * Writes to logcat and appends a line tagged with its level to logs.txt through LogToES,
     * ignoring targetFileName; for VERBOSE, or any unlisted level, the line stays empty but is
     * still passed to writeToFile.
     */
    static class OldLogger implements Logger {

        @Override
        public void log(int level, String content, String tag, String targetFileName) {
            String logFileType = "";
            switch (level) {
                case Log.VERBOSE:
                    Log.v(tag, content);
                    break;
                case Log.DEBUG:
                    Log.d(tag, content);
                    logFileType = "DEBUG: " + content;
                    break;
                case Log.INFO:
                    Log.i(tag, content);
                    logFileType = "INFO: " + content;
                    break;
                case Log.WARN:
                    Log.w(tag, content);
                    logFileType = "WARN: " + content;
                    break;
                case Log.ERROR:
                    Log.e(tag, content);
                    logFileType = "ERROR: " + content;
                    break;
            }
            LogToES.writeToFile(LogToES.logSubDir, "logs.txt", logFileType);
        }
    }

    /**
     * Forwards to XLogProxy, which does the actual work later on the handler thread.
     */
    static class XLogger implements Logger {

        @Override
        public void log(int level, String content, String tag, String targetFileName) {
            XLogProxy.writeLog(level, content, tag, targetFileName);
        }
    }
}
