/*
 * Animates inserted list items: each added view starts invisible one item-height above its place
 * and slides down while fading in over the add duration.
 */
package com.jaldavia.home.square.broadcastwall;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 广播墙/新用户列表：新插入的条目从上方滑入并淡入
 */
public class BroadcastItemAnimator extends DefaultItemAnimator {

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        holder.itemView.setAlpha(0f);
        // A view not yet laid out has height 0, so it only fades in without sliding.
        holder.itemView.setTranslationY(-holder.itemView.getHeight());
        holder.itemView.animate()
                .alpha(1f)
                .translationY(0f)
                .setDuration(getAddDuration())
                .start();
        // Finish is reported at once and false is returned, so RecyclerView schedules no pending
        // add; the view's own animate() runs by itself.
        dispatchAddFinished(holder);
        return false;
    }
}
