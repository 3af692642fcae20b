/*
 * Runs submitted commands one at a time, in order, on a single HandlerThread. If that thread dies
 * from an uncaught exception, a new thread with the same name is started and the handler is
 * switched to it. Commands submitted after that go to the replacement thread.
 */
package com.dalvenix.core.util;

import android.os.Handler;
import android.os.HandlerThread;

import com.dalvenix.core.CoreUtils;

import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;

public class HandlerExecutor implements Executor {
    private Handler handler;

    public HandlerExecutor() {
        startWorker("HandlerExecutor");
    }

    // Restarts the worker thread when it dies from an uncaught exception
    private void startWorker(final String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        // getLooper waits until the new thread has prepared its looper, so the handler is ready
        // before the constructor returns.
        this.handler = new Handler(thread.getLooper());
        thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                // The worker is restarted first, so execute has a live handler again before the
                // error is reported.
                HandlerExecutor.this.startWorker(name);
                CoreUtils.crashIfDebug(e, "[%s]worker throw exception!", new Object[]{name});
            }
        });
    }

    @Override
    public void execute(@NotNull Runnable command) {
        this.handler.post(command);
    }
}
