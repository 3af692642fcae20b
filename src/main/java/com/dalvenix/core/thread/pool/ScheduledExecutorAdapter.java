/*
 * Adapts a ScheduledExecutorService to ScheduledExecutor, forwarding execute directly and schedule
 * with the delay taken as milliseconds.
 */
package com.dalvenix.core.thread.pool;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class ScheduledExecutorAdapter implements ScheduledExecutor {
    private ScheduledExecutorService executorService;

    public ScheduledExecutorAdapter(ScheduledExecutorService executorService) {
        // Rejects null at construction, so later calls never meet a missing service.
        if (executorService == null) {
            throw new NullPointerException("ScheduledThreadPoolExecutor may not be null");
        } else {
            this.executorService = executorService;
        }
    }

    @Override
    public void schedule(Runnable r, long delayMillis) {
        // The returned future is not kept, so callers cannot cancel or wait on the task through
        // this adapter.
        this.executorService.schedule(r, delayMillis, TimeUnit.MILLISECONDS);
    }

    @Override
    public void execute(@NotNull Runnable command) {
        this.executorService.execute(command);
    }
}
