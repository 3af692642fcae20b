/*
 * Binds each blocked member to a row showing the nickname and passes the row's remove tap to a
 * listener set by the screen.
 */
package com.jaldavia.room.setting.black;

import com.jaldavia.room.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.bean.IMChatRoomMember;

public class RoomBlackAdapter extends BaseQuickAdapter<IMChatRoomMember, BaseViewHolder> {

  public RoomBlackAdapter() {
    super(R.layout.list_item_room_black);
  }


  private RoomBlackDelete roomBlackDelete;

  @Override
  protected void convert(BaseViewHolder helper, IMChatRoomMember item) {
    helper.setText(R.id.room_tv_black_nick, item.getNick());
    // A new listener is set on every bind, so a recycled row always reports its current item;
    // setRoomBlackDelete must have been called before any tap, since the callback is not
    // null-checked.
    helper.getView(R.id.room_tv_black_remove).setOnClickListener(v -> roomBlackDelete.onDelete(item));
  }

  public void setRoomBlackDelete(RoomBlackDelete roomBlackDelete) {
    this.roomBlackDelete = roomBlackDelete;
  }

  public interface RoomBlackDelete {
    void onDelete(IMChatRoomMember member);
  }
}
