/*
 * Six lifecycle hooks, with init taking a Context, that LivenessFragment forwards its callbacks
 * to.
 */
package com.chuanglan.cllc.listener;

import android.content.Context;

public interface LivenessLifecycle {
    void init(Context context);
    void start();
    void resume();
    void pause();
    void stop();
    void destroy();
}
