/*
 * Abstract Runnable base with no members of its own; subclasses supply run.
 */
package com.dalvenix.core.thread;

public abstract class PriorityRunnable implements Runnable {
    public PriorityRunnable() {
    }
}
