/*
 * Declares room settings: it adds and removes managers and blacklisted accounts and fetches both
 * lists. It also updates room info from a RoomSettingBean, queries themes and tags, clears room
 * charm, pushes the room and handles IM messages.
 */
package com.jaldavia.service.api.room.manager;

import com.jaldavia.service.api.room.info.RoomIMInfo;
import com.jaldavia.service.api.room.bean.RoomSettingBean;

public interface ISettingCtrl {

    /**
     * 添加管理人员
     */
    void addManager(String account);

    /**
     * 移除管理人员
     */
    void removeManager(String account);

    /**
     * Blacklist and manager entries are keyed by an account string, the same kind of key that
     * SettingInfo.isAdmin compares.
     */
    void addBlack(String account);

    void updateRoomInfo(RoomSettingBean roomSettingBean);

    void dispatchIMMessage(RoomIMInfo messageEvent);

    void requestRoomBlackList();

    void pushRoom();

    void queryRoomThemes();

    void clearRoomCharm();

    void queryRoomTags(int TagId);

    void removeBlack(String account);

    void requestRoomManagers();
}
