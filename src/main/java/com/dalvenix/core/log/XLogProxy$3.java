package com.dalvenix.core.log;

import java.util.concurrent.CountDownLatch;

final class XLogProxy$3 implements Runnable {
    CountDownLatch latch;
    @Override
    public void run() {
        XLogProxy.closeLog();
        latch.countDown();
    }
}
