/*
 * Holds the state that SoftKeyBoardListenerClosure reads: the last visible height, the weakly held
 * listener and the measured root view.
 */
package com.jaldavia.mobile_gm.room.avroom.other;

import android.view.View;

import java.lang.ref.WeakReference;

public class SoftKeyBoardListener {
    int lastHeight;
    WeakReference<OnSoftKeyBoardChangeListener> listenerRef;

    View rootView;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
