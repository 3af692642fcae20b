/*
 * Wires the dialog's views by finding the rank RecyclerView and the close button in the source
 * view, and routes close clicks through a debouncing listener to onViewClicked. unbind clears the
 * field and the listener and may run only once; a second call throws IllegalStateException.
 */
package com.jaldavia.prize.wish.rank;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.prize.R;

public class WishRankDialog_ViewBinding implements Unbinder {
  private WishRankDialog target;

  private View closeView;

  @UiThread
  public WishRankDialog_ViewBinding(final WishRankDialog target, View source) {
    this.target = target;

    target.wishRvRank = Utils.findRequiredViewAsType(source, R.id.wish_rv_rank_list, "field 'wishRvRank'", RecyclerView.class);
    // The close view is kept in a field so that unbind can remove its listener.
    closeView = Utils.findRequiredView(source, R.id.wish_iv_close, "method 'onViewClicked'");
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // A local copy lets the field be nulled first, so a second call hits the null check.
    WishRankDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    target.wishRvRank = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
