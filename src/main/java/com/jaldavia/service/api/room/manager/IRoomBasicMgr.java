package com.jaldavia.service.api.room.manager;

import com.jaldavia.service.api.room.session.RoomTicket;

public interface IRoomBasicMgr {

    /**
     * 进入房间
     */
    void enterRoom(RoomTicket ticket);

    /**
     * 开启房间
     */
    void startRoom();

    /**
     * 释放房间资源
     */
    void release();

    /**
     * 重置房间
     */
    void reset();

    /**
     * 修改房间密码
     */
    void updatePassword(String password);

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
}
