package com.pelridor.xchat_core.im.message;

/**
 * 私聊消息事件
 */
public class ImMessageEvent {

    /**
     * 未读消息数变化
     */
    public static class OnImMsgCountChange {
    }
}
