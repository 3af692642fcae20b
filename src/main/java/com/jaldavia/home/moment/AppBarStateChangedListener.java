/*
 * Turns the app bar's continuous vertical offset into three states and reports a state only when
 * it changes: 0 when the offset is zero, 1 when its magnitude reaches the total scroll range, and
 * 2 anywhere in between.
 */
package com.jaldavia.home.moment;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateChangedListener implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Starts at 0, so an app bar that begins at offset zero reports nothing until it first moves
     * away.
     */
    private int scrollState = 0;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        //判断当期那滚动的状态
        if (verticalOffset == 0) {
            if (scrollState != 0) {
                scrollState = 0;
                onStateChanged(0);
            }
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (scrollState != 1) {
                scrollState = 1;
                onStateChanged(1);
            }
        } else {
            if (scrollState != 2) {
                scrollState = 2;
                onStateChanged(2);
            }
        }
    }

    public abstract void onStateChanged(int state);
}
