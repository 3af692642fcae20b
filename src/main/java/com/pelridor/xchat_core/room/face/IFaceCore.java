/*
 * Core interface for room faces: the face list, lookup by id, a playing check and the entry point
 * for incoming room messages, as implemented by FaceCoreImpl.
 */
package com.pelridor.xchat_core.room.face;

import com.pelridor.xchat_core.im.custom.bean.RoomMessage;
import com.pelridor.xchat_framework.coremanager.IBaseCore;

import java.util.List;

/**
 * 房间表情
 */
public interface IFaceCore extends IBaseCore {

    List<FaceInfo> getFaceInfos();

    FaceInfo findFaceInfoById(int faceId);

    /**
     * 自己发出的表情是否还在播放
     */
    boolean isShowingFace();

    void onReceiveRoomMessages(List<RoomMessage> messages);
}
