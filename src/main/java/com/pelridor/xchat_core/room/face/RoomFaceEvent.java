/*
 * Two event payload classes: OnFaceUnzipSuccess carries no data, while OnReceiveFace keeps the
 * exact list reference passed to it and returns it unchanged from its getter.
 */
package com.pelridor.xchat_core.room.face;

import java.util.List;

/**
 * <p> 房间表情事件 </p>
 */
public class RoomFaceEvent {

    public static class OnFaceUnzipSuccess {

    }

    public static class OnReceiveFace {
        private final List<FaceReceiveInfo> mReceiveInfos;

        public OnReceiveFace(List<FaceReceiveInfo> infos) {
            mReceiveInfos = infos;
        }

        public List<FaceReceiveInfo> getReceiveInfos() {
            return mReceiveInfos;
        }
    }
}
