/*
 * Carries one record that pairs a user (uid, nick, avatar, erBanNo, levelName) with a second user
 * held in the bosomFriend-prefixed fields, plus intimacy figures and a gift name and picture.
 * Every field is a plain value set and read through a matching accessor pair, with no checks or
 * derived values, so whatever a caller stores is returned unchanged. Implementing Serializable
 * lets the whole record pass through Java object serialization, which works here because each
 * field is a String or an int.
 */
package com.jaldavia.service.api.user.bean;

import java.io.Serializable;

public class IntimateZone implements Serializable {
    private String avatar;
    private String bosomFriendAvatar;
    /**
     * The friend's identifiers are int, so values beyond 2147483647 cannot be held, and an unset
     * one reads as 0, the same as a real zero.
     */
    private int bosomFriendErBanNo;
    private String bosomFriendNick;
    private int bosomFriendUid;
    /**
     * days and intimacyTotal are Strings while intimacy is an int, so numeric use of them needs
     * parsing, and Integer.parseInt throws NumberFormatException on null or non-numeric text.
     */
    private String days;
    private int erBanNo;
    private String giftName;
    private String giftPic;
    private int intimacy;
    private String intimacyLevelName;
    private String intimacyTotal;
    /**
     * levelName and intimacyLevelName are separate strings, and nothing here links either of them
     * to the intimacy number.
     */
    private String levelName;
    private String nick;
    private int uid;

    public String getAvatar() {
        return avatar;
    }

    public String getBosomFriendAvatar() {
        return bosomFriendAvatar;
    }

    public int getBosomFriendErBanNo() {
        return bosomFriendErBanNo;
    }

    public String getBosomFriendNick() {
        return bosomFriendNick;
    }

    public int getBosomFriendUid() {
        return bosomFriendUid;
    }

    public String getDays() {
        return days;
    }

    public int getErBanNo() {
        return erBanNo;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftPic() {
        return giftPic;
    }

    public int getIntimacy() {
        return intimacy;
    }

    public String getIntimacyLevelName() {
        return intimacyLevelName;
    }

    public String getIntimacyTotal() {
        return intimacyTotal;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getNick() {
        return nick;
    }

    public int getUid() {
        return uid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBosomFriendAvatar(String bosomFriendAvatar) {
        this.bosomFriendAvatar = bosomFriendAvatar;
    }

    public void setBosomFriendErBanNo(int bosomFriendErBanNo) {
        this.bosomFriendErBanNo = bosomFriendErBanNo;
    }

    public void setBosomFriendNick(String bosomFriendNick) {
        this.bosomFriendNick = bosomFriendNick;
    }

    public void setBosomFriendUid(int bosomFriendUid) {
        this.bosomFriendUid = bosomFriendUid;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setErBanNo(int erBanNo) {
        this.erBanNo = erBanNo;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftPic(String giftPic) {
        this.giftPic = giftPic;
    }

    public void setIntimacy(int intimacy) {
        this.intimacy = intimacy;
    }

    public void setIntimacyLevelName(String intimacyLevelName) {
        this.intimacyLevelName = intimacyLevelName;
    }

    public void setIntimacyTotal(String intimacyTotal) {
        this.intimacyTotal = intimacyTotal;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
