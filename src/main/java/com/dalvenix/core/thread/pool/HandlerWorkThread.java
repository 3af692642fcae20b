/*
 * A HandlerThread that posts runnables to its own looper, either immediately or after a delay.
 */
package com.dalvenix.core.thread.pool;

import android.os.Handler;
import android.os.HandlerThread;

class HandlerWorkThread extends HandlerThread implements WorkThread {
    private Handler handler;

    protected HandlerWorkThread() {
        super(HandlerWorkThread.class.getSimpleName());
    }

    @Override
    public void post(Runnable r, long delayMillis) {
        // The handler is assigned only in start, so post must not be called before start.
        if (0L == delayMillis) {
            this.handler.post(r);
        } else {
            this.handler.postDelayed(r, delayMillis);
        }

    }

    @Override
    public synchronized void start() {
        super.start();
        // getLooper blocks until the new thread has prepared its looper, so the handler is bound
        // to this thread.
        this.handler = new Handler(this.getLooper());
    }
}
