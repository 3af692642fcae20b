/*
 * Contract for posting a runnable to a worker thread, with a delay in milliseconds.
 */
package com.dalvenix.core.thread.pool;

public interface WorkThread {
    void post(Runnable runnable, long delayMillis);
}
