package com.dalvenix.core.log;

import android.os.Environment;
import android.util.Log;

import com.dalvenix.core.util.Tags;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Static logging facade. Every public method checks isLoggable before formatting or walking the
 * stack, so disabled levels cost nothing more. Output goes through LogProxy.writeLog with L.tag as
 * the Android tag.
 */
public class L {

    public static String tag = "ark";
    public static String rootDir = "/";
    public static String subDir = "/";
    public static String logDirName = "/log";
    /**
     * Read once when the class loads, so later mount or unmount events are not seen. reportCrash
     * returns early while this is false.
     */
    public static boolean sdCardMounted = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED);

    /**
     * indicates whether the log is enable or disable
     */
    public static boolean enabled = true;

    /**
     * The minimum log level
     */
    private static int minLevel = Log.INFO;

    /**
     * Log the message as debug level
     *
     * @param tags The message belongs to
     * @param msg  The message to log
     */
    public static void debug(Object tags, String msg) {
        if (!isLoggable(Log.DEBUG)) {
            return;
        }
        printLog(Log.DEBUG, tags, msg, null, true);
    }

    /**
     * Log the message as debug level, with the method as format
     *
     * @param tags   The message belongs to
     * @param format The format of the message to be logged
     * @param args   The arguments provided to the format to generate message
     */
    public static void debugFormat(Object tags, String format, Object... args) {
        if (!isLoggable(Log.DEBUG)) {
            return;
        }
        // String.format throws IllegalFormatException when format and args do not match. This only
        // happens when the level is loggable, so a bad format can stay hidden at higher minimum
        // levels.
        printLog(Log.DEBUG, tags, String.format(format, args), null, true);
    }

    /**
     * Log the message as debug level, but make watching easier by omit the
     * tags.
     *
     * @param msg The message to be logged
     */
    public static void debugMessage(String msg) {
        if (!isLoggable(Log.DEBUG)) {
            return;
        }
        printLog(Log.DEBUG, null, msg, null, true);
    }

    /**
     * Null gives "Global" and a String is used as is. A Class gives its simple name; any other
     * object gives the simple name of its class, so passing "this" names the caller's class.
     * Anonymous classes have an empty simple name.
     */
    private static String getTagName(Object tags) {
        if (tags == null) {
            return "Global";
        }
        if (tags instanceof String) {
            return (String) tags;
        }
        if (tags instanceof Tags) {
            return tags.toString();
        }
        if (tags instanceof Class<?>) {
            return ((Class<?>) tags).getSimpleName();
        }
        return tags.getClass().getSimpleName();
    }

    /**
     * Log the message as error level
     *
     * @param tags The message belongs to
     * @param msg  The message to log
     */
    public static void error(Object tags, String msg) {
        if (!isLoggable(Log.ERROR)) {
            return;
        }
        printLog(Log.ERROR, tags, msg, null, true);
    }

    /**
     * Log the message as error level
     *
     * @param tags The message belongs to
     * @param msg  The message to log
     */
    public static void errorWithThrowable(Object tags, String msg, Throwable throwable) {
        if (!isLoggable(Log.ERROR)) {
            return;
        }
        printLog(Log.ERROR, tags, msg, throwable, true);
    }

    /**
     * Log the message as error level, with format
     *
     * @param tags   The message belongs to
     * @param format The format of the message to be logged
     * @param args   The arguments provided to the format to generate message
     */
    public static void errorFormat(Object tags, String format, Object... args) {
        if (!isLoggable(Log.ERROR)) {
            return;
        }
        printLog(Log.ERROR, tags, String.format(format, args), null, true);
    }

    public static void errorException(Object tags, Throwable throwable) {
        if (!isLoggable(Log.ERROR)) {
            return;
        }
        printLog(Log.ERROR, tags, "Exception occurs at", throwable, true);
    }

    /**
     * Log the message as error level, but make it easy for watching by omitting
     * the tags
     *
     * @param msg The message to log
     */
    public static void errorMessage(String msg) {
        if (!isLoggable(Log.ERROR)) {
            return;
        }
        printLog(Log.ERROR, null, msg, null, true);
    }

    /**
     * Return the log path.
     *
     * @return The log path
     */
    public static String getLogPath() {
        // Joined with no separator, so the defaults "/" and "/" give "//".
        return L.rootDir + L.subDir;
    }

    /**
     * Log the message as info level
     *
     * @param tags The message belongs to
     * @param msg  the message to log
     */
    public static void info(Object tags, String msg) {
        if (!isLoggable(Log.INFO)) {
            return;
        }
        printLog(Log.INFO, tags, msg, null, true);
    }

    /**
     * Log the message as info level
     *
     * @param tags The message belongs to
     * @param msg  the message to log
     */
    public static void infoWithThrowable(Object tags, String msg, Throwable throwable) {
        if (!isLoggable(Log.INFO)) {
            return;
        }
        printLog(Log.INFO, tags, msg, throwable, true);
    }

    /**
     * Log the message as info, with format
     *
     * @param tags   The message belongs to
     * @param format The format of the message to be logged
     * @param args   The arguments provided to the format to generate message
     */
    public static void infoFormat(Object tags, String format, Object... args) {
        if (!isLoggable(Log.INFO)) {
            return;
        }
        printLog(Log.INFO, tags, String.format(format, args), null, true);
    }

    /**
     * Log the message as info level, but make it easy for watching by omitting
     * the tags
     *
     * @param msg The message to log
     */
    public static void infoMessage(String msg) {
        if (!isLoggable(Log.INFO)) {
            return;
        }
        printLog(Log.INFO, null, msg, null, true);
    }

    /**
     * Indicates whether logging is enable or not.
     *
     * @return {@code true} if logging is enable {@code false} otherwise
     */
    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Indicates whether the log with specified level is loggable
     *
     * @param level The level of a certain log{@link Log}
     * @return {@code true} if the log is loggable, {@code false} otherwise
     */
    public static boolean isLoggable(int level) {
        // Android levels rise VERBOSE 2, DEBUG 3, INFO 4, WARN 5, ERROR 6. With the default
        // minLevel of INFO, debug and verbose calls are dropped. Setting Log.ASSERT (7) drops
        // everything.
        return minLevel <= level && isEnabled();
    }

    private static void printLog(int level, Object tags, String msg, Throwable tb, boolean date) {
        String file = "";
        int lineNum = 0;
        // Despite its name, the date flag controls the caller lookup and the pid, thread and tag
        // suffix. Every caller passes true.
        if (date) {
            // Index 4 holds only while each public method calls printLog directly. Adding a
            // wrapper or helper in between shifts the frame and reports the wrong file and line.
            StackTraceElement[] stack = Thread.currentThread().getStackTrace();
            StackTraceElement element = null;
            // frame of the code that called the public logging method
            if (stack != null && stack.length > 4) {
                element = stack[4];
            }
            if (element != null) {
                file = element.getFileName();
                lineNum = element.getLineNumber();
            }

        }
        // This holds the full log line; it is sent as the content, while L.tag is used as the
        // logcat tag.
        String tag = buildLogLine(tags, file, lineNum, msg, tb, date);
        sendToProxy(level, tag);
    }

    private static void sendToProxy(int level, String tag) {

        LogProxy.writeLog(level, tag, L.tag, LogProxy.getLogPrefix());
    }

    private static String buildLogLine(Object tags, String file, int lineNum, String msg,
                                       Throwable throwable, boolean date) {
        StringBuilder builder = new StringBuilder();

        // Example line: "msg(P:1234)(T:1)(C:Global)at (Foo.java:42)", then a newline and the stack
        // trace when a throwable is given. A null file name appears as "null".
        builder.append(msg);
        if (date) {
            builder.append("(P:").append(android.os.Process.myPid()).append(")");
            builder.append("(T:").append(Thread.currentThread().getId()).append(")");
            builder.append("(C:").append(getTagName(tags)).append(")");
            builder.append("at (").append(file).append(":").append(lineNum).append(")");
        }

        if (throwable != null) {
            builder.append('\n');
            builder.append(Log.getStackTraceString(throwable));
        }
        return builder.toString();
    }

    /**
     * Enable or disable logging.
     *
     * @param enable {@code true} to enable the logging otherwise {@code false}
     */
    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    /**
     * Set the minimum level for logging. The log message whose level is less
     * than the minimum level will not be printed.
     */
    public static void setLevel(int level) {
        // Not validated; any int is accepted and compared in isLoggable.
        minLevel = level;
    }

    /**
     * 捕获异常然后输出到日志
     */
    public static void reportCrash(Throwable throwable) {
        // Ignores enabled and minLevel. It writes to the exception prefix file and flushes at once
        // rather than leaving the trace in the buffer. Errors while writing are printed and never
        // rethrown.
        if (!L.sdCardMounted) {
            return;
        }
        if (throwable == null)
            return;

        final StringWriter w = new StringWriter();
        // Starts the trace on its own line.
        w.write("\n");
        final PrintWriter pw = new PrintWriter(w);
        throwable.printStackTrace(pw);
        try {
            LogProxy.writeLog(Log.ERROR, w.toString(), L.tag, LogProxy.getExceptionPrefix());
            LogProxy.flush();
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Log the message as verbose level
     *
     * @param tags The message belongs to
     * @param msg  The message to log
     */

    public static void verbose(Object tags, String msg) {
        if (!isLoggable(Log.VERBOSE)) {
            return;
        }
        printLog(Log.VERBOSE, tags, msg, null, true);
    }

    /**
     * Log the message as warning level
     *
     * @param tags The message belongs to
     * @param msg  The message to log
     */

    public static void warn(Object tags, String msg) {
        if (!isLoggable(Log.WARN)) {
            return;
        }
        printLog(Log.WARN, tags, msg, null, true);
    }

    /**
     * Log the message as warn level
     *
     * @param tags The message belongs to
     * @param msg  The message to log
     */
    public static void warnWithThrowable(Object tags, String msg, Throwable throwable) {
        if (!isLoggable(Log.WARN)) {
            return;
        }
        printLog(Log.WARN, tags, msg, throwable, true);
    }

    /**
     * Log the message as warn, with format
     *
     * @param tags   The message belongs to
     * @param format The format of the message to be logged
     * @param args   The arguments provided to the format to generate message
     */
    public static void warnFormat(Object tags, String format, Object... args) {
        if (!isLoggable(Log.WARN)) {
            return;
        }
        printLog(Log.WARN, tags, String.format(format, args), null, true);
    }

    /**
     * printf-style forms: (tags, format, args...)
     */
    public static void debug(Object tags, String format, Object... args) {
        if (!isLoggable(Log.DEBUG)) {
            return;
        }
        printLog(Log.DEBUG, tags, String.format(format, args), null, true);
    }

    public static void info(Object tags, String format, Object... args) {
        if (!isLoggable(Log.INFO)) {
            return;
        }
        printLog(Log.INFO, tags, String.format(format, args), null, true);
    }

    public static void warn(Object tags, String format, Object... args) {
        if (!isLoggable(Log.WARN)) {
            return;
        }
        printLog(Log.WARN, tags, String.format(format, args), null, true);
    }

    /**
     * A call whose third argument is a Throwable binds to error(Object, String, Throwable), not
     * this varargs form, because non-varargs overloads are chosen first. The same applies to warn.
     */
    public static void error(Object tags, String format, Object... args) {
        if (!isLoggable(Log.ERROR)) {
            return;
        }
        printLog(Log.ERROR, tags, String.format(format, args), null, true);
    }

    /**
     * Throwable forms: (tags, msg, throwable)
     */
    public static void warn(Object tags, String msg, Throwable throwable) {
        if (!isLoggable(Log.WARN)) {
            return;
        }
        printLog(Log.WARN, tags, msg, throwable, true);
    }

    public static void error(Object tags, String msg, Throwable throwable) {
        if (!isLoggable(Log.ERROR)) {
            return;
        }
        printLog(Log.ERROR, tags, msg, throwable, true);
    }
}
