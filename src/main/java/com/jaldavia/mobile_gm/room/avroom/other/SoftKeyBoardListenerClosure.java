/*
 * On each global layout, measures the visible frame of the owner's rootView. When the visible
 * height changes by more than 200 px, it reports the keyboard as shown or hidden and stores the
 * new height in owner.lastHeight.
 */
package com.jaldavia.mobile_gm.room.avroom.other;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

class SoftKeyBoardListenerClosure implements ViewTreeObserver.OnGlobalLayoutListener {
    SoftKeyBoardListener owner;

    @Override
    public void onGlobalLayout() {
        SoftKeyBoardListener.OnSoftKeyBoardChangeListener listener = this.owner.listenerRef.get();
        if (listener == null) {
            return;
        }
        Rect r = new Rect();
        this.owner.rootView.getWindowVisibleDisplayFrame(r);
        int visibleHeight = r.height();
        // The first measurement only records the starting height and reports nothing.
        if (this.owner.lastHeight == 0) {
            this.owner.lastHeight = visibleHeight;
            return;
        }
        if (this.owner.lastHeight == visibleHeight) {
            return;
        }
        // Changes of 200 px or less leave lastHeight unchanged, so small steps add up against the
        // old height. Example: 1800 → 1700 → 1550 reports nothing, then keyBoardShow(250).
        if (this.owner.lastHeight - visibleHeight > 200) {
            listener.keyBoardShow(this.owner.lastHeight - visibleHeight);
            this.owner.lastHeight = visibleHeight;
        } else if (visibleHeight - this.owner.lastHeight > 200) {
            listener.keyBoardHide(visibleHeight - this.owner.lastHeight);
            this.owner.lastHeight = visibleHeight;
        }
    }
}
