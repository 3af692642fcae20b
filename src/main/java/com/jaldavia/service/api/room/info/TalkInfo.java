/*
 * A mutable, serializable pair of a chat room member and an int talk type, read and written
 * through plain accessors.
 */
package com.jaldavia.service.api.room.info;

import com.pelridor.xchat_core.bean.IMChatRoomMember;

import java.io.Serializable;

// Member 成员操作的角色
public class TalkInfo implements Serializable {
    private IMChatRoomMember mChatMember;
    /**
     * Stays 0 until setTalkType is called; callers decide what each value means.
     */
    private int mTalkType;

    public IMChatRoomMember getChatMember() {
        return mChatMember;
    }

    public int getTalkType() {
        return mTalkType;
    }

    public void setChatMember(IMChatRoomMember mChatMember) {
        this.mChatMember = mChatMember;
    }

    public void setTalkType(int mTalkType) {
        this.mTalkType = mTalkType;
    }

}
