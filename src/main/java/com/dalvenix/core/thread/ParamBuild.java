/*
 * Exposes the device's available processor count, read once at class load; Params holds nothing.
 */
package com.dalvenix.core.thread;

public class ParamBuild {
    public static final int processorCount = Runtime.getRuntime().availableProcessors();

    public ParamBuild() {
    }

    public static class Params {
        public Params() {
        }
    }
}
