package com.jaldavia.room.talk;

import com.jaldavia.service.api.room.info.RoomInfo;
import com.pelridor.xchat_core.im.custom.bean.RoomMessage;

import java.util.List;

/**
 * 聊天窗口相关
 */
public interface IRoomTalkView {
    /**
     * 增加一条消息
     */
    void showMessage(RoomMessage message);

    /**
     * 更新房间信息
     */
    void updateRoomInfo(RoomInfo info);

    /**
     * 显示聊天消息
     */
    void showTalkMessages(List<RoomMessage> messages);

    /**
     * 通知adapter变更
     */
    void notifyDataChanged();
}
