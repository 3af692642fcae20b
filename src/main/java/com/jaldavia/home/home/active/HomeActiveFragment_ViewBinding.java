/*
 * Looks up the fragment's three bound views by id in the source view and assigns them to its
 * fields, then nulls them again on unbind. Each lookup requires a view with that id and type, and
 * passes a description of the field for the error raised when it is missing.
 */
package com.jaldavia.home.home.active;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavia.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeActiveFragment_ViewBinding implements Unbinder {
  private HomeActiveFragment target;

  @UiThread
  public HomeActiveFragment_ViewBinding(HomeActiveFragment target, View source) {
    this.target = target;

    target.homeRvActiveRecycler = Utils.findRequiredViewAsType(source, R.id.home_rv_active_recycler, "field 'homeRvActiveRecycler'", RecyclerView.class );
    target.homeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_srl_active_refresh, "field 'homeRefreshLayout'", SmartRefreshLayout.class );
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.place_holder, "field 'emptyLayout'", LinearLayout.class );
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActiveFragment target = this.target;
    // target is nulled by the first unbind, so a second call throws IllegalStateException instead
    // of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeRvActiveRecycler = null;
    target.homeRefreshLayout = null;
    target.emptyLayout = null;
  }
}
