/*
 * Gives read access to one room session: the ticket it was entered with and the holders for room,
 * entry, master, PK, users, gift consumption, chat target, owner, settings and seats. The
 * interface declares only getters, so state changes go through the returned objects, such as the
 * live lists in SettingInfo and UserListInfo. The consumption info comes both as a single object
 * and as a list.
 */
package com.jaldavia.service.api.room.session;

import com.jaldavia.service.api.room.info.ChairsInfo;
import com.jaldavia.service.api.room.info.MasterInfo;
import com.jaldavia.service.api.room.info.PkInfo;
import com.jaldavia.service.api.room.info.RoomConsumeInfo;
import com.jaldavia.service.api.room.info.RoomEnterInfo;
import com.jaldavia.service.api.room.info.RoomInfo;
import com.jaldavia.service.api.room.info.RoomOwnerInfo;
import com.jaldavia.service.api.room.info.SettingInfo;
import com.jaldavia.service.api.room.info.TalkInfo;
import com.jaldavia.service.api.room.info.UserListInfo;

import java.util.List;

public interface IRoomSession {
    /**
     * 获取RoomTicket
     *
     * @return 返回RoomTicket
     */
    RoomTicket getTicket();

    /**
     * 获取RoomInfo
     *
     * @return 返回RoomInfo
     */
    RoomInfo getRoomInfo();

    /**
     * 获取RoomEnterInfo
     */
    RoomEnterInfo getEnterInfo();

    /**
     * 获取MasterInfo信息
     *
     * @return 返回MasterInfo
     */
    MasterInfo getMasterInfo();

    /**
     * 获取PKInfo信息
     *
     * @return 返回PkInfo
     */
    PkInfo getPkInfo();

    /**
     * 获取用户信息
     *
     * @return 返回UserList
     */
    UserListInfo getUserListInfo();

    /**
     * 获取房间礼物价值信息
     */
    RoomConsumeInfo getConsumeInfo();

    /**
     * 获取房间礼物价值信息列表
     */
    List<RoomConsumeInfo> getConsumeInfoList();

    /**
     * 获取聊天发言对象
     */
    TalkInfo getTalkInfo();

    /**
     * 获取房主信息
     */
    RoomOwnerInfo getOwnerInfo();

    /**
     * 获取房间设置信息
     */
    SettingInfo getSettingInfo();

    /**
     * 获取麦位信息
     */
    ChairsInfo getChairsInfo();
}
