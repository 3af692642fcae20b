/*
 * Adds shared parameters to outgoing requests.
 */
package com.pelridor.xchat_core.data;

import com.jaldavia.service.api.room.IRoomService;
import com.jaldavia.service.api.room.info.RoomInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.Map;

/**
 * 请求的公共参数
 */
public class CommonParams {

    /**
     * 在房间里时带上当前房间类型
     */
    public static void setRoomType(Map<String, String> params) {
        IRoomService roomService = CoreManager.getCore(IRoomService.class);
        // Returns without change when the room core or its session is absent, so a call outside a
        // room leaves params untouched.
        if (roomService == null || roomService.getRoomSession() == null) {
            return;
        }
        RoomInfo roomInfo = roomService.getRoomSession().getRoomInfo();
        // roomType is added only when the session has room info; the int type is sent as a decimal
        // string, for example 3 becomes "3".
        if (roomInfo != null) {
            params.put("roomType", String.valueOf(roomInfo.getType()));
        }
    }
}
