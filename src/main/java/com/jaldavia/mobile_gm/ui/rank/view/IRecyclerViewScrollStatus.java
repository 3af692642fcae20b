package com.jaldavia.mobile_gm.ui.rank.view;

/**
 * Told how far a ranking list has scrolled.
 */
public interface IRecyclerViewScrollStatus {
    void onScrollStatusChanged(int distance, int offset);
}
