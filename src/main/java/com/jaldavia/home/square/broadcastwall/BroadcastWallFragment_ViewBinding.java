/*
 * Looks up the fragment's RecyclerView in the inflated view and assigns it to the fragment's
 * field, then clears that field on unbind. Unbinding may happen only once per binding.
 */
package com.jaldavia.home.square.broadcastwall;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavia.home.R;

public class BroadcastWallFragment_ViewBinding implements Unbinder {
  private BroadcastWallFragment target;

  @UiThread
  public BroadcastWallFragment_ViewBinding(BroadcastWallFragment target, View source) {
    this.target = target;

    // The lookup throws, naming the field, if the id is missing or the view is not a RecyclerView.
    target.homeRvBroadcast = Utils.findRequiredViewAsType(source, R.id.home_rv_broadcast, "field 'homeRvBroadcast'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BroadcastWallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field is released, so a second unbind call hits the
    // exception above.
    this.target = null;

    target.homeRvBroadcast = null;
  }
}
