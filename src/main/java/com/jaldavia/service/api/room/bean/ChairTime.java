/*
 * Pairs an Android CountDownTimer with a running flag. Nothing here links the flag to the timer,
 * so callers must update both themselves.
 */
package com.jaldavia.service.api.room.bean;

import android.os.CountDownTimer;

/**
 * describe :计时器
 */
public class ChairTime {
    private boolean running;
    /**
     * Package access: code in this package can also replace the timer directly, without going
     * through setTimer.
     */
    CountDownTimer timer;

    public CountDownTimer getTimer() {
        return timer;
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public void setTimer(CountDownTimer timer) {
        this.timer = timer;
    }
}
