/*
 * Wraps one empty nested class that carries no data, only its type.
 */
package com.jaldavia.service.api.room;

/**
 * 房间交友分享举报
 */
public class ShareRoomReportEven {

    public static class ShareRoomReportMessage {
    }
}
