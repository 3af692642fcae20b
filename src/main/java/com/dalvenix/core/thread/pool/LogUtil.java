/*
 * Declares an empty Logger interface and a package-visible default instance of it.
 */
package com.dalvenix.core.thread.pool;

public class LogUtil {
    static final Logger DEFAULT_LOGGER = new Logger() {
    };

    public interface Logger {
    }
}
