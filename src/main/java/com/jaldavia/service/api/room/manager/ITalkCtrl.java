package com.jaldavia.service.api.room.manager;

import com.pelridor.xchat_core.im.custom.bean.RoomMessage;

import java.util.List;

public interface ITalkCtrl {
    /**
     * 获取所有聊天信息
     */
    List<RoomMessage> getMessages();

    /**
     * 添加Room消息
     */
    void addMessage(RoomMessage message);

    /**
     * 发送聊天信息
     */
    void sendText(String content);
}
