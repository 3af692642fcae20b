package com.jaldavia.service.api.connect;

import com.jaldavia.core.im.IMCallBack;
import com.jaldavia.core.im.IMProCallBack;
import com.pelridor.xchat_core.im.custom.bean.RoomMessage;
import com.pelridor.xchat_framework.coremanager.IBaseCore;

/**
 * Created during ServiceInit.init. Room ids are String for the chat hall and square messages but
 * long for entering or leaving the square, so callers must convert.
 */
public interface IConnectSvr extends IBaseCore {
    /**
     * 是否连接中
     */
    boolean isConnected();

    /**
     * 进入大厅IM消息
     *
     * @param roomId
     * @param callback
     */
    void enterChatHall(String roomId, final IMCallBack callback);

    /**
     * 销毁连接
     */
    void destroySocket();

    /**
     * 发送广场消息
     *
     * @param roomId
     * @param roomMessage
     * @param callback
     */
    void sendSquareMessage(String roomId, RoomMessage roomMessage, IMProCallBack callback);

    /**
     * 进入广场
     *
     * @param roomUid
     * @param onLiveRoomListener
     */
    void enterSquareRoom(long roomUid, final IMCallBack onLiveRoomListener);

    /**
     * 退出广场
     *
     * @param roomUid
     * @param onLiveRoomListener
     */
    void exitSquareRoom(long roomUid, final IMCallBack onLiveRoomListener);

}
