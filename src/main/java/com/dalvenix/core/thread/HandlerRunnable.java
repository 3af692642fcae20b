/*
 * Prepares a Looper on the running thread, wakes threads waiting on this object, calls the
 * onLooperReady hook, then blocks in Looper.loop.
 */
package com.dalvenix.core.thread;

import android.os.Looper;

public class HandlerRunnable implements Runnable {
    public HandlerRunnable() {
    }

    @Override
    public void run() {
        android.os.Process.myTid();
        Looper.prepare();
        synchronized(this) {
            Looper.myLooper();
            this.notifyAll();
        }

        this.onLooperReady();
        Looper.loop();
    }

    protected void onLooperReady() {
    }
}
