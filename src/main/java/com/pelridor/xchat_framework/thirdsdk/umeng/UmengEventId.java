/*
 * Returns fixed analytics event-id strings, one per tracked action, so callers don't spell the ids
 * themselves.
 */
package com.pelridor.xchat_framework.thirdsdk.umeng;

/**
 * 友盟自定义事件 id
 */
public class UmengEventId {

    public static String getAppFirstOpenEventId() {
        return "app_first_open";
    }

    public static String getEnterRoomEventId() {
        return "enter_room";
    }

    public static String getLeaveRoomEventId() {
        return "leave_room";
    }

    public static String getHomeSearchClickEventId() {
        return "home_search_click";
    }
}
