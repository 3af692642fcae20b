package com.jaldavia.room.talk;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.room.R;

/**
 * Connects RoomTalkView's annotated fields and click methods to the views under a given root. The
 * constructor looks up the recycler and the three tab TextViews by id, stores them on the target
 * and wires each tab to its click method through a debouncing listener. unbind undoes all of it by
 * nulling the target's fields and removing the listeners, and it may run only once.
 */
public class RoomTalkView_ViewBinding implements Unbinder {
  private RoomTalkView target;

  /**
   * Held so unbind can detach the click listeners.
   */
  private View talkAllView;
  private View talkGiftView;
  private View talkChatView;

  @UiThread
  public RoomTalkView_ViewBinding(RoomTalkView target, View source) {
    this.target = target;

    // ButterKnife's findRequiredView throws when an id is missing from source, using the given
    // description in the message, so every id here must exist in the layout.
    target.mRoomTalkRecycler = Utils.findRequiredViewAsType(source, R.id.room_talk_recycler, "field 'mRoomTalkRecycler'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.room_tv_talk_all, "field 'roomTvTalkAll' and method 'onRoomTvTalkAllClicked'");
    target.roomTvTalkAll = Utils.castView(view, R.id.room_tv_talk_all, "field 'roomTvTalkAll'", TextView.class);
    talkAllView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRoomTvTalkAllClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.room_tv_talk_gift, "field 'roomTvTalkGift' and method 'onRoomTvTalkGiftClicked'");
    target.roomTvTalkGift = Utils.castView(view, R.id.room_tv_talk_gift, "field 'roomTvTalkGift'", TextView.class);
    talkGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRoomTvTalkGiftClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.room_tv_talk_chat, "field 'roomTvTalkChat' and method 'onRoomTvTalkChatClicked'");
    target.roomTvTalkChat = Utils.castView(view, R.id.room_tv_talk_chat, "field 'roomTvTalkChat'", TextView.class);
    talkChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRoomTvTalkChatClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomTalkView target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoomTalkRecycler = null;
    target.roomTvTalkAll = null;
    target.roomTvTalkGift = null;
    target.roomTvTalkChat = null;

    talkAllView.setOnClickListener(null);
    talkAllView = null;
    talkGiftView.setOnClickListener(null);
    talkGiftView = null;
    talkChatView.setOnClickListener(null);
    talkChatView = null;
  }
}
