package com.jaldavia.room.setting.black;

import com.jaldavia.room.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.bean.IMChatRoomMember;

public class RoomBlackAdapter extends BaseQuickAdapter<IMChatRoomMember, BaseViewHolder> {

  public RoomBlackAdapter() {
    super(R.layout.list_item_room_black);
  }


  @Override
  protected void convert(BaseViewHolder helper, IMChatRoomMember item) {

  }


  public interface RoomBlackDelete {

  }
}
