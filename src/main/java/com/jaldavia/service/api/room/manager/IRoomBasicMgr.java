/*
 * Entry point for a room. It enters from a RoomTicket or again with a password, leaves, requests
 * room info and shares. It also hands out the per-feature controllers for charm records, entrance,
 * chat, user list, settings, seats and PK.
 */
package com.jaldavia.service.api.room.manager;

import com.jaldavia.service.api.room.session.RoomTicket;

public interface IRoomBasicMgr {

    /**
     * 进入房间
     */
    void enterRoom(RoomTicket ticket);

    /**
     * 魅力值记录控制
     */
    ICharmRecordCtrl getCharmRecordCtrl();

    /**
     * 入场控制
     */
    IEntranceCtrl getEntranceCtrl();

    /**
     * 聊天室控制
     */
    ITalkCtrl getTalkCtrl();

    /**
     * 用户列表控制
     */
    IUserListCtrl getUserListCtrl();

    /**
     * 房间设置控制
     */
    ISettingCtrl getSettingCtrl();

    /**
     * 麦位控制
     */
    IChairCtrl getChairCtrl();

    /**
     * Pk控制
     */
    IPkCtrl getPkCtrl();

    void leaveRoom();

    void enterRoomWithPassword(String password);

    void requestRoomInfo();

    void shareRoom();
}
