/*
 * A LinearLayoutManager whose smooth scrolls share one LinearSmoothScroller. When a new smooth
 * scroll is requested while the previous one is still running, it jumps straight to the previous
 * target before animating to the new one, so quick repeated calls do not leave the list partway
 * between targets.
 */
package com.jaldavia.mobile_gm.room.avroom.other;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {

    /**
     * Created on the first smooth scroll and reused after that.
     */
    private LinearSmoothScroller scroller;

    private int pendingPosition;

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        if (scroller == null) {
            scroller = new LinearSmoothScroller(recyclerView.getContext());
        }
        // jump to the previous target first if a smooth scroll is still running
        if (scroller.isRunning() && pendingPosition != -1) {
            scrollToPosition(pendingPosition);
        }
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
        // Remembers this target so the next call can jump to it if this scroll has not finished.
        pendingPosition = position;
    }

    protected ScrollSpeedLinearLayoutManger() {
        super(null);
    }
}
