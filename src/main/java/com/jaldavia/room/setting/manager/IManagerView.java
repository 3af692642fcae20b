/*
 * Callbacks the room-manager screen implements to receive either the manager list or a query error
 * message.
 */
package com.jaldavia.room.setting.manager;

import com.pelridor.xchat_core.bean.IMChatRoomMember;

import java.util.List;

public interface IManagerView {

  void showManagers(List<IMChatRoomMember> managers);

  void showQueryError(String errorMsg);
}
