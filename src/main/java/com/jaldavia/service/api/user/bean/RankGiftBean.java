/*
 * Holds one gift ranking entry: a user's uid, erBanNo, nick and avatar, a gift's id, name and
 * image address, plus the entry's rank and totalNum. Every accessor stores or returns its field
 * unchanged, with no validation, and the class is not Serializable.
 */
package com.jaldavia.service.api.user.bean;

public class RankGiftBean {
    private String avatar;
    private int erBanNo;
    /**
     * giftId is an int, matching the field type in OneGiftBean.MeRankBean.
     */
    private int giftId;
    private String giftName;
    private String giftUrl;
    private String nick;
    /**
     * rank and totalNum default to 0 when unset, so a 0 rank cannot be told apart from one that
     * was never assigned.
     */
    private int rank;
    private int totalNum;
    private int uid;

    public String getAvatar() {
        return avatar;
    }

    public int getErBanNo() {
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

    public String getNick() {
        return nick;
    }

    public int getRank() {
        return rank;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getUid() {
        return uid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setErBanNo(int erBanNo) {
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

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
