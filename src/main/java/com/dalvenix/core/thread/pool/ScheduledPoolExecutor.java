/*
 * Dispatches tasks over an array of WorkThreads. It prefers the lowest-indexed slot not marked
 * busy and otherwise rotates through the slots. Each posted task is wrapped in RunnableDelegate,
 * which sets that slot's busy flag for the length of the run. Both the slot choice and the flag
 * updates lock on the executor, so they share one view of busy.
 */
package com.dalvenix.core.thread.pool;

import org.jetbrains.annotations.NotNull;

class ScheduledPoolExecutor implements ScheduledExecutor {
    /**
     * threads and busy are indexed together: each index below threadCount names one thread and its
     * flag.
     */
    private WorkThread[] threads;
    private boolean[] busy;
    private int threadCount;
    private int nextIndex;

    ScheduledPoolExecutor() {
    }

    private int nextThreadIndex() {
        for (int i = 0; i < this.threadCount; ++i) {
            if (!this.busy[i]) {
                return i;
            }
        }

        // When every slot is busy, the slots rotate. Example: with threadCount 3 and nextIndex 4,
        // nextIndex becomes 5 and slot 2 is chosen.
        return ++this.nextIndex % this.threadCount;
    }

    @Override
    public void schedule(Runnable r, long delayMillis) {
        this.dispatch(r, delayMillis);
    }

    public void dispatch(Runnable r, long delayMillis) {
        // Holding the lock keeps the busy scan and the nextIndex update consistent across
        // concurrent callers.
        synchronized (this) {
            int index = this.nextThreadIndex();
            ScheduledPoolExecutor.RunnableDelegate delegate = new ScheduledPoolExecutor.RunnableDelegate(r, index);
            this.threads[index].post(delegate, delayMillis);
        }
    }

    @Override
    public void execute(@NotNull Runnable command) {
        this.dispatch(command, 0L);
    }

    // Marks its worker slot busy while the wrapped task runs
    class RunnableDelegate implements Runnable {
        private Runnable task;
        private int index;

        public RunnableDelegate(Runnable r, int index) {
            this.task = r;
            this.index = index;
        }

        @Override
        public void run() {
            // busy is set only while a task actually runs, so a task still waiting out its delay
            // leaves its slot looking free.
            synchronized (ScheduledPoolExecutor.this) {
                ScheduledPoolExecutor.this.busy[this.index] = true;
            }

            try {
                this.task.run();
            } finally {
                synchronized (ScheduledPoolExecutor.this) {
                    ScheduledPoolExecutor.this.busy[this.index] = false;
                }
            }
        }
    }
}
