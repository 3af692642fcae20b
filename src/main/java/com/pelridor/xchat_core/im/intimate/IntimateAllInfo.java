/*
 * Serializable holder for one gift-related record between a user and a bosomFriend, filled and
 * read by IntimateAllAttachment. It holds only fields, each with a plain getter and setter and no
 * checks, so any value, including null strings and zero ids, is kept as given.
 */
package com.pelridor.xchat_core.im.intimate;

import java.io.Serializable;

public class IntimateAllInfo implements Serializable {

    /**
     * nick, uid and erBanNo have bosomFriend-prefixed counterparts below. IntimateAllAttachment
     * packs both sets under keys spelled exactly like these field names.
     */
    private String nick;
    private int giftId;
    private long uid;
    private String bosomFriendNick;
    private String giftName;
    private String levelName;
    private String bosomFriendName;
    private String giftUrl;
    /**
     * A long, like uid, erBanNo and roomUid, so these ids stay 0 when not set.
     */
    private long bosomFriendUid;
    private long erBanNo;
    /**
     * packData writes roomUid and hasRoom as two separate keys; nothing here forces them to agree.
     */
    private long roomUid;
    private boolean hasRoom;
    /**
     * This is the one field IntimateAllAttachment.packData does not write.
     */
    private boolean isIm;


    public String getBosomFriendName() {
        return bosomFriendName;
    }

    public String getBosomFriendNick() {
        return bosomFriendNick;
    }

    public long getBosomFriendUid() {
        return bosomFriendUid;
    }

    public long getErBanNo() {
        return erBanNo;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getNick() {
        return nick;
    }

    public long getRoomUid() {
        return roomUid;
    }

    public long getUid() {
        return uid;
    }

    /**
     * The getter for hasRoom is named isHasRoom, and the getter for isIm is named isIm.
     */
    public boolean isHasRoom() {
        return hasRoom;
    }

    public boolean isIm() {
        return isIm;
    }

    public void setBosomFriendName(String bosomFriendName) {
        this.bosomFriendName = bosomFriendName;
    }

    public void setBosomFriendNick(String bosomFriendNick) {
        this.bosomFriendNick = bosomFriendNick;
    }

    public void setBosomFriendUid(long bosomFriendUid) {
        this.bosomFriendUid = bosomFriendUid;
    }

    public void setErBanNo(long erBanNo) {
        this.erBanNo = erBanNo;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public void setHasRoom(boolean hasRoom) {
        this.hasRoom = hasRoom;
    }

    public void setIm(boolean im) {
        isIm = im;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setRoomUid(long roomUid) {
        this.roomUid = roomUid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
