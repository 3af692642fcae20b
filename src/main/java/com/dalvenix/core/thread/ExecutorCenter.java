/*
 * Runs WorkRunnable tasks on one shared scheduled pool, either at once or after a delay. The
 * single instance is created lazily by getInstance, and its constructor fills the static executor,
 * so execute and executeDelayed depend on getInstance having run first. Each task is wrapped
 * before it is submitted. The wrapper times the run, reports slow runs unless the task is marked
 * keep, and passes any thrown Exception to CoreUtils.crashIfDebug.
 */
package com.dalvenix.core.thread;

import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.dalvenix.core.thread.pool.Pools;
import com.dalvenix.core.thread.pool.ScheduledExecutor;

public class ExecutorCenter {
    /**
     * Static, but assigned in the private constructor, so it stays null until getInstance has
     * built the instance.
     */
    private static ScheduledExecutor executor;
    private static ExecutorCenter instance;

    private ExecutorCenter() {
        // Pool size is the processor count plus one; on a 4-core device this gives 5 threads.
        executor = Pools.newScheduledExecutor("self-executor", ParamBuild.processorCount + 1);
    }

    /**
     * Logs and returns true for null, so callers drop the task instead of submitting it.
     */
    private boolean isNullRunnable(Runnable runnable) {
        if (runnable == null) {
            L.debug("ExecutorCenter", "runnable null!!!!");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Double-checked: the outer test skips locking once the instance exists, and the inner test
     * stops two threads that both saw null from each building one.
     */
    public static ExecutorCenter getInstance() {
        if (instance == null) {
            synchronized (ExecutorCenter.class) {
                if (instance == null) {
                    instance = new ExecutorCenter();
                }
            }
        }

        return instance;
    }

    // Wraps the task to report slow runs and swallow its exceptions
    private Runnable wrapTask(final WorkRunnable task) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    long startCostTimeMill = System.currentTimeMillis();
                    task.run();
                    long costTimeMill = System.currentTimeMillis() - startCostTimeMill;
                    // Tasks whose isKeep returns true skip the timing check, so long-lived work is
                    // never reported as slow.
                    if (!task.isKeep()) {
                        // Example: a 12000 ms run exceeds 10000 and goes to crashIfDebug; a 3000
                        // ms run only exceeds 2000 and is logged as an error; 2000 ms or less is
                        // silent.
                        if (costTimeMill > 10000L) {
                            CoreUtils.crashIfDebug("[ExecutorCenter] 耗时：run = %s, useTime = %d", new Object[]{task.getTag(), costTimeMill});
                        } else if (costTimeMill > 2000L) {
                            L.errorFormat("ExecutorCenter", "耗时：run = %s, useTime = %d", new Object[]{task.getTag(), costTimeMill});
                        }
                    }
                } catch (Exception e) {
                    // Only Exception is caught; an Error thrown by the task still reaches the pool
                    // thread.
                    CoreUtils.crashIfDebug(e, "Executor(%s) Exception", new Object[]{task.getTag()});
                }

            }
        };
    }

    public void execute(WorkRunnable r) {
        if (this.isNullRunnable(r)) {
            return;
        }

        executor.execute(this.wrapTask(r));
    }

    public void executeDelayed(WorkRunnable r, long delayMillis) {
        if (this.isNullRunnable(r)) {
            return;
        }

        // The measured cost covers only the run itself, not the delay spent waiting in the
        // scheduler.
        executor.schedule(this.wrapTask(r), delayMillis);
    }
}
