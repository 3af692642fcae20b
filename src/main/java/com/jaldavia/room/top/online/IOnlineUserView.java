/*
 * View contract through which the presenter hands the dialog its online-user list.
 */
package com.jaldavia.room.top.online;

import com.pelridor.xchat_core.bean.IMChatRoomMember;

import java.util.List;

public interface IOnlineUserView {
    void showOnlineUsers(List<IMChatRoomMember> members);
}
