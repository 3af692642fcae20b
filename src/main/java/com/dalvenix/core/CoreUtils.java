/*
 * Static helpers around the default EventBus, the main looper and a test switch. send, register
 * and unregister ignore null and repeated registration, so callers can invoke them freely.
 * runInMainThread runs inline when already on the main thread and otherwise posts to one shared
 * main-looper Handler. crashIfDebug formats its message, then throws when isTestEnv is true and
 * only logs through L otherwise.
 */
package com.dalvenix.core;

import android.os.Handler;
import android.os.Looper;

import com.dalvenix.core.log.L;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * 事件总线（EventBus 默认实例）、主线程调度与调试期断言
 */
public class CoreUtils {

    private static final String TAG = "CoreUtils";

    /**
     * Bound to the main looper at class load, so posts from any thread run on the UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Defaults to false, so crashIfDebug only logs until setIsTestEnv(true) is called.
     */
    private static boolean isTestEnv;

    public static void setIsTestEnv(boolean testEnv) {
        isTestEnv = testEnv;
    }

    public static boolean isTestEnv() {
        return isTestEnv;
    }

    public static void send(Object event) {
        if (event != null) {
            EventBus.getDefault().post(event);
        }
    }

    public static void register(Object subscriber) {
        // Skipping an already registered subscriber avoids the exception EventBus throws for a
        // second registration of the same object.
        if (subscriber == null || EventBus.getDefault().isRegistered(subscriber)) {
            return;
        }
        try {
            EventBus.getDefault().register(subscriber);
        } catch (EventBusException e) {
            // 没有 @Subscribe 方法的对象
            L.warn(TAG, "register " + subscriber.getClass().getName() + ": " + e.getMessage());
        }
    }

    public static void unregister(Object subscriber) {
        if (subscriber != null && EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void runInMainThread(Runnable runnable) {
        // Running inline on the main thread keeps the runnable in order with the caller's code;
        // from other threads it is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static void runInMainThreadDelay(Runnable runnable, long delayMillis) {
        // Always posted, even from the main thread, so the runnable never runs before the current
        // call returns.
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public static void crashIfDebug(String format, Object... args) {
        crashIfDebug(null, format, args);
    }

    public static void crashIfDebug(Throwable throwable, String format, Object... args) {
        // Formats only when args are given, so a message such as "100%" with no args is used as is
        // instead of being read as a format specifier.
        String msg = args == null || args.length == 0 ? format : String.format(format, args);
        if (isTestEnv) {
            // In test mode the throwable, possibly null, becomes the cause of the thrown
            // RuntimeException.
            throw new RuntimeException(msg, throwable);
        }
        if (throwable != null) {
            L.errorWithThrowable(TAG, msg, throwable);
        } else {
            L.error(TAG, msg);
        }
    }

    public static void crashIfNotInMainThreadDebug(String msg) {
        // A thread without a looper gets null here, which also counts as not the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            crashIfDebug(msg);
        }
    }
}
