/*
 * Holds one static Context for the process; getContext returns null until setContext has stored
 * one.
 */
package com.jaldavia.service.impl;

import android.content.Context;

public class ServiceConstant {

    /**
     * 上下文对象
     */
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        ServiceConstant.context = context;
    }
}
