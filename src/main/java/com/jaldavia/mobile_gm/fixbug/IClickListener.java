/*
 * Click listener that sends a click to onSingleClick unless it comes within 1000 ms of the last
 * accepted click, in which case onFrequentClick gets it.
 */
package com.jaldavia.mobile_gm.fixbug;

import android.view.View;

/**
 * 1秒内的重复点击交给 onFrequentClick 处理，避免多次触发（如多次弹出dialog）。
 */
public abstract class IClickListener implements View.OnClickListener {
    private long lastClickTime = 0;

    @Override
    public final void onClick(View v) {
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            onFrequentClick(v);
        } else {
            onSingleClick(v);
            // Updated only on accepted clicks, so taps at 0, 600 and 1100 ms go single, frequent,
            // single.
            lastClickTime = System.currentTimeMillis();
        }
    }

    protected abstract void onSingleClick(View v);

    protected void onFrequentClick(View v) {

    }
}
