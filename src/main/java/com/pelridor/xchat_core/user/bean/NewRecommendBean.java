/*
 * Holds one recommendation entry of avatar, title, uid and roomId, with plain getters and setters.
 * The two ids are longs that default to 0, and the strings stay null until set.
 */
package com.pelridor.xchat_core.user.bean;

public class NewRecommendBean {

    /**
     * avatar : string
     * roomId : 0
     * title : string
     * uid : 0
     */

    private String avatar;
    private long roomId;
    private String title;
    private long uid;

    public String getAvatar() {
        return avatar;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getTitle() {
        return title;
    }

    public long getUid() {
        return uid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
