/*
 * Shows text messages through one shared static Toast that is created lazily and reused across
 * calls. Each show request is posted to the main looper, where the toast is built on first use
 * from the stored message and optional layout, then centered with the given offsets, updated with
 * the new text and duration, and shown. The showText, showTextRes and showTextWithDuration entry
 * points all lead into showWithOffset, defaulting to a short duration and zero offsets.
 */
package com.jaldavia.ui;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.dalvenix.core.CoreLog;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;

/**
 * 复用同一个 Toast 实例进行显示
 */
public class BaseToast {

    /**
     * Single instance reused for every message; it stays null until the first posted show runs on
     * the main thread.
     */
    private static Toast toast;
    private static String message = "";
    /**
     * Custom layout resource; when non-zero, the inflated view replaces the toast's default view.
     */
    private static int layoutId;

    static void ensureToast() {
        createToast();
    }

    private static void createToast() {
        L.debug("BaseToast", "createToast");
        toast = Toast.makeText(CoreLog.context, message, Toast.LENGTH_SHORT);
        if (layoutId != 0) {
            toast.setView(inflateLayout());
        }
    }

    private static View inflateLayout() {
        return LayoutInflater.from(CoreLog.context).inflate(layoutId, null);
    }

    /**
     * 支持 resId 文案
     */
    public static void showTextRes(int messageId) {
        showText(CoreLog.context.getString(messageId));
    }

    public static void showText(final CharSequence message) {
        showTextWithDuration(message, Toast.LENGTH_SHORT);
    }

    /**
     * 可自定义显示时长
     *
     * @param message  展示内容
     * @param duration 显示时长
     */
    public static void showTextWithDuration(final CharSequence message, int duration) {
        showWithOffset(message, duration, 0, 0);
    }

    /**
     * 可自定义偏移量
     *
     * @param xOffset x轴偏移量,单位px
     * @param yOffset y轴偏移量,单位px
     */
    public static void showWithOffset(final CharSequence message, final int duration, final int xOffset, final int yOffset) {
        // Null or empty text returns before anything is posted, so no toast is created or updated
        // for it.
        if (TextUtils.isEmpty(message)) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                CoreUtils.crashIfNotInMainThreadDebug("must in main thread!");
                if (toast == null) {
                    ensureToast();
                }
                try {
                    toast.setGravity(Gravity.CENTER, xOffset, yOffset);
                    toast.setText(message);
                    toast.setDuration(duration);
                    toast.show();
                } catch (Exception e) {
                    L.errorException("BaseToast", e);
                }

            }
        });
    }
}
