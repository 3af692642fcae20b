/*
 * Wires CreateRoomNewActivity's ButterKnife fields to views found by id in source. It attaches
 * debounced click listeners to four of them: the title field, the lock field, the second tip text
 * and the create row. Each clickable view is kept in its own field so unbind can detach its
 * listener. unbind then nulls all seventeen bound fields and the four kept views.
 */
package com.jaldavia.home.room;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.home.R;

public class CreateRoomNewActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private CreateRoomNewActivity target;

  /**
   * These four views are kept only so unbind can remove their click listeners.
   */
  private View viewRoomEtTitle;

  private View viewRoomEtLock;

  private View viewRoomRlCreate;

  private View viewRoomTvTip2;

  @UiThread
  public CreateRoomNewActivity_ViewBinding(final CreateRoomNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has the wrong type.
    target.roomIvHeadPortrait = Utils.findRequiredViewAsType(source, R.id.room_iv_head_portrait, "field 'roomIvHeadPortrait'", ImageView.class);
    // A view that is both a field and a click target is found once and then cast, and the
    // description string names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.room_et_title, "field 'roomEtTitle' and method 'onViewTitleClicked'");
    target.roomEtTitle = Utils.castView(view, R.id.room_et_title, "field 'roomEtTitle'", EditText.class);
    viewRoomEtTitle = view;
    // DebouncingOnClickListener ignores clicks until the main thread runs the re-enable it posts
    // after each handled click, so a quick double tap reaches onViewTitleClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewTitleClicked();
      }
    });
    target.roomLlSetroomName = Utils.findRequiredViewAsType(source, R.id.room_ll_setroom_name, "field 'roomLlSetroomName'", LinearLayout.class);
    target.roomRlShare = Utils.findRequiredViewAsType(source, R.id.room_rl_share, "field 'roomRlShare'", RelativeLayout.class);
    target.roomTvRoometype = Utils.findRequiredViewAsType(source, R.id.room_tv_roometype, "field 'roomTvRoometype'", TextView.class);
    target.roomRvRoometype = Utils.findRequiredViewAsType(source, R.id.room_rv_roometype, "field 'roomRvRoometype'", RecyclerView.class);
    target.roomRlRoomtype = Utils.findRequiredViewAsType(source, R.id.room_rl_roomtype, "field 'roomRlRoomtype'", RelativeLayout.class);
    target.roomTvRoometag = Utils.findRequiredViewAsType(source, R.id.room_tv_roometag, "field 'roomTvRoometag'", TextView.class);
    target.roomRvRoometag = Utils.findRequiredViewAsType(source, R.id.room_rv_roometag, "field 'roomRvRoometag'", RecyclerView.class);
    target.roomRlRoomtag = Utils.findRequiredViewAsType(source, R.id.room_rl_roomtag, "field 'roomRlRoomtag'", RelativeLayout.class);
    // Clicks on the lock field go to onLockClicked, which enables touch focus on it.
    view = Utils.findRequiredView(source, R.id.roomEtLock, "field 'roomEtLock' and method 'onLockClicked'");
    target.roomEtLock = Utils.castView(view, R.id.roomEtLock, "field 'roomEtLock'", EditText.class);
    viewRoomEtLock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLockClicked();
      }
    });
    target.roomRlLock = Utils.findRequiredViewAsType(source, R.id.room_rl_lock, "field 'roomRlLock'", RelativeLayout.class);
    target.roomTvTip1 = Utils.findRequiredViewAsType(source, R.id.room_tv_tip1, "field 'roomTvTip1'", TextView.class);
    // The second tip text opens the web page through onViewClicked.
    view = Utils.findRequiredView(source, R.id.room_tv_tip2, "field 'roomTvTip2' and method 'onViewClicked'");
    target.roomTvTip2 = Utils.castView(view, R.id.room_tv_tip2, "field 'roomTvTip2'", TextView.class);
    viewRoomTvTip2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.roomRlTip1 = Utils.findRequiredViewAsType(source, R.id.room_rl_tip1, "field 'roomRlTip1'", RelativeLayout.class);
    // The create row sends the room request through onRoomRlCreateClicked.
    view = Utils.findRequiredView(source, R.id.room_rl_create, "field 'roomRlCreate' and method 'onRoomRlCreateClicked'");
    target.roomRlCreate = Utils.castView(view, R.id.room_rl_create, "field 'roomRlCreate'", RelativeLayout.class);
    viewRoomRlCreate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRoomRlCreateClicked();
      }
    });
    target.tvBeginCreate = Utils.findRequiredViewAsType(source, R.id.tv_begin_create, "field 'tvBeginCreate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local so the field can be cleared before the views are.
    CreateRoomNewActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field, so code running after unbind sees null views.
    target.roomIvHeadPortrait = null;
    target.roomEtTitle = null;
    target.roomLlSetroomName = null;
    target.roomRlShare = null;
    target.roomTvRoometype = null;
    target.roomRvRoometype = null;
    target.roomRlRoomtype = null;
    target.roomTvRoometag = null;
    target.roomRvRoometag = null;
    target.roomRlRoomtag = null;
    target.roomEtLock = null;
    target.roomRlLock = null;
    target.roomTvTip1 = null;
    target.roomTvTip2 = null;
    target.roomRlTip1 = null;
    target.roomRlCreate = null;
    target.tvBeginCreate = null;

    // Listeners are removed because each anonymous listener holds the activity as target.
    viewRoomEtTitle.setOnClickListener(null);
    viewRoomEtTitle = null;
    viewRoomEtLock.setOnClickListener(null);
    viewRoomEtLock = null;
    viewRoomTvTip2.setOnClickListener(null);
    viewRoomTvTip2 = null;
    viewRoomRlCreate.setOnClickListener(null);
    viewRoomRlCreate = null;
  }
}
