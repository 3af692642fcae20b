/*
 * Groups event payload classes for room messages. Two wrap a RoomMessage given to their
 * constructor, one wraps the Throwable from a failed send, and one carries no data. Every stored
 * field is final and its getter returns the same reference that was passed in.
 */
package com.pelridor.xchat_core.room.talk;

import com.pelridor.xchat_core.im.custom.bean.RoomMessage;

/**
 * <p> 房间消息事件 </p>
 */
public class RoomTalkEvent {

    public static class OnRoomShowTalkMessage {
        private final RoomMessage mRoomTalkMessage;

        public OnRoomShowTalkMessage(RoomMessage message) {
            mRoomTalkMessage = message;
        }

        public RoomMessage getRoomTalkMessage() {
            return mRoomTalkMessage;
        }
    }

    public static class OnChatMessageAccept {
        private final RoomMessage mMessage;

        public OnChatMessageAccept(RoomMessage message) {
            mMessage = message;
        }

        public RoomMessage getMessage() {
            return mMessage;
        }
    }

    /**
     * Has no fields; only the type of the event object signals that it happened.
     */
    public static class OnAddDefaultMessageFinish {

    }

    public static class OnRoomSendMessageFailed {
        private final Throwable mException;

        public OnRoomSendMessageFailed(Throwable exception) {
            mException = exception;
        }

        public Throwable getException() {
            return mException;
        }
    }
}
