/*
 * An Executor that can also run a task after a delay given in milliseconds.
 */
package com.dalvenix.core.thread.pool;

import java.util.concurrent.Executor;

public interface ScheduledExecutor extends Executor {
    void schedule(Runnable runnable, long delayMillis);
}
