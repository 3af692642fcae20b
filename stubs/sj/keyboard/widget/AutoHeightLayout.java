// Stand-in for XhsEmoticonsKeyboard (not served): only the members this app calls.
package sj.keyboard.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

/**
 * Watches the window's visible frame to tell when the soft keyboard opens or closes and how
 * tall it is; subclasses react in OnSoftPop / OnSoftClose / onSoftKeyboardHeightChanged.
 */
public abstract class AutoHeightLayout extends RelativeLayout {

    protected int mSoftKeyboardHeight;
    private boolean softKeyboardPop;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::checkSoftKeyboard;

    public AutoHeightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isSoftKeyboardPop() {
        return softKeyboardPop;
    }

    public void OnSoftPop(int height) {
        softKeyboardPop = true;
    }

    public void OnSoftClose() {
        softKeyboardPop = false;
    }

    public abstract void onSoftKeyboardHeightChanged(int height);

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDetachedFromWindow();
    }

    private void checkSoftKeyboard() {
        Rect visible = new Rect();
        getWindowVisibleDisplayFrame(visible);
        int rootHeight = getRootView().getHeight();
        int keyboardHeight = rootHeight - visible.bottom;
        if (rootHeight > 0 && keyboardHeight > rootHeight / 5) {
            if (keyboardHeight != mSoftKeyboardHeight) {
                mSoftKeyboardHeight = keyboardHeight;
                onSoftKeyboardHeightChanged(keyboardHeight);
            }
            if (!softKeyboardPop) {
                OnSoftPop(keyboardHeight);
            }
        } else if (softKeyboardPop) {
            OnSoftClose();
        }
    }
}
