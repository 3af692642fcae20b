/*
 * Implements the package's empty ThreadFactory interface and has only a no-argument constructor.
 */
package com.dalvenix.core.thread.pool;

public class HandlerWorkFactory implements ThreadFactory {
    public HandlerWorkFactory() {
    }
}
