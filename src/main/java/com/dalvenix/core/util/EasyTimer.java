/*
 * Repeats a callback on a Handler. start posts an immediate message. Each handled message runs the
 * callback and, while running is still true, posts the next message interval milliseconds later.
 */
package com.dalvenix.core.util;

import android.os.Handler;
import android.os.Message;

public class EasyTimer {
    /**
     * The no-argument Handler binds to the constructing thread's looper, so EasyTimer must be
     * built on a looper thread, and the callback runs on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (EasyTimer.this.callback != null) {
                EasyTimer.this.callback.run();
            }

            if (EasyTimer.this.running) {
                // Example: with interval 500 the callback runs at start and then about every 500
                // ms, with each delay counted from the end of the previous callback.
                this.sendEmptyMessageDelayed(0, (long) EasyTimer.this.interval);
            }

        }
    };
    private boolean running = false;
    private int interval;
    private Runnable callback;

    public EasyTimer() {
    }

    public boolean isRunning() {
        return this.running;
    }

    public void setInterval(int interval) {
        // Read on each tick, so a change takes effect from the next reschedule.
        this.interval = interval;
    }

    public void setCallback(Runnable callback) {
        this.callback = callback;
    }

    public void start() {
        this.running = true;
        this.handler.sendEmptyMessageDelayed(0, 0L);
    }

    public void stop() {
        this.running = false;
        // Clearing running alone would still let one queued message fire, and removing the
        // messages stops it at once.
        this.handler.removeMessages(0);
    }
}
