package com.dalvenix.core.thread.pool;

public class LogUtil {
    public interface Logger {
    }
}
