/*
 * Connects TaskCenterActivity's six view fields to the inflated layout and routes clicks on the
 * sign area to onUserLlTaskSignClicked. The click target is kept in signView so that unbind can
 * remove its listener. unbind also nulls every bound field and refuses a second call. Each
 * required lookup throws if the id is absent or the view has another type.
 */
package com.jaldavia.user.task;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.mobile_gm.ui.widget.magicindicator.MagicIndicator;
import com.jaldavia.ui.BaseToolBar;
import com.jaldavia.user.R;

public class TaskCenterActivity_ViewBinding implements Unbinder {
  private TaskCenterActivity target;

  /**
   * Held only so that unbind can detach the click listener installed here.
   */
  private View signView;

  @UiThread
  public TaskCenterActivity_ViewBinding(TaskCenterActivity target, View source) {
    this.target = target;

    target.userBtbTaskToolbar = Utils.findRequiredViewAsType(source, R.id.user_btb_task_toolbar, "field 'userBtbTaskToolbar'", BaseToolBar.class);
    target.userMiTaskIndicator = Utils.findRequiredViewAsType(source, R.id.user_mi_task_indicator, "field 'userMiTaskIndicator'", MagicIndicator.class);
    target.userVpTaskPager = Utils.findRequiredViewAsType(source, R.id.user_vp_task_pager, "field 'userVpTaskPager'", ViewPager.class);
    target.userTvTaskGold = Utils.findRequiredViewAsType(source, R.id.user_tv_task_gold, "field 'userTvTaskGold'", TextView.class);
    target.userTvSignDay = Utils.findRequiredViewAsType(source, R.id.tv_sign_day, "field 'userTvSignDay'", TextView.class);
    target.userRvRecycler = Utils.findRequiredViewAsType(source, R.id.user_rv_task_center_recycler, "field 'userRvRecycler'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.user_ll_task_sign, "method 'onUserLlTaskSignClicked'");
    signView = view;
    // The debouncing listener filters rapid repeated clicks, so a burst of taps reaches
    // onUserLlTaskSignClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserLlTaskSignClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskCenterActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the fields, so any later unbind hits the check above.
    this.target = null;

    target.userBtbTaskToolbar = null;
    target.userMiTaskIndicator = null;
    target.userVpTaskPager = null;
    target.userTvTaskGold = null;
    target.userTvSignDay = null;
    target.userRvRecycler = null;

    // Removing the listener drops its hold on the activity, which it reaches through the captured
    // target.
    signView.setOnClickListener(null);
    signView = null;
  }
}
