/*
 * Binds the views of RankingCharmeItemFragment for ButterKnife. The constructor looks up each
 * required view by id in the source view and assigns it to the matching field of the target.
 * unbind sets all of those fields back to null and drops the target. A second unbind throws
 * because the target is already gone.
 */
package com.jaldavia.mobile_gm.ui.rank.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavia.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Keeps the fragment until unbind; a null value marks the bindings as already cleared.
 */
public class RankingCharmeItemFragment_ViewBinding implements Unbinder {
    private RankingCharmeItemFragment target;

    @UiThread
    public RankingCharmeItemFragment_ViewBinding(RankingCharmeItemFragment target, View source) {
        this.target = target;

        // Each lookup requires the view to exist with the given type. The quoted field name is
        // used to identify the binding if the view is absent or of the wrong type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.tvNoRanking = Utils.findRequiredViewAsType(source, R.id.tv_no_ranking, "field 'tvNoRanking'", TextView.class);
        target.tvMyNum = Utils.findRequiredViewAsType(source, R.id.tv_my_num, "field 'tvMyNum'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.rivMyAvatar = Utils.findRequiredViewAsType(source, R.id.riv_my_avatar, "field 'rivMyAvatar'", RoundedImageView.class);
        target.rlBottomNoRank = Utils.findRequiredViewAsType(source, R.id.rl_bottom_no_rank, "field 'rlBottomNoRank'", RelativeLayout.class);
        target.tvMyRankingIndex = Utils.findRequiredViewAsType(source, R.id.tv_my_ranking_index, "field 'tvMyRankingIndex'", TextView.class);
        target.rlRankingBottom = Utils.findRequiredViewAsType(source, R.id.rl_ranking_bottom, "field 'rlRankingBottom'", RelativeLayout.class);
    }

    /**
     * Clears the target first, so any later call takes the exception branch; after that it nulls
     * each bound field so the fragment stops holding the views.
     */
    @Override
    @CallSuper
    public void unbind() {
        RankingCharmeItemFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.recyclerView = null;
            target.refreshLayout = null;
            target.tvNoRanking = null;
            target.tvMyNum = null;
            target.tvName = null;
            target.rivMyAvatar = null;
            target.rlBottomNoRank = null;
            target.tvMyRankingIndex = null;
            target.rlRankingBottom = null;
        }
    }
}
