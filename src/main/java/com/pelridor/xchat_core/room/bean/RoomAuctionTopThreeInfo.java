/*
 * Holds one ranked user's amount and profile fields (avatar, erbanNo, gender, nick, uid) as a
 * mutable object with getters, setters and a toString that lists all six fields.
 */
package com.pelridor.xchat_core.room.bean;

public class RoomAuctionTopThreeInfo {

    /**
     * Reads 0 when never set. The class neither sorts nor compares entries by it.
     */
    private int amount;
    /**
     * toString prints string fields in quotes, so a null avatar or nick shows as 'null'.
     */
    private String avatar;
    private int erbanNo;
    private int gender;
    private String nick;
    private int uid;

    public int getAmount() {
        return amount;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getErbanNo() {
        return erbanNo;
    }

    public int getGender() {
        return gender;
    }

    public String getNick() {
        return nick;
    }

    public int getUid() {
        return uid;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setErbanNo(int erbanNo) {
        this.erbanNo = erbanNo;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "RoomAuctionTopThreeInfo{" +
                "amount=" + amount +
                ", avatar='" + avatar + '\'' +
                ", erbanNo=" + erbanNo +
                ", gender=" + gender +
                ", nick='" + nick + '\'' +
                ", uid=" + uid +
                '}';
    }
}
