/*
 * Binds MainActivity's layout to its fields and click handlers. The constructor looks up every
 * required view in the given root, stores the typed ones directly in the activity's fields, and
 * attaches debounced click listeners that call the matching on…Clicked methods. unbind reverses
 * this by nulling those fields and detaching the listeners, and it may run only once per binding.
 * The constructor must run after the layout is inflated, because a missing id throws instead of
 * returning null.
 */
package com.jaldavia.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private MainActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners; the activity gets no
   * field for them.
   */
  private View viewHomeLlHall;

  private View viewHomeLlActivity;

  private View viewHomeLlFind;

  private View viewHomeIvMoments;

  private View viewHomeRlMsg;

  private View viewHomeLlMe;

  private View viewHomeIvRoomClose;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup, and its value is copied to its own field before
    // the next lookup overwrites it.
    View view;
    // Each lookup throws IllegalStateException, naming the field in its message, when the id is
    // absent or the view is not of the requested class. A layout change that drops or retypes one
    // of these ids therefore fails here as soon as the screen binds.
    target.homeIvHallIcon = Utils.findRequiredViewAsType(source, R.id.home_iv_hall_icon, "field 'homeIvHallIcon'", ImageView.class);
    target.homeTvHallText = Utils.findRequiredViewAsType(source, R.id.home_tv_hall_text, "field 'homeTvHallText'", TextView.class);
    target.homeIvFindIcon = Utils.findRequiredViewAsType(source, R.id.home_iv_find_icon, "field 'homeIvFindIcon'", ImageView.class);
    target.homeTvFindText = Utils.findRequiredViewAsType(source, R.id.home_tv_find_text, "field 'homeTvFindText'", TextView.class);
    target.homeIvMsgIcon = Utils.findRequiredViewAsType(source, R.id.home_iv_msg_icon, "field 'homeIvMsgIcon'", ImageView.class);
    target.homeIvActiveIcon = Utils.findRequiredViewAsType(source, R.id.home_iv_active_icon, "field 'homeIvActiveIcon'", ImageView.class);
    target.homeTvActiveText = Utils.findRequiredViewAsType(source, R.id.home_tv_active_text, "field 'homeTvActiveText'", TextView.class);
    target.homeIvRoomLively = Utils.findRequiredViewAsType(source, R.id.home_iv_room_lively, "field 'homeIvRoomLively'", ImageView.class);
    target.homeTvMsgText = Utils.findRequiredViewAsType(source, R.id.home_tv_msg_text, "field 'homeTvMsgText'", TextView.class);
    target.homeIvMeIcon = Utils.findRequiredViewAsType(source, R.id.home_iv_me_icon, "field 'homeIvMeIcon'", ImageView.class);
    target.homeTvMeText = Utils.findRequiredViewAsType(source, R.id.home_tv_me_text, "field 'homeTvMeText'", TextView.class);
    target.homeRlMainRoot = Utils.findRequiredViewAsType(source, R.id.home_rl_main_root, "field 'homeRlMainRoot'", ViewGroup.class);
    target.homeTvMsgNumber = Utils.findRequiredViewAsType(source, R.id.home_tv_msg_number, "field 'homeTvMsgNumber'", TextView.class);
    target.homeIvRoomHead = Utils.findRequiredViewAsType(source, R.id.home_iv_room_head, "field 'homeIvRoomHead'", ImageView.class);
    target.homeRlRoom = Utils.findRequiredViewAsType(source, R.id.home_rl_room, "field 'homeRlRoom'", RelativeLayout.class);
    target.homeLlBottom = Utils.findRequiredViewAsType(source, R.id.home_ll_bottom, "field 'homeLlBottom'", LinearLayout.class);
    // The description names the handler method, so a missing id is reported against that method.
    view = Utils.findRequiredView(source, R.id.home_ll_hall, "method 'onHomeLlHallClicked'");
    viewHomeLlHall = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still being handled, across all such listeners. Two quick taps on different tabs therefore
    // run only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHomeLlHallClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_ll_active, "method 'onHomeLlActiveClicked'");
    viewHomeLlActivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHomeLlActiveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_ll_find, "method 'onHomeLlFindClicked'");
    viewHomeLlFind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHomeLlFindClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_iv_moments, "method 'onHomeIvMomentsClicked'");
    viewHomeIvMoments = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHomeIvMomentsClicked();
      }
    });
    // The home_ll_msg view is stored in viewHomeRlMsg, and unbind uses that same field to clear
    // it.
    view = Utils.findRequiredView(source, R.id.home_ll_msg, "method 'onHomeLlMsgClicked'");
    viewHomeRlMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHomeLlMsgClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_ll_me, "method 'onHomeLlMeClicked'");
    viewHomeLlMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHomeLlMeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_iv_room_close, "method 'onHomeIvRoomCloseClicked'");
    viewHomeIvRoomClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHomeIvRoomCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any field is touched, so if a later step throws, a further unbind
    // still reports the binding as already cleared.
    this.target = null;

    // Nulling the activity's fields lets the views be collected even while the activity object is
    // still referenced.
    target.homeIvHallIcon = null;
    target.homeTvHallText = null;
    target.homeIvFindIcon = null;
    target.homeTvFindText = null;
    target.homeIvMsgIcon = null;
    target.homeIvActiveIcon = null;
    target.homeTvActiveText = null;
    target.homeIvRoomLively = null;
    target.homeTvMsgText = null;
    target.homeIvMeIcon = null;
    target.homeTvMeText = null;
    target.homeRlMainRoot = null;
    target.homeTvMsgNumber = null;
    target.homeIvRoomHead = null;
    target.homeRlRoom = null;
    target.homeLlBottom = null;

    // Each listener is removed before its field is dropped. The listeners hold the activity
    // through target and would otherwise keep it reachable from the views.
    viewHomeLlHall.setOnClickListener(null);
    viewHomeLlHall = null;
    viewHomeLlActivity.setOnClickListener(null);
    viewHomeLlActivity = null;
    viewHomeLlFind.setOnClickListener(null);
    viewHomeLlFind = null;
    viewHomeIvMoments.setOnClickListener(null);
    viewHomeIvMoments = null;
    viewHomeRlMsg.setOnClickListener(null);
    viewHomeRlMsg = null;
    viewHomeLlMe.setOnClickListener(null);
    viewHomeLlMe = null;
    viewHomeIvRoomClose.setOnClickListener(null);
    viewHomeIvRoomClose = null;
  }
}
