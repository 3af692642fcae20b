/*
 * Turns a horizontal scroll view into a swipe-to-reveal row. On its first measure it sets the
 * width of the second child of its inner LinearLayout to 80dp. On each touch release it snaps the
 * scroll to fully open or fully closed.
 */
package com.jaldavia.room.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.dalvenix.core.util.DensityUtil;

/**
 * Function: 侧滑View
 */

public class SliddingView extends HorizontalScrollView {
    /**
     * Snap target in pixels for the open position; it stays 0 until the first onMeasure.
     */
    private int menuWidth;
    private boolean measured;

    public SliddingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This runs only once, and it needs child 0 to be a LinearLayout with at least two
        // children.
        if (!measured) {
            // 全局布局就是 getChildAt(0);
            LinearLayout globalLayout = (LinearLayout) getChildAt(0);
            // 拿到后面那个Item
            View behindView = globalLayout.getChildAt(1);
            // 把后面那个item的宽度设为 80dp (dp--> px)，作为滑动的偏移量
            menuWidth = behindView.getLayoutParams().width = DensityUtil.dpToPx(getContext(), 80.0F);
            measured = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            // The half-way mark decides the snap: with menuWidth 240, a scrollX of 130 opens to
            // 240 and a scrollX of 100 closes to 0.
            case MotionEvent.ACTION_UP:
                // 判断 当前滚动位置  >= 条目宽度的一半 滚动到后面的位置
                if (getScrollX() >= menuWidth / 2) {
                    smoothScrollTo(menuWidth, 0);
                } else {
                    smoothScrollTo(0, 0);
                }
                // Consuming the release keeps the parent's own ACTION_UP handling from running
                // after the snap starts.
                return true;
        }
        return super.onTouchEvent(ev);
    }

}
