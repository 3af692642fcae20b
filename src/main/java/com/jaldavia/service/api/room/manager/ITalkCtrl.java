/*
 * Declares room chat: it returns the messages kept, receives incoming ones, sends text, handles
 * room IM messages and refresh dispatch, and takes a worker handler.
 */
package com.jaldavia.service.api.room.manager;

import com.jaldavia.service.api.room.info.RoomIMInfo;
import com.dalvenix.core.util.WorkerHandler;
import com.pelridor.xchat_core.im.custom.bean.RoomMessage;

import java.util.List;

public interface ITalkCtrl {
    /**
     * 获取所有聊天信息
     */
    List<RoomMessage> getMessages();

    void dispatchIMMessage(RoomIMInfo roomIMInfo);

    void dispatchRefresh();

    void setWorkerHandler(WorkerHandler workerHandler);

    void receiveMessage(RoomMessage message);

    void sendChat(String message);
}
