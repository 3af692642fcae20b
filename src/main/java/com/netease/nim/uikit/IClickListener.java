/*
 * Click listener that drops rapid repeat clicks. A click reaches onIClick only if TIME_INTERVAL ms
 * have passed since the last accepted click. Otherwise onAgain receives it.
 */
package com.netease.nim.uikit;

import android.view.View;

public abstract class IClickListener implements View.OnClickListener {
    //两次点击按钮之间的点击间隔不能少于1000毫秒
    public static final int TIME_INTERVAL = 1000;

    //上次点击的时间
    private long mLastClickTime = 0;

    @Override
    public final void onClick(View v) {
        if (System.currentTimeMillis() - mLastClickTime >= TIME_INTERVAL) {
            onIClick(v);
            // The stamp is taken after the handler returns, so a slow handler lengthens the
            // blocked window.
            mLastClickTime = System.currentTimeMillis();
        } else {
            onAgain(v);
        }
    }

    protected void onAgain(View v) {

    }

    protected abstract void onIClick(View v);
}
