/*
 * Holds one invite entry: a user's uid, erbanNo, nick and avatar alongside a room's roomId, title,
 * tagPic and onlineNum, each stored and returned unchanged by its accessor pair. It does not
 * implement Serializable, so it cannot be written with Java object serialization the way the
 * Serializable beans in this package can.
 */
package com.jaldavia.service.api.user.bean;

public class InviteInfo {
    private String avatar;
    /**
     * The accessor is getErbanNo with a lower-case b, unlike getErBanNo in the sibling beans, so
     * shared code must call the matching name.
     */
    private int erbanNo;
    private String nick;
    private int onlineNum;
    private int roomId;
    private String tagPic;
    private String title;
    private int uid;

    public String getAvatar() {
        return avatar;
    }

    public int getErbanNo() {
        return erbanNo;
    }

    public String getNick() {
        return nick;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getTagPic() {
        return tagPic;
    }

    public String getTitle() {
        return title;
    }

    public int getUid() {
        return uid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setErbanNo(int erbanNo) {
        this.erbanNo = erbanNo;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setTagPic(String tagPic) {
        this.tagPic = tagPic;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
