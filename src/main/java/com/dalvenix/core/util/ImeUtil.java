/*
 * Shows or hides the soft keyboard for a view through InputMethodManager; both methods do nothing
 * when the service or the view is null.
 */
package com.dalvenix.core.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ImeUtil {

    public static void showSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            // Focus comes first because the input method shows for the focused view; SHOW_IMPLICIT
            // asks for the keyboard without forcing it.
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            // Hiding goes by the window token, so any view attached to that window will do.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
