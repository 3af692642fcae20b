/*
 * Connects the fragment's three view fields to views in its layout and clears them again on
 * unbind.
 */
package com.jaldavia.user.main.data.moment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavia.user.R;

public class UserMomentsFragment_ViewBinding implements Unbinder {
  private UserMomentsFragment target;

  @UiThread
  public UserMomentsFragment_ViewBinding(UserMomentsFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view has the wrong
    // type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.user_ll_moment_empty, "field 'emptyView'");
    target.contentView = Utils.findRequiredViewAsType(source, R.id.user_tv_moment_empty, "field 'contentView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMomentsFragment target = this.target;
    // target is nulled below, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields so the fragment no longer holds the destroyed views.
    target.mRecyclerView = null;
    target.emptyView = null;
    target.contentView = null;
  }
}
