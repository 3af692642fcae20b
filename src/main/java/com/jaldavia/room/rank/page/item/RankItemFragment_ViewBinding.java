/*
 * Connects a rank item fragment to its layout by filling its list and empty-state fields from the
 * view tree, and clears them again in unbind. Either lookup throws if its id is absent or the view
 * has the wrong type.
 */
package com.jaldavia.room.rank.page.item;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavia.room.R;

public class RankItemFragment_ViewBinding implements Unbinder {
  private RankItemFragment target;

  @UiThread
  public RankItemFragment_ViewBinding(RankItemFragment target, View source) {
    this.target = target;

    target.roomRvRankRecycler = Utils.findRequiredViewAsType(source, R.id.room_rv_rank_recycler, "field 'roomRvRankRecycler'", RecyclerView.class);
    target.rankNoDataView = Utils.findRequiredViewAsType(source, R.id.room_ll_rank_no_data, "field 'rankNoDataView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankItemFragment target = this.target;
    // A second unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roomRvRankRecycler = null;
    target.rankNoDataView = null;
  }
}
