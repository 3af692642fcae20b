/*
 * Connects HomeMeetFragment to its layout. The constructor finds each required view in source by
 * id, stores it in the fragment's fields and hooks the more button to onUserTvMoreEditClicked.
 * unbind undoes this by nulling the fields and the button's listener, and it may run only once.
 */
package com.jaldavia.home.home.meet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeMeetFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private HomeMeetFragment target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View tvMoreView;

  @UiThread
  public HomeMeetFragment_ViewBinding(final HomeMeetFragment target, View source) {
    this.target = target;

    // A view missing from the layout makes the lookup throw, with the field name in the message.
    target.homeSmartRefresh = Utils.findRequiredViewAsType(source, R.id.home_srl_meet_refresh, "field 'homeSmartRefresh'", SmartRefreshLayout.class);
    target.recommendTypeLayout = Utils.findRequiredView(source, R.id.home_meet_recommend_type_layout, "field 'recommendTypeLayout'");
    target.newRoomsTypeLayout = Utils.findRequiredView(source, R.id.home_meet_newest_type_layout, "field 'newRoomsTypeLayout'");
    target.welcomeNewestTypeLayout = Utils.findRequiredView(source, R.id.home_meet_welcome_newest_type_layout, "field 'welcomeNewestTypeLayout'");
    target.recommendRecycler = Utils.findRequiredViewAsType(source, R.id.home_rv_recommend_recycler, "field 'recommendRecycler'", RecyclerView.class);
    target.newRoomsRecycler = Utils.findRequiredViewAsType(source, R.id.home_rv_newest_recycler, "field 'newRoomsRecycler'", RecyclerView.class);
    target.neweUsersRecycler = Utils.findRequiredViewAsType(source, R.id.home_rv_welcome_newest_recycler, "field 'neweUsersRecycler'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onUserTvMoreEditClicked'");
    tvMoreView = view;
    // Debounced listener, so quick repeated taps do not open the list several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserTvMoreEditClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMeetFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeSmartRefresh = null;
    target.recommendTypeLayout = null;
    target.newRoomsTypeLayout = null;
    target.welcomeNewestTypeLayout = null;
    target.recommendRecycler = null;
    target.newRoomsRecycler = null;
    target.neweUsersRecycler = null;

    // Dropping the listener releases its reference to the fragment.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
