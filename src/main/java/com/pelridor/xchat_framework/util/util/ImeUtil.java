/*
 * Hides the soft keyboard for a view's window. The Context-only form acts only for an Activity,
 * using its focused view or else its decor view. The other methods are alternative names for these
 * two.
 */
package com.pelridor.xchat_framework.util.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 隐藏软键盘
 */
public class ImeUtil {

    public static void hideIme(Context context) {
        if (context instanceof Activity) {
            View focus = ((Activity) context).getCurrentFocus();
            // With nothing focused, the decor view still supplies the window token, so the
            // keyboard can be hidden.
            if (focus == null) {
                focus = ((Activity) context).getWindow().getDecorView();
            }
            hideIme(context, focus);
        }
    }

    public static void hideIme(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // A view that isn't attached has a null window token, and then nothing is hidden.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(Context context) {
        hideIme(context);
    }

    public static void hideIME(Context context, View view) {
        hideIme(context, view);
    }

    public static void hideSoftKeyboard(Context context, View view) {
        hideIme(context, view);
    }
}
