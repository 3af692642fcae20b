/*
 * Handles room face messages. onReceiveRoomMessages scans messages for FaceAttachment entries and
 * posts a face event and a chat event for each such message. When an entry belongs to the current
 * user, it stores when that user's animation ends. isShowingFace compares that stored time with
 * the clock, and findFaceInfoById supplies the timing settings from the face list.
 */
package com.pelridor.xchat_core.room.face;

import com.dalvenix.core.CoreUtils;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.im.custom.bean.FaceAttachment;
import com.pelridor.xchat_core.im.custom.bean.RoomMessage;
import com.pelridor.xchat_core.room.talk.RoomTalkEvent;
import com.pelridor.xchat_framework.coremanager.AbstractBaseCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间表情：收到表情消息后通知麦位/公屏显示；自己的表情动画播放期间不能再发
 */
public class FaceCoreImpl extends AbstractBaseCore implements IFaceCore {

    /**
     * getFaceInfos returns this list as is, so changes made by callers affect later lookups.
     */
    private final List<FaceInfo> faceInfos = new ArrayList<>();
    /**
     * 自己发出的表情动画播放到的时间点
     */
    private long showingFaceUntil;

    @Override
    public List<FaceInfo> getFaceInfos() {
        return faceInfos;
    }

    @Override
    public FaceInfo findFaceInfoById(int faceId) {
        for (FaceInfo faceInfo : faceInfos) {
            if (faceInfo.getId() == faceId) {
                return faceInfo;
            }
        }
        return null;
    }

    @Override
    public boolean isShowingFace() {
        // Both sides are in milliseconds; the stored end time starts at 0, so this is false until
        // a face of the current user arrives.
        return System.currentTimeMillis() < showingFaceUntil;
    }

    @Override
    public void onReceiveRoomMessages(List<RoomMessage> messages) {
        if (messages == null) {
            return;
        }
        long myUid = CoreManager.getCore(IAuthCore.class).getCurrentUid();
        for (RoomMessage message : messages) {
            if (!(message.getAttachment() instanceof FaceAttachment)) {
                continue;
            }
            FaceAttachment attachment = (FaceAttachment) message.getAttachment();
            List<FaceReceiveInfo> receiveInfos = attachment.getFaceReceiveInfos();
            // Messages without entries are skipped entirely and post no events.
            if (receiveInfos == null || receiveInfos.isEmpty()) {
                continue;
            }
            for (FaceReceiveInfo receiveInfo : receiveInfos) {
                if (receiveInfo.getUid() == myUid) {
                    FaceInfo faceInfo = findFaceInfoById(receiveInfo.getFaceId());
                    if (faceInfo != null) {
                        // Animation length times repeats, counted as at least one, plus result
                        // length. For 800, repeat 0 and 500, that is 800 times 1 plus 500, giving
                        // 1300 ms. The cast to long comes before the multiplication, so the
                        // product does not overflow int.
                        long duration = (long) faceInfo.getAnimationDuration() * Math.max(1, faceInfo.getRepeatCount())
                                + faceInfo.getResultDuration();
                        // A later matching entry, in this message or a later one, overwrites the
                        // end time.
                        showingFaceUntil = System.currentTimeMillis() + duration;
                    }
                }
            }
            // Sent once per face message: first the receive event for the seats, then the chat
            // event for the public screen.
            CoreUtils.send(new RoomFaceEvent.OnReceiveFace(receiveInfos));
            CoreUtils.send(new RoomTalkEvent.OnChatMessageAccept(message));
        }
    }
}
