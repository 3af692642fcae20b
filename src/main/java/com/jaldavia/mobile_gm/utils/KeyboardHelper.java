/*
 * Watches the activity's decor view on every global layout and compares the root height with the
 * bottom of the visible window frame; when the hidden part crosses a quarter of the root height it
 * reports a shown or hidden change to the listener, once per change.
 */
package com.jaldavia.mobile_gm.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard of an activity opens (with its height) and closes.
 */
public class KeyboardHelper {

    public interface OnKeyboardListener {
        void onKeyboardShown(int offset);

        void onKeyboardHidden();
    }

    private OnKeyboardListener listener;
    private boolean keyboardShown;

    public void attach(Activity activity) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                decorView.getWindowVisibleDisplayFrame(visible);
                int keyboardHeight = decorView.getRootView().getHeight() - visible.bottom;
                // Root 2000 high with visible bottom 1200 gives 800 hidden, above 500, so shown.
                boolean shown = keyboardHeight > decorView.getRootView().getHeight() / 4;
                // State is recorded even with no listener, so setting one later reports only the
                // next real change, not the current state.
                if (shown == keyboardShown || listener == null) {
                    keyboardShown = shown;
                    return;
                }
                keyboardShown = shown;
                if (shown) {
                    listener.onKeyboardShown(keyboardHeight);
                } else {
                    listener.onKeyboardHidden();
                }
            }
        });
    }

    public void setOnKeyboardListener(OnKeyboardListener listener) {
        this.listener = listener;
    }
}
