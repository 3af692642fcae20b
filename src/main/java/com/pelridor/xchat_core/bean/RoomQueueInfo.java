/*
 * Pairs a RoomMicInfo with an IMChatRoomMember in public fields that callers may reassign; the
 * sole constructor sets both without null checks.
 */
package com.pelridor.xchat_core.bean;

public class RoomQueueInfo {

    public RoomQueueInfo(RoomMicInfo roomMicInfo, IMChatRoomMember chatRoomMember) {
        mRoomMicInfo = roomMicInfo;
        mChatRoomMember = chatRoomMember;
    }

    public RoomMicInfo mRoomMicInfo;

    public IMChatRoomMember mChatRoomMember;

    @Override
    public String toString() {
        return "RoomQueueInfo{" +
                "mRoomMicInfo=" + mRoomMicInfo +
                ", mChatRoomMember=" + mChatRoomMember +
                '}';
    }
}
