/*
 * Builds ScheduledExecutor instances. Each is backed by a ScheduledThreadPoolExecutor with a fixed
 * core size, and its threads are named by DefaultThreadFactory. The pool's afterExecute hook logs
 * any Throwable it is handed. The pool is returned behind ScheduledExecutorAdapter, so callers see
 * only execute and schedule.
 */
package com.dalvenix.core.thread.pool;

import com.dalvenix.core.log.L;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

public class Pools {
    public static ScheduledExecutor newScheduledExecutor(String name, int size) {
        return new ScheduledExecutorAdapter(new ScheduledThreadPoolExecutor(size, new Pools.DefaultThreadFactory(name)) {
            @Override
            protected void afterExecute(Runnable r, Throwable t) {
                super.afterExecute(r, t);
                if (t != null) {
                    L.errorException("Executor", t);
                }
            }
        });
    }

    private static class DefaultThreadFactory implements java.util.concurrent.ThreadFactory {
        /**
         * Shared by all factories, so each new pool gets its own number even when the names
         * repeat.
         */
        private static final AtomicInteger poolNumber = new AtomicInteger(1);
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final String namePrefix;

        DefaultThreadFactory(String name) {
            // Example: the first pool named self-executor gets the prefix self-executor1-thread-,
            // and its threads end in 1, 2, 3 and so on.
            this.namePrefix = name + poolNumber.getAndIncrement() + "-thread-";
        }

        @Override
        public Thread newThread(Runnable r) {
            // Stack size 0 leaves the stack size to the VM default.
            Thread t = new Thread((ThreadGroup) null, r, this.namePrefix + this.threadNumber.getAndIncrement(), 0L);
            return t;
        }
    }
}
