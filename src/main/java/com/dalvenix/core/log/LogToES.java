/*
 * Appends one line of text to a file under logDir plus a sub-path through LogFileWriter, and flush
 * asks LogFileWriter to flush all its writers. Nothing is written while logDir is unset.
 */
package com.dalvenix.core.log;

import java.io.File;
import java.io.IOException;

/**
 * 不用 xlog 时的日志文件写入：按行缓冲后追加到 logDir + logSubDir 下的文件
 */
class LogToES {

    /**
     * Stays null until assigned elsewhere; while null, writeToFile returns without writing.
     */
    public static File logDir = null;
    public static String logSubDir = "/mewe/logs";

    public static void writeToFile(String subDir, String fileName, String content) {
        if (logDir == null || content == null || content.isEmpty()) {
            return;
        }
        // subDir is joined as plain text, so it needs a leading separator, as logSubDir
        // "/mewe/logs" has.
        File dir = new File(logDir.getAbsolutePath() + subDir);
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        try {
            // A newline is added so each call becomes one line in the file.
            new LogFileWriter(new File(dir, fileName).getAbsolutePath()).append(new StringBuffer(content).append('\n'));
        } catch (IOException e) {
            // IO failures only go to logcat and are never thrown to the caller.
            android.util.Log.e("LogToES", "writeToFile error", e);
        }
    }

    public static void flush() {
        try {
            LogFileWriter.flushAll();
        } catch (IOException e) {
            android.util.Log.e("LogToES", "flush error", e);
        }
    }
}
