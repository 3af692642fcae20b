/*
 * Extends IRoomMemberView with results of querying the manager list; the showToast override only
 * redeclares the inherited method.
 */
package com.pelridor.xchat_core.room.view;

import com.pelridor.xchat_core.bean.IMChatRoomMember;

import java.util.List;

public interface IRoomManagerView extends IRoomMemberView {

    @Override
    void showToast(String msg);

    void queryManagerListSuccess(List<IMChatRoomMember> memberList);

    void queryManagerListFail();
}
