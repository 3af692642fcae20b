package com.pelridor.xchat_core;

/**
 * 礼物特效、全服广播和广场发言的门槛
 */
public class Constants {

    /**
     * 房间内礼物价值达到该金币数时播放全屏特效
     */
    public static int BELL_SERVER_ROOM_AMOUNT = 100000;

    /**
     * 全服广播礼物达到该金币数时进入全服礼物通知
     */
    public static int BELL_SERVER_APP_AMOUNT = 100000;

    /**
     * 广场发言间隔（秒）
     */
    public static int BELL_SQUARE_SEND_TEXT_LIMIT = 10;

    /**
     * 1 表示广场不显示礼物广播
     */
    public static int BELL_SQUARE_SEND_GIFT_LIMIT = 0;
}
