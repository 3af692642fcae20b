/*
 * Lets a Handler on a given looper act as an Executor: execute and postDelay both queue runnables
 * on that looper's thread.
 */
package com.dalvenix.core.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * 工作线程的 Handler
 */
public class WorkerHandler extends Handler implements Executor {

    public WorkerHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void execute(Runnable command) {
        post(command);
    }

    /**
     * Returns false when the runnable could not be queued, for example after the looper has quit.
     */
    public boolean postDelay(Runnable runnable, long delayMillis) {
        return postDelayed(runnable, delayMillis);
    }
}
