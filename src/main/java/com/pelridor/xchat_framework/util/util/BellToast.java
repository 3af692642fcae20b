/*
 * Shows toasts on the main thread from any thread, keeping one static Toast so a new message
 * cancels the one still on screen. Every show and alias method ends in show(Context, CharSequence,
 * int). That method picks an application context and builds a Runnable. The Runnable runs at once
 * on the main thread, or is posted there from other threads. Null or empty messages show nothing.
 */
package com.pelridor.xchat_framework.util.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.pelridor.xchat_framework.util.config.BasicConfig;

/**
 * 全局 Toast：在主线程显示，复用同一个 Toast
 */
public class BellToast {

    /**
     * Bound to the main looper when the class loads, so posted runnables run on the main thread
     * whichever thread first uses this class.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Read and written only inside the Runnable, which always runs on the main thread, so access
     * to it never overlaps.
     */
    private static Toast toast;

    public static void show(CharSequence message) {
        show(BasicConfig.INSTANCE.getAppContext(), message, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, CharSequence message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, CharSequence message, final int duration) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // Prefers the given context's application context, then the context itself. With a null
        // context, it uses the one stored in BasicConfig.
        final Context appContext = context != null ? context.getApplicationContext() != null ? context.getApplicationContext() : context
                : BasicConfig.INSTANCE.getAppContext();
        final CharSequence text = message;
        Runnable showRunnable = new Runnable() {
            @Override
            public void run() {
                if (toast != null) {
                    // Cancelling first means rapid calls don't stack toasts; only the latest
                    // message stays visible.
                    toast.cancel();
                }
                toast = Toast.makeText(appContext, text, duration);
                toast.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showRunnable.run();
        } else {
            mainHandler.post(showRunnable);
        }
    }

    public static void showToast(CharSequence message) {
        show(message);
    }

    public static void showToast(Context context, CharSequence message) {
        show(context, message);
    }

    public static void showToast(Context context, CharSequence message, int duration) {
        show(context, message, duration);
    }

    public static void showIn(Context context, CharSequence message) {
        show(context, message);
    }

    public static void showText(CharSequence message) {
        show(message);
    }

    public static void showResToast(Context context, int resId, int duration) {
        // context must be non-null here, because the string is resolved before show can fall back
        // to the stored app context.
        show(context, context.getString(resId), duration);
    }
}
