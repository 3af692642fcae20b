/*
 * Task type for ExecutorCenter, with a non-null tag for reports and isKeep defaulting to false.
 */
package com.dalvenix.core.thread;

import androidx.annotation.NonNull;

public abstract class WorkRunnable implements Runnable {
    @NonNull
    public abstract String getTag();

    public boolean isKeep() {
        return false;
    }
}
