/*
 * Thin static pass-through: each of the three methods forwards its arguments unchanged to the
 * matching method of L.
 */
package com.dalvenix.core.log;

/**
 * 简单日志入口，转到 L
 */
public class AppLog {

    public static void info(String tag, String msg) {
        L.info(tag, msg);
    }

    public static void error(String tag, String msg) {
        L.error(tag, msg);
    }

    public static void infoMessage(String msg) {
        L.infoMessage(msg);
    }
}
