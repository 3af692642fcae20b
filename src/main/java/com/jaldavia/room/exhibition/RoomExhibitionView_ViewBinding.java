/*
 * Connects RoomExhibitionView's annotated fields and click handlers to the views of an inflated
 * layout. The constructor resolves each required view by id and assigns the eight fields. It
 * attaches debounced click listeners to the description icon, the music icon, the top spender
 * frame and the rank view. Those four clickable views are kept in private fields so unbind can
 * remove their listeners after it nulls the target's fields.
 */
package com.jaldavia.room.exhibition;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.room.R;

public class RoomExhibitionView_ViewBinding implements Unbinder {
  private RoomExhibitionView target;

  private View viewRoomIvDesc;

  private View viewRoomIvMusic;

  private View viewRoomFlNo1Money;

  private View viewFlRoomRank;

  @UiThread
  public RoomExhibitionView_ViewBinding(final RoomExhibitionView target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws at bind time, so every id used here must
    // exist in the layout being bound.
    view = Utils.findRequiredView(source, R.id.room_iv_desc, "field 'roomIvDesc' and method 'onRoomIvDescClicked'");
    target.roomIvDesc = Utils.castView(view, R.id.room_iv_desc, "field 'roomIvDesc'", ImageView.class);
    viewRoomIvDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRoomIvDescClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.room_iv_music, "field 'roomIvMusic' and method 'onRoomIvMusicClicked'");
    target.roomIvMusic = Utils.castView(view, R.id.room_iv_music, "field 'roomIvMusic'", ImageView.class);
    viewRoomIvMusic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRoomIvMusicClicked();
      }
    });
    // The avatar and the network icon have no click handler, so they are looked up by type only
    // and are not kept for unbinding.
    target.ivNo1Money = Utils.findRequiredViewAsType(source, R.id.room_iv_money_avatar, "field 'ivNo1Money'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.room_fl_no1_money, "field 'roomFlNo1Money' and method 'onRoomFlNo1MoneyClicked'");
    target.roomFlNo1Money = Utils.castView(view, R.id.room_fl_no1_money, "field 'roomFlNo1Money'", FrameLayout.class);
    viewRoomFlNo1Money = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRoomFlNo1MoneyClicked();
      }
    });
    target.roomIvNetwork = Utils.findRequiredViewAsType(source, R.id.room_iv_network, "field 'roomIvNetwork'", ImageView.class);
    target.roomRichConsumers1 = Utils.findRequiredViewAsType(source, R.id.room_rich_consumers1, "field 'roomRichConsumers1'", ImageView.class);
    target.roomRichConsumers2 = Utils.findRequiredViewAsType(source, R.id.room_rich_consumers2, "field 'roomRichConsumers2'", ImageView.class);
    target.roomRichConsumers3 = Utils.findRequiredViewAsType(source, R.id.room_rich_consumers3, "field 'roomRichConsumers3'", ImageView.class);
    // The rank view is clickable but has no field, so it is stored only in viewFlRoomRank, which
    // lets unbind detach its listener.
    view = Utils.findRequiredView(source, R.id.fl_room_rank, "method 'onRoomIvRankClicked'");
    viewFlRoomRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRoomIvRankClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomExhibitionView target = this.target;
    // A second unbind fails here, because target is cleared before any field or listener is
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roomIvDesc = null;
    target.roomIvMusic = null;
    target.ivNo1Money = null;
    target.roomFlNo1Money = null;
    target.roomIvNetwork = null;
    target.roomRichConsumers1 = null;
    target.roomRichConsumers2 = null;
    target.roomRichConsumers3 = null;

    // The listeners are removed so the kept views stop referencing the target through the
    // anonymous listener classes, which capture it.
    viewRoomIvDesc.setOnClickListener(null);
    viewRoomIvDesc = null;
    viewRoomIvMusic.setOnClickListener(null);
    viewRoomIvMusic = null;
    viewRoomFlNo1Money.setOnClickListener(null);
    viewRoomFlNo1Money = null;
    viewFlRoomRank.setOnClickListener(null);
    viewFlRoomRank = null;
  }
}
