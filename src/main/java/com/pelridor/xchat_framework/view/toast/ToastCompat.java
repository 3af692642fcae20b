/*
 * Wraps a platform Toast behind a private constructor, so instances come only from makeText;
 * setGravity and show pass straight through to the wrapped toast.
 */
package com.pelridor.xchat_framework.view.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 的包装
 */
public class ToastCompat {

    private final Toast toast;

    private ToastCompat(Toast toast) {
        this.toast = toast;
    }

    public static ToastCompat makeText(Context context, CharSequence text, int duration) {
        return new ToastCompat(Toast.makeText(context, text, duration));
    }

    public void setGravity(int gravity, int xOffset, int yOffset) {
        toast.setGravity(gravity, xOffset, yOffset);
    }

    public void show() {
        toast.show();
    }
}
