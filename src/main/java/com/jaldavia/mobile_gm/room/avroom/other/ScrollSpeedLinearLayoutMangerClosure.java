/*
 * A smooth scroller that asks layoutManager for the scroll direction and moves at a fixed 0.2 ms
 * per pixel.
 */
package com.jaldavia.mobile_gm.room.avroom.other;

import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.recyclerview.widget.LinearSmoothScroller;

class ScrollSpeedLinearLayoutMangerClosure extends LinearSmoothScroller {
    /**
     * This must be set before the scroller starts; otherwise computeScrollVectorForPosition fails
     * on the null field.
     */
    ScrollSpeedLinearLayoutManger layoutManager;

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        PointF vector = this.layoutManager.computeScrollVectorForPosition(targetPosition);
        Log.e("Point", "" + vector.y);
        return vector;
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Milliseconds per pixel: a 1000 px scroll takes about 200 ms, no matter the screen
        // density.
        return 0.2F;
    }

    protected ScrollSpeedLinearLayoutMangerClosure() {
        super(null);
    }
}
