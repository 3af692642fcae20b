/*
 * Builds request URLs by appending a fixed path to UriProvider.JAVA_WEB_URL on each call, so the
 * base is read fresh every time rather than cached. Most paths sit under /live-room/room, while
 * the contribution and charm-detail paths do not. If JAVA_WEB_URL is null, concat is called on
 * null and throws NullPointerException.
 */
package com.jaldavia.service.api.room;

import com.pelridor.xchat_core.UriProvider;

/**
 * 房间接口请求链接
 */
public class RoomUriProvider {

    public static String getOpenRoomUrl() {
        return UriProvider.JAVA_WEB_URL.concat("/live-room/room/openRoom");
    }

    public static String getImRoomUrl() {
        return UriProvider.JAVA_WEB_URL.concat("/live-room/room/getImRoom");
    }

    public static String getUpdateRoomUrl() {
        return UriProvider.JAVA_WEB_URL.concat("/live-room/room/updateRoom");
    }

    public static String getRoomTypeByTagUrl() {
        return UriProvider.JAVA_WEB_URL.concat("/live-room/room/type/getRoomTypeByTag");
    }

    public static String getRoomTypeUrl() {
        return UriProvider.JAVA_WEB_URL.concat("/live-room/room/type/getRoomType");
    }

    /**
     * This path has no /live-room prefix, so it ends up under a different branch of the same base.
     */
    public static String getRoomCtrbQueryUrl() {
        return UriProvider.JAVA_WEB_URL.concat("/roomctrb/queryByType");
    }

    public static String getRoomInfoTypeByTagUrl() {
        return UriProvider.JAVA_WEB_URL.concat("/live-room/room/type/getRoomInfoTypeByTag");
    }

    public static String getRoomBgListUrl() {
        return UriProvider.JAVA_WEB_URL.concat("/live-room/room/bg/getRoomBgList");
    }

    public static String getCharmDetailUrl() {
        return UriProvider.JAVA_WEB_URL.concat("/room/charm/getCharmDetail");
    }
}
