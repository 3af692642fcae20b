package com.nortazo;

final class Cockroach$2 implements Thread.UncaughtExceptionHandler {
    Cockroach$2() {
    }

    public void uncaughtException(Thread thread, Throwable throwable) {
        if (Cockroach.handler != null) {
            Cockroach.handler.onException(thread, throwable);
        }

    }
}
