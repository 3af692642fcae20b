/*
 * Hands each command to a cached thread pool, which reuses idle threads and creates new ones when
 * none are free.
 */
package com.dalvenix.core.util;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.jetbrains.annotations.NotNull;

public class HandlerPoolExecutor implements Executor {
    private ExecutorService pool = Executors.newCachedThreadPool();

    public HandlerPoolExecutor() {
    }

    @Override
    public void execute(@NotNull Runnable command) {
        this.pool.execute(command);
    }
}
