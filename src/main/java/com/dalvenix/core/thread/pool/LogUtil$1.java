package com.dalvenix.core.thread.pool;

final class LogUtil$1 implements LogUtil.Logger {
    LogUtil$1() {
    }
}
