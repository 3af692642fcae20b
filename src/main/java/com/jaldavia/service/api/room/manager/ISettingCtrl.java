package com.jaldavia.service.api.room.manager;

import com.jaldavia.service.api.room.bean.RoomSettingBean;

public interface ISettingCtrl {

    /**
     * 设置房间名称
     */
    void setRoomName(String name);

    /**
     * 加载房间设置
     */
    void loadSettings();

    /**
     * 添加管理人员
     */
    void addManager(String account);

    /**
     * 移除管理人员
     */
    void removeManager(String account);

    /**
     * 添加黑名单
     */
    void addBlackUser(String account);

    /**
     * 设置最大麦位数量
     */
    void setMaxMicCount(int max);

    /**
     * 刷新房间设置
     */
    void refreshSetting();

    /**
     * 应用房间设置
     */
    void applyRoomSetting(RoomSettingBean setting);

    /**
     * 锁定房间
     */
    void lockRoom();

    /**
     * 解锁房间
     */
    void unlockRoom();

    /**
     * 清除房间设置
     */
    void clearSettings();
}
