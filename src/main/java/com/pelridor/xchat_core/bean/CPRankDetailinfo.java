/*
 * Mutable record for one ranked pair of users. The unprefixed fields describe one user and the
 * couple-prefixed fields describe the other, alongside days, rank, tol and a gift's id, name and
 * URL. The class only stores what callers set: nothing is validated or derived, so unset ints read
 * as zero and unset strings as null. It has the same fields as CoupleInfo plus the three gift
 * fields, but the two are unrelated types, so data moves between them only by copying field by
 * field.
 */
package com.pelridor.xchat_core.bean;

/**
 * Function:cp的对象
 */

public class CPRankDetailinfo {

    /**
     * Each unprefixed user field has a couple-prefixed twin of the same type. For example, avatar
     * pairs with coupleAvatar and uid with coupleUid, and a setter on one side never touches the
     * other side.
     */
    private String avatar;
    private String coupleAvatar;
    private int coupleErBanNo;
    private int coupleGender;
    private String coupleNick;
    private int coupleUid;
    private int days;
    private int erBanNo;
    private int gender;
    /**
     * giftId, giftName and giftUrl appear only in this class. Without them the field set matches
     * CoupleInfo exactly.
     */
    private int giftId;
    private String giftName;
    private String giftUrl;
    private String nick;
    private int rank;
    private int tol;
    /**
     * Here uid and coupleUid are ints, while AccountItem keeps uid as a long, so moving an id from
     * there to here needs a narrowing cast.
     */
    private int uid;

    public String getAvatar() {
        return avatar;
    }

    public String getCoupleAvatar() {
        return coupleAvatar;
    }

    public int getCoupleErBanNo() {
        return coupleErBanNo;
    }

    public int getCoupleGender() {
        return coupleGender;
    }

    public String getCoupleNick() {
        return coupleNick;
    }

    public int getCoupleUid() {
        return coupleUid;
    }

    public int getDays() {
        return days;
    }

    public int getErBanNo() {
        return erBanNo;
    }

    public int getGender() {
        return gender;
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

    public int getTol() {
        return tol;
    }

    public int getUid() {
        return uid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCoupleAvatar(String coupleAvatar) {
        this.coupleAvatar = coupleAvatar;
    }

    public void setCoupleErBanNo(int coupleErBanNo) {
        this.coupleErBanNo = coupleErBanNo;
    }

    public void setCoupleGender(int coupleGender) {
        this.coupleGender = coupleGender;
    }

    public void setCoupleNick(String coupleNick) {
        this.coupleNick = coupleNick;
    }

    public void setCoupleUid(int coupleUid) {
        this.coupleUid = coupleUid;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setErBanNo(int erBanNo) {
        this.erBanNo = erBanNo;
    }

    public void setGender(int gender) {
        this.gender = gender;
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

    public void setTol(int tol) {
        this.tol = tol;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * Prints all sixteen fields in alphabetical order. String fields are wrapped in quotes after
     * String.valueOf, so a null giftUrl appears as giftUrl='null' and nothing throws.
     */
    @Override
    public String toString() {
        return "CPRankDetailinfo{" +
                "avatar='" + avatar + '\'' +
                ", coupleAvatar='" + coupleAvatar + '\'' +
                ", coupleErBanNo=" + coupleErBanNo +
                ", coupleGender=" + coupleGender +
                ", coupleNick='" + coupleNick + '\'' +
                ", coupleUid=" + coupleUid +
                ", days=" + days +
                ", erBanNo=" + erBanNo +
                ", gender=" + gender +
                ", giftId=" + giftId +
                ", giftName='" + giftName + '\'' +
                ", giftUrl='" + giftUrl + '\'' +
                ", nick='" + nick + '\'' +
                ", rank=" + rank +
                ", tol=" + tol +
                ", uid=" + uid +
                '}';
    }
}
