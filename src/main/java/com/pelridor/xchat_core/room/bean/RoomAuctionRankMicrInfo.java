/*
 * Describes one user entry with profile fields (avatar, nick, gender, levels) and auction-entry
 * fields (duration, item, queue time), plus a count of priority cards. Every field is a primitive
 * or String that is read and replaced through its getter and setter. toString prints all eleven
 * fields for logging.
 */
package com.pelridor.xchat_core.room.bean;

public class RoomAuctionRankMicrInfo {

    private String avatar;
    private int charmLevel;
    /**
     * Reads 0 until set, and nothing here limits it to positive values.
     */
    private int duration;
    private int erbanNo;
    private int experLevel;
    private int gender;
    private String item;
    private String nick;
    /**
     * An int count that reads 0 when never set. It is the only field this type has beyond
     * RoomAuctionEndStatusInfo.AuctionUserBean.
     */
    private int priorityCardNum;
    /**
     * Held as text, not a number, so toString quotes it, and a null value prints as
     * queueTime='null'.
     */
    private String queueTime;
    private int uid;

    public String getAvatar() {
        return avatar;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public int getDuration() {
        return duration;
    }

    public int getErbanNo() {
        return erbanNo;
    }

    public int getExperLevel() {
        return experLevel;
    }

    public int getGender() {
        return gender;
    }

    public String getItem() {
        return item;
    }

    public String getNick() {
        return nick;
    }

    public int getPriorityCardNum() {
        return priorityCardNum;
    }

    public String getQueueTime() {
        return queueTime;
    }

    public int getUid() {
        return uid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setErbanNo(int erbanNo) {
        this.erbanNo = erbanNo;
    }

    public void setExperLevel(int experLevel) {
        this.experLevel = experLevel;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setPriorityCardNum(int priorityCardNum) {
        this.priorityCardNum = priorityCardNum;
    }

    public void setQueueTime(String queueTime) {
        this.queueTime = queueTime;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "RoomAuctionRankMicrInfo{" +
                "avatar='" + avatar + '\'' +
                ", charmLevel=" + charmLevel +
                ", duration=" + duration +
                ", erbanNo=" + erbanNo +
                ", experLevel=" + experLevel +
                ", gender=" + gender +
                ", item='" + item + '\'' +
                ", nick='" + nick + '\'' +
                ", priorityCardNum=" + priorityCardNum +
                ", queueTime='" + queueTime + '\'' +
                ", uid=" + uid +
                '}';
    }
}
