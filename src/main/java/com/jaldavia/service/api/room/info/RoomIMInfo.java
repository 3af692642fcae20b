/*
 * Bundles one room snapshot: a mic info string, a list of ChairPlayer seats, a RoomInfo and an
 * IMChatRoomMember, each held as given with no checks.
 */
package com.jaldavia.service.api.room.info;

import com.pelridor.xchat_core.bean.IMChatRoomMember;

import java.io.Serializable;
import java.util.List;

public class RoomIMInfo implements Serializable {

    /**
     * A raw String here, while ChairPlayer.RoomQueue holds a parsed MicInfo object; nothing in
     * this class converts between the two.
     */
    private String mic_info;
    /**
     * The same ChairPlayer type that ChairsInfo.setChairBeans accepts; the reference is stored as
     * given, so later changes to the passed list show through getQueueList.
     */
    private List<ChairPlayer> queue_list;
    private RoomInfo room_info;
    private IMChatRoomMember member;

    public IMChatRoomMember getMember() {
        return member;
    }

    public String getMicInfo() {
        return mic_info;
    }

    public List<ChairPlayer> getQueueList() {
        return queue_list;
    }

    public RoomInfo getRoomInfo() {
        return room_info;
    }

    public void setMember(IMChatRoomMember member) {
        this.member = member;
    }

    public void setMicInfo(String micInfo) {
        this.mic_info = micInfo;
    }

    public void setQueueList(List<ChairPlayer> queue) {
        this.queue_list = queue;
    }

    public void setRoomInfo(RoomInfo roomInfo) {
        this.room_info = roomInfo;
    }

    @Override
    public String toString() {
        // Prints the fields in a different order from their declaration, with mic_info in single
        // quotes.
        return "RoomIMInfo{" +
                "room_info=" + room_info +
                ", member=" + member +
                ", mic_info='" + mic_info + '\'' +
                ", queue_list=" + queue_list +
                '}';
    }

}
