package com.nortazo;

import android.os.Looper;

final class Cockroach$1 implements Runnable {
    Cockroach$1() {
    }

    public void run() {
        while(true) {
            while(true) {
                try {
                    Looper.loop();
                } catch (Throwable throwable) {
                    if (throwable instanceof QuitCockroachException) {
                        return;
                    }

                    if (Cockroach.handler != null) {
                        Cockroach.handler.onException(Looper.getMainLooper().getThread(), throwable);
                    }
                }
            }
        }
    }
}
