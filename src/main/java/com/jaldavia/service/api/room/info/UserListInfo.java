/*
 * Holds a room's member list and a queue of members who have come in, both in concurrent
 * collections. The getters return the collections themselves, so callers change them directly.
 */
package com.jaldavia.service.api.room.info;

import com.pelridor.xchat_core.bean.IMChatRoomMember;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

public class UserListInfo implements Serializable {

    private final List<IMChatRoomMember> mUserList = new CopyOnWriteArrayList<>();

    public ConcurrentLinkedQueue<IMChatRoomMember> getMemberComeMsgQueue() {
        return mMemberComeMsgQueue;
    }

    /**
     * A non-blocking FIFO queue whose poll returns null when it is empty.
     */
    private final ConcurrentLinkedQueue<IMChatRoomMember> mMemberComeMsgQueue = new ConcurrentLinkedQueue<>();


    public List<IMChatRoomMember> getUserList() {
        return mUserList;
    }

}
