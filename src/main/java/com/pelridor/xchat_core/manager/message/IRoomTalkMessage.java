package com.pelridor.xchat_core.manager.message;

/**
 * 房间公屏上的一条消息
 */
public interface IRoomTalkMessage {

    int getItemType();

    /**
     * 公屏消息类型，决定用哪个 ViewHolder 显示
     */
    int getRoomTalkType();

    String getLocalId();

    void setLocalId(String localId);
}
