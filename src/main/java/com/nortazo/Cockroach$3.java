package com.nortazo;

final class Cockroach$3 implements Runnable {
    Cockroach$3() {
    }

    public void run() {
        throw new QuitCockroachException("Quit Cockroach.....");
    }
}
