/*
 * Mutable holder for one member tied to a mic position: uid, nickname, avatar, a room owner flag
 * and a selection flag. Every field has a plain getter and setter with no checks, so any value,
 * including a null string, is stored exactly as given.
 */
package com.pelridor.xchat_core.room.queue.bean;

public class MicMemberInfo {

    /**
     * Starts unselected; the other fields keep Java defaults (0, null or false) until their
     * setters are called.
     */
    private boolean isSelect = false;
    private int micPosition;
    private long uid;
    private String nick;
    private String avatar;
    private boolean isRoomOwnner;

    public int getMicPosition() {
        return micPosition;
    }

    public void setMicPosition(int micPosition) {
        this.micPosition = micPosition;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isRoomOwnner() {
        return isRoomOwnner;
    }

    public void setRoomOwnner(boolean roomOwnner) {
        isRoomOwnner = roomOwnner;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }


}
