/*
 * Callback the blacklist screen implements so its presenter can hand it the current list of
 * blocked room members.
 */
package com.jaldavia.room.setting.black;

import com.pelridor.xchat_core.bean.IMChatRoomMember;

import java.util.List;

public interface IBlackView {
  void showBlackList(List<IMChatRoomMember> blacks);
}
