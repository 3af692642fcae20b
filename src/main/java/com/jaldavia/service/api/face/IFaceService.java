/*
 * Declares one IBaseCore call, sendFace, which ServiceInit binds to FaceService by class name.
 */
package com.jaldavia.service.api.face;

import com.pelridor.xchat_core.room.face.FaceInfo;
import com.pelridor.xchat_framework.coremanager.IBaseCore;

public interface IFaceService extends IBaseCore {

    /**
     * 聊天框发送表情(卡片)
     */
    void sendFace(FaceInfo faceInfo, String content);

}
